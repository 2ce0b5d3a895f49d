/*
 * Lets the user pick a clock-on and a clock-off time of day on an hour wheel and a minute wheel,
 * then sends both with the project id through the view model. initView fills the wheels with
 * two-digit strings, wires one listener per wheel, and seeds the two text views either from intent
 * extras or from the wheels' first item. The isStartSelected flag, switched by tapping the start
 * or end row, decides which text view the wheel listeners write into. An end time that is not
 * later than the start gets the "次日" prefix. Confirm requires both texts and then submits, and the
 * observer on the work-records data builds a hint dialog whose button finishes the activity.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.StringWheelAdapter;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.view.activity.project.NoticeListActivity;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @description 选择上下班时间并发送上下班通知
 */
public class WorkNotifyActivity extends AbsLifecycleActivity<ProjectListViewModel> {

    /**
     * Current hour and minute strings, kept so that either wheel's listener can rebuild the full
     * "HH:mm" when only that one wheel has moved.
     */
    private String selectedHour;
    private String selectedMinute;

    @BindView(R.id.start_time_hint)
    TextView startTimeHint;
    @BindView(R.id.start_time_view)
    View startTimeView;
    @BindView(R.id.start_time_ll)
    LinearLayout startTimeLl;
    @BindView(R.id.end_time_hint)
    TextView endTimeHint;
    @BindView(R.id.end_time_view)
    View endTimeView;
    @BindView(R.id.end_time_ll)
    LinearLayout endTimeLl;
    @BindView(R.id.time_rl)
    RelativeLayout timeRl;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.hour_wheelview)
    WheelView hourWheelview;
    @BindView(R.id.minute_wheelview)
    WheelView minuteWheelview;
    @BindView(R.id.confirm)
    TextView confirm;
    private StringWheelAdapter hourAdapter;
    private StringWheelAdapter minuteAdapter;

    private int projectId;
    private ArrayList<String> hours;
    private ArrayList<String> minutes;

    private String startTimeStr;
    private String endTimeStr;

    /**
     * Starts true, so the wheels edit the start time until the end row is tapped.
     */
    private boolean isStartSelected = true;

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);

        setTitleRightText("通知记录");
        // Defaults to 0 when the extra is absent; the same id goes to the notice list and into the
        // submitted params.
        projectId = getIntent().getIntExtra("projectId", 0);
        // Both preset strings are used only when both are non-empty; the start one must be
        // "HH:mm".
        startTimeStr = getIntent().getStringExtra("startTimeStr");
        endTimeStr = getIntent().getStringExtra("endTimeStr");

        showTitleRight();
        setTitleText("上下班通知");
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a rapid repeat tap so the notice list is not opened twice.
                if (ClickUtils.isFastClick())
                    return;
                startActivity(new Intent(context, NoticeListActivity.class)
                        .putExtra("projectId", projectId));
            }
        });

        // Hours "00" to "23" and minutes "00" to "59". Two-digit padding makes string comparison
        // match time order: "09:30" < "10:00" because '0' < '1', whereas unpadded "9:30" would
        // sort after "10:00".
        hours = new ArrayList<>();
        minutes = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add("" + i);
            }
        }

        hourAdapter = new StringWheelAdapter(hours);
        minuteAdapter = new StringWheelAdapter(minutes);
        hourWheelview.setAdapter(hourAdapter);
        minuteWheelview.setAdapter(minuteAdapter);

        // The minute wheel stops at "00" and "59" instead of wrapping; the hour wheel keeps its
        // default.
        minuteWheelview.setCyclic(false);

        hourWheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // unbind sets the bound views to null, so a callback arriving after that returns
                // here instead of touching cleared views.
                if (startTimeHint == null)
                    return;
                // The wheel index maps directly into the list, so index 7 gives "07".
                selectedHour = hours.get(index);
                String time = selectedHour + ":" + selectedMinute;
                // In start mode the start text is replaced and any existing end text is re-checked
                // against it.
                if (isStartSelected) {
                    startTime.setText(time);

                    if (!TextUtils.isEmpty(endTime.getText())) {
                        // The "次日" prefix is stripped so the bare "HH:mm" can be compared, then
                        // put back unless the start is now earlier. For example, with start 22:00
                        // and end "次日06:00", "06:00" is compared and the end stays "次日06:00".
                        String endTimeStr = endTime.getText().toString().replace("次日", "");
                        // An equal start also makes the end next-day: start 08:00 and end 08:00
                        // gives "次日08:00".
                        if (time.compareTo(endTimeStr) >= 0) {
                            ViewUtils2.setTextOrEmpty(endTime, "次日" + endTimeStr);
                        } else {
                            ViewUtils2.setTextOrEmpty(endTime, endTimeStr);
                        }
                    }
                } else {
                    // In end mode the new end is compared with the start: with start "22:00", end
                    // "06:00" gives "次日06:00" while end "23:00" stays "23:00".
                    if (!TextUtils.isEmpty(startTime.getText())) {
                        if (time.compareTo(startTime.getText().toString()) <= 0) {
                            ViewUtils2.setTextOrEmpty(endTime, "次日" + time);
                        } else {
                            ViewUtils2.setTextOrEmpty(endTime, time);
                        }
                    } else {
                        // With no start to compare against, the end is shown without the prefix.
                        ViewUtils2.setTextOrEmpty(endTime, time);
                    }
                }
            }
        });

        // Same logic as the hour listener; only the minute half of the time changes.
        minuteWheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (startTimeHint == null)
                    return;
                selectedMinute = minutes.get(index);
                String time = selectedHour + ":" + selectedMinute;
                if (isStartSelected) {
                    startTime.setText(time);

                    if (!TextUtils.isEmpty(endTime.getText())) {
                        String endTimeStr = endTime.getText().toString().replace("次日", "");
                        if (time.compareTo(endTimeStr) >= 0) {
                            ViewUtils2.setTextOrEmpty(endTime, "次日" + endTimeStr);
                        } else {
                            ViewUtils2.setTextOrEmpty(endTime, endTimeStr);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(startTime.getText())) {
                        if (time.compareTo(startTime.getText().toString()) <= 0) {
                            ViewUtils2.setTextOrEmpty(endTime, "次日" + time);
                        } else {
                            ViewUtils2.setTextOrEmpty(endTime, time);
                        }
                    } else {
                        ViewUtils2.setTextOrEmpty(endTime, time);
                    }
                }
            }
        });

        // Both wheels start at index 0, i.e. "00", before any preset is applied.
        hourWheelview.setCurrentItem(0);
        minuteWheelview.setCurrentItem(0);

        // If only one of the two extras is present, the preset is ignored and the 00:00 defaults
        // below are used.
        if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
            startTime.setText(startTimeStr);
            // The end preset is shown exactly as passed, without the next-day check.
            endTime.setText(endTimeStr);

            // startTimeStr must contain a colon, otherwise split[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] split = startTimeStr.split(":");
            selectedHour = split[0];
            selectedMinute = split[1];

            // Linear search for the matching label; if none matches (e.g. "7" instead of "07"),
            // the wheel stays at index 0.
            for (int i = 0; i < hours.size(); i++) {
                if (TextUtils.equals(selectedHour, hours.get(i))) {
                    hourWheelview.setCurrentItem(i);
                    break;
                }
            }

            for (int i = 0; i < minutes.size(); i++) {
                if (TextUtils.equals(selectedMinute, minutes.get(i))) {
                    minuteWheelview.setCurrentItem(i);
                    break;
                }
            }
        } else {
            // Reads the wheels' current labels, giving start "00:00" and end "次日00:00" because
            // equal times count as next day.
            selectedHour = hours.get(hourWheelview.getCurrentItem());
            selectedMinute = minutes.get(minuteWheelview.getCurrentItem());

            startTime.setText(selectedHour + ":" + selectedMinute);
            endTime.setText("次日" + selectedHour + ":" + selectedMinute);
        }
    }

    @OnClick({R.id.start_time_ll, R.id.end_time_ll, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_ll:
                // Tapping the start row darkens its hint, greys the end hint and moves the
                // indicator; the wheels then write into the start text.
                isStartSelected = true;

                startTimeHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                endTimeHint.setTextColor(ContextCompat.getColor(context, R.color.color_999999));

                startTimeView.setVisibility(View.VISIBLE);
                endTimeView.setVisibility(View.GONE);
                break;
            case R.id.end_time_ll:
                isStartSelected = false;

                endTimeHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                startTimeHint.setTextColor(ContextCompat.getColor(context, R.color.color_999999));

                startTimeView.setVisibility(View.GONE);
                endTimeView.setVisibility(View.VISIBLE);
                break;
            case R.id.confirm:
                // Confirm only checks that both texts are non-empty; the next-day prefix has
                // already made the pair consistent.
                if (TextUtils.isEmpty(startTime.getText())) {
                    ToastUtils.showLongToast("请选择上班时间");
                    return;
                }

                if (TextUtils.isEmpty(endTime.getText())) {
                    ToastUtils.showLongToast("请选择下班时间");
                    return;
                }

                // The loading state is shown before the request; nothing in this activity hides
                // it.
                showLoading();
                submitTime(startTime.getText().toString(),
                        endTime.getText().toString());
                break;
        }
    }

    /**
     * The end value is sent as displayed, so it may carry the "次日" prefix.
     */
    private void submitTime(String startTime, String endTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("workTime", startTime);
        params.put("offTime", endTime);
        params.put("projectId", projectId);
        // The first argument is the value cached in AppSession; the result arrives through
        // getWorkRecordsData.
        viewModel.queryWorkRecords(AppSession.getCachedValue(), params);
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each emission builds a fresh hint dialog; its center button closes this screen.
        viewModel.getWorkRecordsData().observe(this, bean -> {
            CommonHintDialog commonHintDialog = new CommonHintDialog(context);
            commonHintDialog.setContent("上下班通知发送成功，该项目上下班通知消息将式发送给相关订单工作人员。");
            commonHintDialog.setConfirmText("知道了");
            commonHintDialog.setOnClickCenter(new CommonHintDialog.CenterClickListener() {
                @Override
                public void onCenterClick() {
                    finish();
                }
            });
        });
    }

    @Override
    public int getLayoutId() {
        // Layout holding the two time rows, the hour and minute wheels and the confirm button.
        return R.layout.activity_work_notify;
    }
}

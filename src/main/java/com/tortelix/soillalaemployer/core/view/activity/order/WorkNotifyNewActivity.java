/*
 * Lets the user pick a clock-on and a clock-off moment as "yyyy-MM-dd HH:mm" on year, month, day,
 * hour and minute wheels, then sends both with the project id. initView shows the start from an
 * extra and the end as today's date plus the extra clock-off time, then calls the start-row
 * handler itself. Each row tap sets isStartSelected and rebuilds a date picker and a time picker
 * on the same shared wheels; their listeners write the joined date and time into whichever text
 * view is selected. The shared selectionCount swallows the first three picker callbacks. Confirm
 * requires both texts and rejects a start after the end before submitting.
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

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.view.activity.project.NoticeListActivity;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.WheelDatePicker;
import com.tortelix.soillalaemployer.util.timepicker.TimeWheelPicker;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.Calendar;
import java.util.HashMap;

/**
 * @description 选择上下班日期时间并发送上下班通知
 */
public class WorkNotifyNewActivity extends AbsLifecycleActivity<ProjectListViewModel> {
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
    @BindView(R.id.year_wheelview)
    WheelView yearWheelview;
    @BindView(R.id.month_wheelview)
    WheelView monthWheelview;
    @BindView(R.id.day_wheelview)
    WheelView dayWheelview;
    @BindView(R.id.hour_wheelview)
    WheelView hourWheelview;
    @BindView(R.id.minute_wheelview)
    WheelView minuteWheelview;
    @BindView(R.id.confirm)
    TextView confirm;
    private int projectId;

    private String startTimeStr;
    private String endTimeStr;
    /**
     * Passed to the date picker as the second bound of its range for both rows.
     */
    private String endDate;

    /**
     * True while the start row is active; decides which text view the picker listeners update and
     * which values seed the pickers.
     */
    private boolean isStartSelected = true;
    /**
     * Counts swallowed picker callbacks. It is shared by all three listeners and never reset, so
     * only the first three callbacks in the screen's life are skipped.
     */
    int selectionCount;
    /**
     * Latest day from the date wheels; joined with selectedTime by a space to form "yyyy-MM-dd
     * HH:mm".
     */
    String selectedDate;

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);

        setTitleRightText("通知记录");
        projectId = getIntent().getIntExtra("projectId", 0);
        startTimeStr = getIntent().getStringExtra("startTimeStr");
        endTimeStr = getIntent().getStringExtra("endTimeStr");
        endDate = getIntent().getStringExtra("endDate");

        showTitleRight();
        setTitleText("上下班通知");
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick())
                    return;
                startActivity(new Intent(context, NoticeListActivity.class)
                        .putExtra("projectId", projectId));
            }
        });

        // The start extra is shown as passed; end-row picking later splits it on a space, so it
        // must hold both a date and a time.
        startTime.setText(startTimeStr);
        // The project's clock-off time ("HH:mm") on today's date, the day the start picker opens on.
        endTime.setText(DateUtils.formatMillis(Calendar.getInstance().getTimeInMillis(), "yyyy-MM-dd") + " " + endTimeStr);

        // Runs the start-row branch directly so the wheels are set up for the start time when the
        // screen opens.
        onViewClicked(startTimeLl);
    }

    @OnClick({R.id.start_time_ll, R.id.end_time_ll, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_ll:
                isStartSelected = true;

                startTimeHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                endTimeHint.setTextColor(ContextCompat.getColor(context, R.color.color_999999));

                startTimeView.setVisibility(View.VISIBLE);
                endTimeView.setVisibility(View.GONE);

                pickDate();
                pickTime();
                break;
            case R.id.end_time_ll:
                // The end pickers are seeded from the start text's date and time, so the end row
                // refuses to open while the start is empty.
                if (TextUtils.isEmpty(startTime.getText().toString())){
                    ToastUtils.showLongToast("请选择上班时间");
                    return;
                }
                isStartSelected = false;

                endTimeHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                startTimeHint.setTextColor(ContextCompat.getColor(context, R.color.color_999999));

                startTimeView.setVisibility(View.GONE);
                endTimeView.setVisibility(View.VISIBLE);

                pickDate();
                pickTime();
                break;
            case R.id.confirm:
                if (TextUtils.isEmpty(startTime.getText())) {
                    ToastUtils.showLongToast("请选择上班时间");
                    return;
                }

                if (TextUtils.isEmpty(endTime.getText())) {
                    ToastUtils.showLongToast("请选择下班时间");
                    return;
                }

                // Uses the same pattern the texts are built with, so both strings are parsed as
                // full date-times.
                if (DateUtils.isStartAfterEnd(startTime.getText().toString(), endTime.getText().toString(),
                        "yyyy-MM-dd HH:mm")) {
                    ToastUtils.showLongToast("上班时间不能晚于下班时间");
                    return;
                }

                showLoading();
                submitTime(startTime.getText().toString(),
                        endTime.getText().toString());
                break;
        }
    }

    /**
     * Latest "HH:mm" reported by whichever time picker is active.
     */
    String selectedTime;
    /**
     * Sets the date wheels up from today for the start row, or from the start's date part for the
     * end row, with endDate as the other bound.
     */
    private void pickDate() {
        WheelDatePicker picker = new WheelDatePicker();
        final String date;
        if (isStartSelected) {
            date = DateUtils.getCurrentDate();
            picker.setup(date, endDate, yearWheelview, monthWheelview, dayWheelview);
        } else {
            date = startTime.getText().toString().split(" ")[0];
            picker.setup(date,endDate, yearWheelview, monthWheelview, dayWheelview);
        }

        picker.setOnDateSelectListener(new WheelDatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String s) {
                selectedDate = s;
                // Picking the seed day keeps the time wheels seeded from the current time or the
                // start time; any other day reseeds them at 00:00.
                if (date.equals(s)) {
                    pickTime();
                } else {
                    pickMidnightTime();
                }

                // the first callbacks come from setting up the wheels, not from the user
                if (selectionCount < 3) {
                    selectionCount++;
                    return;
                }

                // After the first three callbacks, each date change rewrites the selected text
                // with the new day and the last chosen time.
                if (isStartSelected) {
                    startTime.setText(selectedDate + " " + selectedTime);
                } else {
                    endTime.setText(selectedDate + " " + selectedTime);
                }
            }
        });

        picker.show();
    }

    /**
     * For the start row the time wheels open at the current clock time; for the end row at the
     * start's time, taken from after the space in "yyyy-MM-dd HH:mm".
     */
    private void pickTime() {
        TimeWheelPicker picker = new TimeWheelPicker(context);
        if (isStartSelected) {
            String date = DateUtils.formatMillis(Calendar.getInstance().getTimeInMillis(), "HH:mm");
            String[] split = date.split(":");
            picker.setup(Integer.parseInt(split[0]), Integer.parseInt(split[1]),
                    hourWheelview, minuteWheelview);
        } else {
            // The start text must contain a space followed by a time, otherwise index 1 is out of
            // bounds.
            String time = startTime.getText().toString().split(" ")[1];
            String[] split = time.split(":");
            picker.setup(Integer.parseInt(split[0]), Integer.parseInt(split[1]),
                    hourWheelview, minuteWheelview);
        }

        picker.setOnTimeSelectListener(new TimeWheelPicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String s, String s1, long l) {
                // Only the second string, used as "HH:mm", is kept; the other callback values are
                // ignored.
                selectedTime = s1;
                // Shares the same counter as the date listener, so these skips count toward the
                // same three.
                if (selectionCount < 3) {
                    selectionCount++;
                    return;
                }

                if (isStartSelected) {
                    startTime.setText(selectedDate + " " + selectedTime);
                } else {
                    endTime.setText(selectedDate + " " + selectedTime);
                }
            }
        });

        picker.reset();
    }

    /**
     * Seeds the time wheels at 00:00; used when the chosen day differs from the seed day.
     */
    private void pickMidnightTime() {
        TimeWheelPicker picker = new TimeWheelPicker(context);
        picker.setup(0, 0, hourWheelview, minuteWheelview);

        picker.setOnTimeSelectListener(new TimeWheelPicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String s, String s1, long l) {
                selectedTime = s1;
                if (selectionCount < 3) {
                    selectionCount++;
                    return;
                }

                if (isStartSelected) {
                    startTime.setText(selectedDate + " " + selectedTime);
                } else {
                    endTime.setText(selectedDate + " " + selectedTime);
                }
            }
        });

        picker.reset();
    }

    /**
     * Both values are full "yyyy-MM-dd HH:mm" strings as shown on screen.
     */
    private void submitTime(String startTime, String endTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("workTime", startTime);
        params.put("offTime", endTime);
        params.put("projectId", projectId);
        viewModel.queryWorkRecords(AppSession.getCachedValue(), params);
    }

    /**
     * Returning true keeps the title bar that initView sets text and a right-hand action on.
     */
    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each emission builds a fresh hint dialog whose center button finishes this activity.
        viewModel.getWorkRecordsData().observe(this, bean -> {
            CommonHintDialog commonHintDialog = new CommonHintDialog(context);
            commonHintDialog.setContent("上下班通知发送成功，该项目上下班通知消息将发送给相关订单工作人员。");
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
        // Layout with the two date-time rows, the five wheels and the confirm button.
        return R.layout.activity_work_notify_new;
    }
}

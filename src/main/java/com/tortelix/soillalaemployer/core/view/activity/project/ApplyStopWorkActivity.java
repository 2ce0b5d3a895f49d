/*
 * Runs a screen where the user enters a stop-work period and a reason for one project, then
 * submits it. initView reads the project id and the date bounds from the launching Intent and
 * wires the reason editor. Every edit and every picked time goes through updateSubmitState, so the
 * submit button is enabled only when the reason, start and end are all filled. A time field opens
 * a picker whose earliest point depends on startDate and the current time. Submitting checks that
 * end is not before start, then sends the fields through the view model. dataObserver handles the
 * answer by posting an event bus message and showing a dialog whose button closes the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.DatePickerHelper;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.TimeSlotndWorkDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.HashMap;

public class ApplyStopWorkActivity extends AbsLifecycleActivity<ProjectListViewModel> {

    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.text_length)
    TextView textLength;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    /**
     * Read from the Intent in initView and 0 when the launcher passed no projectId; sent as "id"
     * on submit and handed on to the stop record screen.
     */
    private int projectId;
    /**
     * Both come from Intent extras and may be null. showTimePicker compares startDate against the
     * current time with the pattern "yyyy-MM-dd HH:mm", while showDatePicker splits endDate on "-"
     * into year, month and day.
     */
    private String startDate;
    private String endDate;
    private String endWorkTime;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        // Input is capped at 200 characters, so the counter never shows more than 200; the other
        // filter comes from ClickUtils.
        InputFilter[] filters = {ClickUtils.createInputFilter(contentEdit.getContext()), new InputFilter.LengthFilter(200)};
        contentEdit.setFilters(filters);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //编辑框内容改变时显示文字个数
                String conent = "" + charSequence.toString();
                // Refreshes the button on each change, so deleting all text disables submit again.
                updateSubmitState();
                // The counter shows the raw length including spaces, while updateSubmitState
                // trims; typing two spaces shows 2 yet leaves submit disabled.
                if (conent.length() > 0) {
                    textLength.setTextColor(context.getResources().getColor(R.color.color_333333));
                } else {
                    textLength.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                textLength.setText(conent.length() + "");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Sets the initial button state from whatever the three views hold before any input
        // arrives.
        updateSubmitState();
        projectId = getIntent().getIntExtra("projectId", 0);
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        endWorkTime = getIntent().getStringExtra("endWorkTime");

        setTitleText("停工通知");
        setTitleRightTextColor(getResColor(R.color.color_666666_100));
        setTitleRightText("停工记录");

        // Guarded by isFastClick, so a quick double tap does not open the record screen twice.
        setTitleRightListener(view -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            Intent it = new Intent(context, ShutdownRecordActivity.class);
            it.putExtra("projectId", projectId);
            startActivity(it);

        });

    }

    @OnClick({R.id.start_time, R.id.end_time, R.id.submit_tv})
    public void onViewClicked(View view) {
        // A second guard on top of the binding's debouncing listener; a tap that ClickUtils judges
        // too close to the previous one does nothing.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.start_time:
                showTimePicker("请选择停工开始时间", view.getId());
                break;
            case R.id.end_time:
                showTimePicker("请选择停工结束时间", view.getId());
                break;
            case R.id.submit_tv:
                // Times are compared as strings, which follows time order only when both share one
                // zero-padded, largest-unit-first format; equal start and end pass. Submit is
                // enabled only when both views hold text, so both strings come from the picker
                // here.
                if (endTime.getText().toString().compareTo(startTime.getText().toString()) < 0) {
                    ToastUtils.showLongToast("结束时间不能小于开始时间");
                } else {
                    submitStopWork();
                }
                break;
            default:
                break;
        }
    }

    private void showTimePicker(String title, int id) {
        // Works out where the picker starts. If the current minute is before startDate, it starts
        // at startDate with time "00:00"; otherwise it starts at today's date with the current
        // hour and minute. A project whose start lies ahead gets startDate and 00:00, and one
        // already under way gets today and the time now.
        Calendar cal = Calendar.getInstance();
        String t1 = DateUtils.formatTime(cal.getTimeInMillis(), "yyyy-MM-dd HH:mm");
        String t = "00:00";
        String s = null;
        if (DateUtils.isBefore(t1, startDate, "yyyy-MM-dd HH:mm")) {
            s = startDate;
        } else {
            s = DateUtils.formatTime(cal.getTimeInMillis(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            t = DateUtils.formatTime(calendar.getTimeInMillis(), "HH:mm");
        }
        TimeSlotndWorkDialog timeDialog = new TimeSlotndWorkDialog(this, t, "", s, endDate);
        timeDialog.setTitle(title);
        timeDialog.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                // The callback can arrive after the binding was cleared, which nulls startTime;
                // returning then avoids writing into released views.
                if (startTime == null) {
                    return;
                }
                // id, captured from the click, chooses which field receives the picked text, so
                // one routine serves both fields.
                if (id == R.id.start_time) {
                    ViewUtils2.setTextOrEmpty(startTime, time);
                } else if (id == R.id.end_time) {
                    ViewUtils2.setTextOrEmpty(endTime, time);
                }
                updateSubmitState();

            }
        });
    }

    @SuppressLint("WrongConstant")
    private void showDatePicker(int id) {
        // endDate must split into at least three numeric parts, or the indexing or parsing below
        // throws. The month is made zero-based for Calendar, so a month part of "03" becomes index
        // 2.
        String[] endDateParts = endDate.split("-");
        Calendar c1 = Calendar.getInstance();
        // 最小可选日期为当前时间
        Calendar mi = Calendar.getInstance();
        int h1 = c1.get(Calendar.HOUR_OF_DAY);
        int m1 = c1.get(Calendar.MINUTE);
        // The minimum is the current time to the minute; seconds keep their current value.
        mi.set(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH), h1, m1);
        // 最大可选日期为结束日期 endDate
        Calendar ma = Calendar.getInstance();
        int h = ma.get(Calendar.HOUR_OF_DAY);
        int m = ma.get(Calendar.MINUTE);
        // The maximum is endDate's day at the current hour and minute, not at the end of that day.
        ma.set(Integer.parseInt(endDateParts[0]), Integer.parseInt(endDateParts[1]) - 1, Integer.parseInt(endDateParts[2]), h, m);
        DatePickerHelper.getInstance().showDatePicker(this, "请选择用车日期", mi, ma,
                new DatePickerHelper.CalendarSelectListener() {
                    @Override
                    public void onDateSelected(String date, View v) {
                        // The same guard against cleared bindings as in showTimePicker.
                        if (startTime == null) {
                            return;
                        }
                        if (id == R.id.start_time) {
                            ViewUtils2.setTextOrEmpty(startTime, date);
                        } else if (id == R.id.end_time) {
                            ViewUtils2.setTextOrEmpty(endTime, date);
                        }
                        updateSubmitState();
                    }
                });
    }

    private void updateSubmitState() {
        // All three inputs are trimmed, so text made only of spaces counts as empty.
        String contentstr = contentEdit.getText().toString().trim();
        String startTimeStr = startTime.getText().toString().trim();
        String endTimeStr = endTime.getText().toString().trim();
        // The disabled state also swaps the text color and background so the button looks
        // inactive; enabling reverses both.
        if (TextUtils.isEmpty(contentstr) || TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
            submitTv.setEnabled(false);
            submitTv.setTextColor(ContextCompat.getColor(activity, R.color.white));
            submitTv.setBackground(activity.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
        } else {
            submitTv.setEnabled(true);
            submitTv.setTextColor(ContextCompat.getColor(activity, R.color.color_3B4161));
            submitTv.setBackground(activity.getDrawable(R.drawable.shape_circle_72_color_ffd169));
        }
    }

    /*提交停工数据*/
    private void submitStopWork() {
        showLoading();
        // Times are sent exactly as shown in the views, while the reason is trimmed; the map goes
        // to applyStopWork together with the cached session value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", projectId);
        map.put("stopStartTime", startTime.getText().toString());
        map.put("stopEndTime", endTime.getText().toString());
        map.put("stopReason", contentEdit.getText().toString().trim());
        viewModel.applyStopWork(AppSession.getCachedValue(), map);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Runs for each value the view model publishes for the stop-work request. The result code
        // is read before the dialog opens so the button handler can choose its message.
        viewModel.getApplyStopWorkData().observe(this, data -> {
            int result = data.getData();
            // Posted as soon as the answer arrives, before the user closes the dialog.
            EventBus.getDefault().post(new EventMessage(1015));
            CommonHintDialog dialog = new CommonHintDialog(context);
            dialog.setContent("停工通知发送成功，该项目停工消息将以短信方式发送给相关订单工作人员。");
            dialog.setCenterText("知道了");
            dialog.setOnClickCenter(() -> {
                finish();
                // A result of 0 picks the "will stop" message and any other value picks the "has
                // stopped" one; the toast is raised after finish and still shows once the screen
                // closes.
                if (result == 0) {
                    ToastUtils.showShortToast("项目将停工，请您根据您实际的需求变化，可提前取消停工，将项目恢复正常");
                } else {
                    ToastUtils.showShortToast("项目已停工，请您根据您实际的需求变化，可提前取消停工，将项目恢复正常");
                }

            });

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_stop_work;
    }
}

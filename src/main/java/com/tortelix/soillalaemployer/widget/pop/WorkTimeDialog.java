/*
 * Collects a work period: a start and end date from three wheel views, plus daily start and end
 * clock times from TimeDialog. On confirm it hands all four texts to OnWorkTimeSelectedListener.
 * The constructor stores the date limits and earlier times and shows the dialog, and initViews
 * presets the dates from those limits. selectingStart ties clicks to the wheel: setupWheelView
 * rebuilds the picker with a range for the active side, and its callback writes into the start or
 * end date depending on the flag when a date is picked. An end time not later than the start is
 * shown with the "次日" prefix, while endTimeValue keeps the bare time for comparisons.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.WheelDatePicker;

import java.util.Calendar;

/**
 * 作业时间选择
 */
public class WorkTimeDialog extends BaseDialog {


    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.start_date_hint)
    TextView startDateHint;
    @BindView(R.id.start_date)
    TextView startDateTv;
    @BindView(R.id.end_date_hint)
    TextView endDateHint;
    @BindView(R.id.end_date)
    TextView endDateTv;
    @BindView(R.id.start_view)
    View startView;
    @BindView(R.id.year_wheelview)
    WheelView yearWheelview;
    @BindView(R.id.month_wheelview)
    WheelView monthWheelview;
    @BindView(R.id.day_wheelview)
    WheelView dayWheelview;
    @BindView(R.id.enter_start)
    ImageView enterStart;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_view)
    View endView;
    @BindView(R.id.enter_end)
    ImageView enterEnd;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.start_ll)
    LinearLayout startLl;
    @BindView(R.id.end_ll)
    LinearLayout endLl;

    /**
     * True while the wheel edits the start date and false for the end date. It is read both when
     * the range is built and when a date is picked.
     */
    private boolean selectingStart = true;
    private OnWorkTimeSelectedListener listener;
    private String initialStartTime;//之前选的开始工作时间
    private String initialEndTime;//之前选的结束工作时间
    private String startDateLimit;//开始时间限制
    private String endDateLimit;//结束时间限制
    /**
     * These are bare clock times used for comparisons. endTimeValue never carries the "次日" prefix
     * that the end time text may show.
     */
    private String startTimeValue, endTimeValue;//开始时间，结束时间

    /**
     * The fields are assigned before show() is called, and initViews and setupWheelView read them.
     * The listener comes later through setListener; while it is null, confirming just closes the
     * dialog.
     */
    public WorkTimeDialog(@NonNull Context context, String initialStartTime, String initialEndTime, String startDateLimit, String endDateLimit) {
        super(context);
        this.initialStartTime = initialStartTime;
        this.initialEndTime = initialEndTime;
        this.startDateLimit = startDateLimit;
        this.endDateLimit = endDateLimit;
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_work_time;
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        // The wheel is set up before selectingStart may be cleared below. That still works because
        // the picker callback reads the flag when a date is picked, not when the picker is built.
        setupWheelView();
        // If the start limit lies after today, the start date is preset to it and stays
        // selectable. Otherwise the start is fixed at the limit and selection moves to the end
        // date. In that case the end date is preset only if its limit is also still ahead, and
        // left blank otherwise.
        if (DateUtils.parseDate(startDateLimit) - DateUtils.parseDate(DateUtils.getCurrentDate()) > 0) {//开始时间限制大于当前时间的情况
            Calendar max = Calendar.getInstance();
            max.set(max.get(Calendar.YEAR) + 2, max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

            startDateTv.setText(startDateLimit);

            startLl.setEnabled(true);
            startDateHint.setEnabled(true);
            startDateTv.setEnabled(true);

            endDateTv.setText(endDateLimit);
        } else {
            if (DateUtils.parseDate(endDateLimit) - DateUtils.parseDate(DateUtils.getCurrentDate()) > 0) {//结束时间限制大于当前时间的情况
                startDateTv.setText(startDateLimit);
                endDateTv.setText(endDateLimit);
            } else {
                startDateTv.setText(startDateLimit);
                endDateTv.setText("");
            }

            startLl.setEnabled(false);
            startDateHint.setEnabled(false);
            startDateTv.setEnabled(false);

            selectingStart = false;//没可供选择的开始时间
            startLl.setBackground(null);
            startView.setVisibility(View.INVISIBLE);
            endView.setVisibility(View.VISIBLE);
            endDateHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            startDateHint.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }

        //设置之前选的工作时间
        startTime.setText(initialStartTime);
        endTime.setText(initialEndTime);

        if (!TextUtils.isEmpty(initialStartTime)) startTimeValue = initialStartTime;
        // The next-day prefix is stripped so that later string comparisons see the plain time.
        if (!TextUtils.isEmpty(initialEndTime))
            endTimeValue = initialEndTime.replace("次日", "");
    }

    @OnClick({R.id.clear, R.id.start_date_hint, R.id.start_date, R.id.end_date_hint, R.id.end_date, R.id.enter_start
            , R.id.start_rl, R.id.enter_end, R.id.end_rl, R.id.start_ll, R.id.end_ll, R.id.cancel_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear://清空
                // Clear resets the start date to today and empties the end date. It restores the
                // earlier clock times instead of blanking them, and both values fall back to null
                // when no earlier time exists.
                selectingStart = true;
                startDateTv.setText(DateUtils.getCurrentDate());
                setupWheelView();
                endDateTv.setText("");
                endLl.setBackground(null);
                if (!TextUtils.isEmpty(initialStartTime)) {
                    startTime.setText(initialStartTime);
                } else {
                    startTime.setText("");
                }
                if (!TextUtils.isEmpty(initialEndTime)) {
                    endTime.setText(initialEndTime);
                } else {
                    endTime.setText("");
                }

                startTimeValue = TextUtils.isEmpty(initialStartTime) ? null : initialStartTime;
                endTimeValue = TextUtils.isEmpty(initialEndTime) ? null : initialEndTime.replace("次日", "");
                break;
            case R.id.start_date_hint://选择时间-开始时间
            case R.id.start_date:
            case R.id.start_ll:
                // Switching to the start side rebuilds the picker for the start range and moves
                // the underline and the dark hint colour to the start side.
                selectingStart = true;
                setupWheelView();
                endLl.setBackground(null);
                startView.setVisibility(View.VISIBLE);
                endView.setVisibility(View.INVISIBLE);
                startDateHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                endDateHint.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                break;
            case R.id.end_date_hint://选择时间-结束时间
            case R.id.end_date:
            case R.id.end_ll:
                // Switching to the end side rebuilds the picker. When the start limit is ahead of
                // today, the earliest selectable day is the start date currently shown.
                selectingStart = false;
                setupWheelView();
                startLl.setBackground(null);
                startView.setVisibility(View.INVISIBLE);
                endView.setVisibility(View.VISIBLE);
                endDateHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                startDateHint.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                break;
            case R.id.enter_start://开始时间
            case R.id.start_rl:
                TimeDialog timeDialog = new TimeDialog(context);
                timeDialog.setTitle("请选择上班时间");
                timeDialog.setOnTimeSelectedListener(new TimeDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        // The callback can arrive after unbind has set the views to null, in which
                        // case it does nothing.
                        if (endTime == null) {
                            return;
                        }
                        // Times are compared as strings, which orders clock times only when they
                        // share a fixed width, such as zero-padded HH:mm. A new start at or after
                        // the end moves the end to the next day: start 22:00 with end 06:00 shows
                        // 次日06:00, while an earlier start shows the plain end.
                        if (!TextUtils.isEmpty(endTimeValue)) {
                            String newTime = endTimeValue.replace("次日", "");
                            if (time.compareTo(newTime) >= 0)
                                ViewUtils2.setTextOrEmpty(endTime, "次日" + endTimeValue);
                            else
                                ViewUtils2.setTextOrEmpty(endTime, newTime);
                        }
                        ViewUtils2.setTextOrEmpty(startTime, time);
                        startTimeValue = time;
                    }
                });
                break;
            case R.id.enter_end://结束时间
            case R.id.end_rl:
                TimeDialog timeDialog2 = new TimeDialog(context);
                timeDialog2.setTitle("请选择下班时间");
                timeDialog2.setOnTimeSelectedListener(new TimeDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        if (endTime == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(startTimeValue)) {//如果开始时间存在
                            //下班时间不晚于上班时间时按次日显示
                            if (time.compareTo(startTimeValue) <= 0) {
                                ViewUtils2.setTextOrEmpty(endTime, "次日" + time);
                            } else {
                                ViewUtils2.setTextOrEmpty(endTime, time);
                            }
                        } else {
                            ViewUtils2.setTextOrEmpty(endTime, time);
                        }
                        endTimeValue = time.replace("次日", "");
                    }
                });
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                // The checks run in this order. The first failure shows a toast and leaves the
                // dialog open.
                if (TextUtils.isEmpty(startDateTv.getText())) {
                    ToastUtils.showLongToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endDateTv.getText())) {
                    ToastUtils.showLongToast("请选择结束时间");
                    return;
                }
                // This string comparison follows date order for zero-padded year-month-day text,
                // the yyyy-MM-dd form used in this class. Equal dates pass.
                if (endDateTv.getText().toString().compareTo(startDateTv.getText().toString()) < 0) {
                    ToastUtils.showLongToast("结束时间不能小于开始时间");
                    return;
                }
                if (TextUtils.isEmpty(startTime.getText())) {
                    ToastUtils.showLongToast("请选择上班时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime.getText())) {
                    ToastUtils.showLongToast("请选择下班时间");
                    return;
                }
                if (listener != null) {
                    // The end time is passed as displayed, including any next-day prefix.
                    listener.onWorkTimeSelected(startDateTv.getText().toString(), endDateTv.getText().toString(), startTime.getText().toString(), endTime.getText().toString());
                }
                dismiss();
                break;
        }

    }

    private void setupWheelView() {
        // A new picker is created on each call and attached to the same three wheel views.
        WheelDatePicker pickerHelper = new WheelDatePicker();
        if (DateUtils.parseDate(startDateLimit) - DateUtils.parseDate(DateUtils.getCurrentDate()) > 0) {//开始时间限制大于当前时间的情况
            //max时间
            Calendar max = Calendar.getInstance();
            // The upper bound is the same calendar day two years ahead at 00:00. The lower bound
            // is today, or the shown start date when picking the end date.
            max.set(max.get(Calendar.YEAR) + 2, max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            if (selectingStart) {
                pickerHelper.setRange(DateUtils.getCurrentDate(), DateUtils.formatMillis(max.getTimeInMillis(), "yyyy-MM-dd"), yearWheelview, monthWheelview, dayWheelview);
            } else {
                // The start date text is split on "-" and the month is reduced by one because
                // Calendar months count from 0, so month text 03 becomes Calendar month 2. Text
                // without three numeric parts makes the parsing throw.
                String[] split = startDateTv.getText().toString().split("-");
                Calendar min = Calendar.getInstance();
                min.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                pickerHelper.setRange(DateUtils.formatMillis(min.getTimeInMillis(), "yyyy-MM-dd"), DateUtils.formatMillis(max.getTimeInMillis(), "yyyy-MM-dd"), yearWheelview, monthWheelview, dayWheelview);
            }
        } else {//开始时间小于现在的时间 永远允许当前年+2
            Calendar max = Calendar.getInstance();
            max.set(max.get(Calendar.YEAR) + 2, max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            pickerHelper.setRange(DateUtils.getCurrentDate(), DateUtils.formatMillis(max.getTimeInMillis(), "yyyy-MM-dd"), yearWheelview, monthWheelview, dayWheelview);
        }
        pickerHelper.setOnDateSelectListener(new WheelDatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                if (selectingStart) {
                    ViewUtils2.setTextOrEmpty(startDateTv, time);
                } else {
                    // The end date text may have been hidden, so it is made visible before it is
                    // filled.
                    if (endDateTv.getVisibility() == View.GONE)
                        endDateTv.setVisibility(View.VISIBLE);
                    ViewUtils2.setTextOrEmpty(endDateTv, time);
                }
            }
        });
    }

    public void setListener(OnWorkTimeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnWorkTimeSelectedListener {
        /**
         * Receives the start and end date texts and the start and end clock texts as shown, with
         * the end time possibly carrying the next-day prefix.
         */
        void onWorkTimeSelected(String startDate, String endDate, String startTime, String endTime);
    }


}

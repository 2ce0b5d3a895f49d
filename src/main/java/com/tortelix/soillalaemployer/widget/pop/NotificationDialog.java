/*
 * Shows itself on construction and offers a date range picked on three year/month/day wheels plus
 * a daily start and end time picked through TimeDialog. On confirm it hands all four values to an
 * OnRangeSelectedListener. The startSelected flag decides whether a wheel selection fills the
 * start date or the end date, and the highlighted row follows that flag. selectedStartTime and
 * selectedEndTime hold bare times, while the end time view gets a "次日" prefix whenever the end is
 * not after the start. Clear restores today's start date, a blank end date and the constructor's
 * default times.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class NotificationDialog extends BaseDialog {

    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.enter_start)
    ImageView enterStart;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.enter_end)
    ImageView enterEnd;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.year_wheelview)
    WheelView yearWheelview;
    @BindView(R.id.month_wheelview)
    WheelView monthWheelview;
    @BindView(R.id.day_wheelview)
    WheelView dayWheelview;
    @BindView(R.id.start_date)
    TextView startDateTv;
    @BindView(R.id.end_date)
    TextView endDateTv;
    @BindView(R.id.end_date_hint)
    TextView endDateHint;
    @BindView(R.id.end_ll)
    LinearLayout endLl;
    @BindView(R.id.start_date_hint)
    TextView startDateHint;
    @BindView(R.id.start_ll)
    LinearLayout startLl;

    private OnRangeSelectedListener listener;
    /**
     * True sends wheel selections to the start date, and false sends them to the end date.
     */
    private boolean startSelected = true;

    /**
     * Both hold times without the "次日" prefix, so they can be compared directly as strings.
     */
    private String selectedStartTime; // 选中的开始时间
    private String selectedEndTime; // 选中的结束时间
    /**
     * Restored by the clear button. defaultEndTime may carry the "次日" prefix.
     */
    private String defaultStartTime;
    private String defaultEndTime;

    private String extraText;
    /**
     * Passed to bindWheels together with today's date, as given by DateUtils.
     */
    private String maxDate;

    public NotificationDialog(@NonNull Context context, String startTime, String endTime, String extraText, String maxDate) {
        super(context);
        this.defaultStartTime = startTime;
        this.defaultEndTime = endTime;
        this.extraText = extraText;
        this.maxDate = maxDate;
        // Callers set the listener on a dialog that is already showing.
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notify;
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        //设置滚轮
        setupDatePicker();
        // The start date begins as today and its row is highlighted, which matches startSelected
        // starting as true.
        startDateTv.setText(DateUtils.getCurrentDate());
        startLl.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
        startTime.setText(defaultStartTime);
        endTime.setText(defaultEndTime);
        if (!TextUtils.isEmpty(defaultStartTime)) {
            selectedStartTime = defaultStartTime;
        }
        if (!TextUtils.isEmpty(defaultEndTime)) {
            // Stored without the prefix. A default of "次日06:00" becomes "06:00".
            selectedEndTime = defaultEndTime.replace("次日", "");
        }
    }

    @OnClick({R.id.cancel_tv, R.id.sure_tv, R.id.clear, R.id.enter_start,
            R.id.start_rl, R.id.enter_end, R.id.end_rl,
            R.id.start_date,R.id.start_date_hint,R.id.start_ll,
            R.id.end_date,R.id.end_date_hint,R.id.end_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                // Checks run in order, and any failure shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(startDateTv.getText())) {
                    ToastUtils.showLongToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endDateTv.getText())) {
                    ToastUtils.showLongToast("请选择结束时间");
                    return;
                }
                // Dates are compared as strings, so the order holds only when both use the same
                // zero-padded format. An end equal to the start is accepted.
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
                if (null != listener) {
                    // The end time is passed as displayed, so it may include the "次日" prefix.
                    listener.onSelected(startDateTv.getText().toString(), endDateTv.getText().toString(),
                            startTime.getText().toString(), endTime.getText().toString());
                }
                dismiss();
                break;
            case R.id.clear:
                // Resets to editing the start date and rebuilds the wheels before restoring the
                // texts.
                startSelected = true;
                setupDatePicker();
                startDateTv.setText(DateUtils.getCurrentDate());
                endDateTv.setText("");
                endLl.setBackground(null);
                startLl.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
                if (!TextUtils.isEmpty(defaultStartTime)) {
                    startTime.setText(defaultStartTime);
                } else {
                    startTime.setText("");
                }
                if (!TextUtils.isEmpty(defaultEndTime)) {
                    endTime.setText(defaultEndTime);
                }else {
                    endTime.setText("");
                }
                // Selected times follow the restored defaults, so later time picks compare against
                // them.
                if (!TextUtils.isEmpty(defaultStartTime)) {
                    selectedStartTime = defaultStartTime;
                } else {
                    selectedStartTime = null;
                }
                if (!TextUtils.isEmpty(defaultEndTime)) {
                    selectedEndTime = defaultEndTime.replace("次日", "");
                } else {
                    selectedEndTime = null;
                }
                break;
            case R.id.enter_start:
            case R.id.start_rl:
                // The callback compares the newly picked start time with the stored bare end time.
                final TimeDialog startTimeDialog = new TimeDialog(context);
                startTimeDialog.setTitle("请选择上班时间");
                startTimeDialog.setOnTimeSelectedListener(new TimeDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        // Does nothing if the endTime view field is null.
                        if (null == endTime) {
                            return;
                        }
                        String endTimeVal;
                        if (!TextUtils.isEmpty(selectedEndTime)) {
                            // An end time that is not after the new start is shown as next day.
                            // For a start of "22:00" and an end of "06:00", "22:00" >= "06:00", so
                            // the view shows "次日06:00". Equal times also count as next day.
                            if (time.compareTo(selectedEndTime.replace("次日", "")) >= 0) { // 下班时间是次日的
                                endTimeVal = "次日" + selectedEndTime;
                                ViewUtils2.setTextOrEmpty(endTime, endTimeVal);
                            } else {
                                ViewUtils2.setTextOrEmpty(endTime, selectedEndTime.replace("次日", ""));
                            }
                        }
                        ViewUtils2.setTextOrEmpty(startTime, time);
                        // Stored after the end view is updated, so the comparison above always
                        // used the new start.
                        selectedStartTime = time;
                    }
                });
                break;
            case R.id.enter_end:
            case R.id.end_rl:
                final TimeDialog endTimeDialog = new TimeDialog(context);
                endTimeDialog.setTitle("请选择下班时间");
                endTimeDialog.setOnTimeSelectedListener(new TimeDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        if (null == endTime) {
                            return;
                        }
                        String endTimeVal;
                        if (!TextUtils.isEmpty(selectedStartTime)) {
                            // The end becomes next day when it is not after the start. With a
                            // start of "08:00", both "07:30" and "08:00" display as "次日07:30" and
                            // "次日08:00", while "18:00" displays plainly.
                            if (time.compareTo(selectedStartTime) <= 0) {
                                endTimeVal = "次日" + time;
                                ViewUtils2.setTextOrEmpty(endTime, endTimeVal);
                            } else {
                                ViewUtils2.setTextOrEmpty(endTime, time);
                            }
                        } else {
                            ViewUtils2.setTextOrEmpty(endTime, time);
                        }
                        // Only the bare time is stored, so later start picks can compare against
                        // it.
                        selectedEndTime = time.replace("次日", "");
                    }
                });
                break;

            case R.id.start_date:
            case R.id.start_date_hint:
            case R.id.start_ll:
                // Makes later wheel picks fill the start date, rebuilds the wheels and moves the
                // highlight to the start row.
                startSelected = true;
                setupDatePicker();
                startLl.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
                endLl.setBackground(null);
                break;
            case R.id.end_date:
            case R.id.end_date_hint:
            case R.id.end_ll:
                // Makes later wheel picks fill the end date and moves the highlight to the end
                // row.
                startSelected = false;
                setupDatePicker();
                startLl.setBackground(null);
                endLl.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
                break;
            default:
                break;
        }
    }

    /**
     * Each call binds a new WheelDatePicker to the same three wheels. Its listener reads
     * startSelected when a date is picked, so the date goes to whichever row is currently
     * selected.
     */
    private void setupDatePicker() {
        WheelDatePicker datePicker = new WheelDatePicker();
        datePicker.bindWheels(DateUtils.getCurrentDate(), maxDate, yearWheelview, monthWheelview, dayWheelview);
        datePicker.setOnDateSelectListener(new WheelDatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                if (startSelected) {
                    ViewUtils2.setTextOrEmpty(startDateTv, date);
                } else {
                    // The end date view is made visible the first time an end date is picked.
                    if (endDateTv.getVisibility() == View.GONE) {
                        endDateTv.setVisibility(View.VISIBLE);
                    }
                    ViewUtils2.setTextOrEmpty(endDateTv, date);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. With none set, confirm only validates and dismisses.
     */
    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives dates as shown in the date views. endTime may carry the "次日" prefix, but startTime
     * never does.
     */
    public interface OnRangeSelectedListener {
        void onSelected(String startDate, String endDate, String startTime, String endTime);
    }

}

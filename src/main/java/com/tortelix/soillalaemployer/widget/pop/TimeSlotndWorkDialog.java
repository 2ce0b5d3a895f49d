/*
 * Shows a bottom-anchored picker where the user chooses a date on year, month and day wheels and
 * then a time on two hour and minute wheels, bounded by the start and end values passed to the
 * constructor. Two tabs switch modes: the date tab shows the ll container and the iv indicator,
 * and the time tab hides ll and shows iv1. The wheel callbacks write into the shared fields
 * selectedDate, selectedTime, selectedHour and selectedMinute. Choosing startDate seeds the time
 * wheels from startTime, and any other date seeds them at 00:00. Submit passes the date and time,
 * joined by a space, to the listener and then closes.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.WheelDatePicker;
import com.tortelix.soillalaemployer.util.timepicker.TimeItem;
import com.tortelix.soillalaemployer.util.timepicker.TimeWheelPicker;

import java.util.ArrayList;

public class TimeSlotndWorkDialog extends BaseDialog {
    /**
     * Lower time bound as colon-separated text; when not empty it must split on ':' into at least
     * two integers, or the parsing in initViews, the date callback and the time tab throws.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * startDate and endDate bound the date wheels; startDate is also the initial date and the only
     * date on which startTime seeds the time wheels.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Receives the combined result on submit; when it is null, submit only closes the dialog.
     */
    OnTimeSelectListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_work_time_slotnd;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    ArrayList<TimeItem> timeItems = new ArrayList<>();
    ArrayList<ArrayList<TimeItem>> timeItemGroups = new ArrayList<>();
    /**
     * Hour and minute used to seed the time wheels on each rebuild; they are reset to 0 whenever
     * the selected date differs from startDate.
     */
    int selectedHour = 0, selectedMinute = 0;

    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.year_wheelview)
    WheelView yearWheelview;
    @BindView(R.id.month_wheelview)
    WheelView monthWheelview;
    @BindView(R.id.day_wheelview)
    WheelView dayWheelview;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.wv1)
    WheelView wv1;
    @BindView(R.id.wv2)
    WheelView wv2;
    @BindView(R.id.tv_tab)
    TextView tv;
    @BindView(R.id.iv)
    View iv;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_tab_1)
    TextView tv1;
    @BindView(R.id.iv_1)
    View iv1;
    @BindView(R.id.ll_tab_1)
    LinearLayout llTab1;


    /**
     * show() comes last so the dialog opens only after the four range strings are stored.
     */
    public TimeSlotndWorkDialog(@NonNull Context context, String startTime, String endTime, String startDate, String endDate) {
        super(context);
        this.startTime = startTime;
        this.endTime = endTime;
        this.startDate = startDate;
        this.endDate = endDate;
        show();
    }

    /**
     * Current choices; submit joins them as selectedDate, a space, then selectedTime.
     */
    private String selectedDate = "";
    private String selectedTime = "";
    @Override
    protected void initViews() {
        // Touching outside cancels the dialog, and the listener is not called because only submit
        // calls it.
        setCanceledOnTouchOutside(true);
        if (!TextUtils.isEmpty(startTime)) {
            // Example: "09:30" splits into "09" and "30", giving hour 9 and minute 30 for the
            // first time-wheel setup.
            String[] split = startTime.split(":");
            selectedHour = Integer.parseInt(split[0]);
            selectedMinute = Integer.parseInt(split[1]);
        }
        // Both selections start at the lower bound, so submitting without touching the wheels
        // returns startDate and startTime.
        selectedDate = startDate;
        selectedTime = startTime;

        // The dialog opens on the date tab: tv in the dark color with its indicator shown, tv1
        // greyed, and the date wheels visible.
        tv.setText(startDate);
        tv1.setText(startTime);
        tv.setTextColor(context.getResources().getColor(R.color.color_333333));
        iv.setVisibility(View.VISIBLE);
        tv1.setTextColor(context.getResources().getColor(R.color.color_999999));
        iv1.setVisibility(View.INVISIBLE);
        ll.setVisibility(View.VISIBLE);
        // 初始化年月日选择器
        initDateWheels();

        initTimeWheels();
    }

    public void setTitle(String title) {
        tvName.setText(title);
    }

    // 初始化日期滚轮
    private void initDateWheels() {
        WheelDatePicker wheelDatePicker = new WheelDatePicker();
        // The wheels are limited to the startDate to endDate range; a new picker is built on every
        // call, so reopening the date tab runs this setup again.
        wheelDatePicker.setup(startDate, endDate, yearWheelview, monthWheelview, dayWheelview);
        // 设置监听器
        wheelDatePicker.setOnDateSelectListener(new WheelDatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String selectedDateStr) {
                // Empty or null results are ignored, so the previous date stays selected.
                if (TextUtils.isEmpty(selectedDateStr) || selectedDateStr == null)
                    return;
                selectedDate = selectedDateStr;
                if (tv != null)
                    tv.setText(selectedDateStr);

                // String comparison matches clock order only for zero-padded "HH:mm" values; for
                // example startTime "14:00" against selectedTime "09:30" compares greater, so the
                // label shows "14:00" when the start date is picked again, while selectedTime
                // itself is left unchanged here.
                if (selectedDateStr.equals(startDate) && !TextUtils.isEmpty(startTime) && startTime.compareTo(selectedTime) > 0) {
                    tv1.setText(startTime);
                }
                // Leaving the start date frees the whole day, so the time wheels restart at 00:00;
                // returning to it seeds them from startTime again.
                if (!selectedDate.equals(startDate)) {
                    selectedHour = 0;
                    selectedMinute = 0;
                    initTimeWheels();
                } else {
                    if (!TextUtils.isEmpty(startTime)) {
                        String[] split = startTime.split(":");
                        selectedHour = Integer.parseInt(split[0]);
                        selectedMinute = Integer.parseInt(split[1]);
                        initTimeWheels();
                    }
                }
            }
        });

    }

    // 初始化时分滚轮
    private void initTimeWheels() {
        // A new picker is built on each call and seeded from the current selectedHour and
        // selectedMinute, so callers must set those two fields first.
        TimeWheelPicker wheelPicker = new TimeWheelPicker(context);
        // 设置滚轮和默认时间
        wheelPicker.setup(selectedHour, selectedMinute, wv1, wv2);
        // 设置监听器
        wheelPicker.setOnTimeSelectListener(new TimeWheelPicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String formattedTime, String hourMinuteTime, long timestampMillis) {
                // hourMinuteTime becomes both the time part of the submitted string and the tv1
                // label.
                selectedTime = hourMinuteTime;
                if (tv1 != null)
                    tv1.setText(hourMinuteTime);
            }
        });

        wheelPicker.reset();

    }


    @OnClick({R.id.btn_submit, R.id.btn_cancel, R.id.ll_tab, R.id.ll_tab_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit: {
                // Disabling the button keeps a second tap from posting another delayed callback
                // before the dialog closes.
                btnSubmit.setEnabled(false);
                // The listener runs 100 ms later and the dialog then closes; it reads whatever the
                // selection fields hold at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onTimeSelected(selectedDate + " " + selectedTime);
                        }
                        dismiss();
                    }
                }, 100);

                break;
            }
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.ll_tab_1: {
                // Uses the same seeding rule as the date callback: any date other than startDate
                // starts the time wheels at 00:00, and the start date starts them at startTime.
                if (!selectedDate.equals(startDate)) {
                    selectedHour = 0;
                    selectedMinute = 0;
                } else {
                    if (!TextUtils.isEmpty(startTime)) {
                        String[] split = startTime.split(":");
                        selectedHour = Integer.parseInt(split[0]);
                        selectedMinute = Integer.parseInt(split[1]);
                    }
                }
                tv.setTextColor(context.getResources().getColor(R.color.color_999999));
                iv.setVisibility(View.INVISIBLE);
                tv1.setTextColor(context.getResources().getColor(R.color.color_333333));
                iv1.setVisibility(View.VISIBLE);
                // Hiding ll removes the date wheels from view, and the time wheels are then
                // rebuilt with the seed just chosen.
                ll.setVisibility(View.GONE);
                initTimeWheels();
                break;
            }
            case R.id.ll_tab: {
                tv.setTextColor(context.getResources().getColor(R.color.color_333333));
                iv.setVisibility(View.VISIBLE);
                tv1.setTextColor(context.getResources().getColor(R.color.color_999999));
                iv1.setVisibility(View.INVISIBLE);
                ll.setVisibility(View.VISIBLE);
                // Restores the date-tab styling and rebuilds the date wheels from the fixed range.
                initDateWheels();
                break;
            }
            default:
                break;
        }
    }


    //选择了时间回调
    public interface OnTimeSelectListener {
        /**
         * 选择了日期和时间回调
         */
        void onTimeSelected(String format2);
    }

    /**
     * Must be set before submit is tapped for the result to be delivered.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }
}

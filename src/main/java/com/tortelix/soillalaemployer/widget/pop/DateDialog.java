/*
 * Shows a bottom-anchored, animated dialog with year, month and day wheels limited to minDate and
 * maxDate, and reports one chosen date. initViews picks a default selectedDate, and every wheel
 * change overwrites it. Confirm passes selectedDate to the listener from setOnSelectListener, and
 * both buttons close the dialog. The mode argument only changes how the default date is chosen.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.WheelDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateDialog extends BaseDialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confir)
    TextView confirm;
    private OnDateSelectedListener listener;
    private String selectedDate;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.year_wheelview)
    WheelView yearWheelView;
    @BindView(R.id.month_wheelview)
    WheelView monthWheelView;
    @BindView(R.id.day_wheelview)
    WheelView dayWheelView;
    private String minDate;
    private String maxDate;
    /**
     * Stays 0 with the three-argument constructor; only the value 1 has a meaning in initViews.
     */
    private int  mode;


    public DateDialog(@NonNull Context context, String minDate, String maxDate) {
        super(context);
        this.minDate = minDate;
        this.maxDate = maxDate;
        show();
    }

    public DateDialog(@NonNull Context context, String minDate, String maxDate,int mode) {
        super(context);
        this.minDate = minDate;
        this.maxDate = maxDate;
        // mode is set before show(), like the date bounds, because initViews reads all three.
        this.mode = mode;
        show();
    }

    @Override
    protected void initViews() {
        dayWheelView.setVisibility(View.VISIBLE);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        // mode 1: with 6 hours or less left today, default to tomorrow
        if(mode==1) {
            // The hour comes from formatting the current time as HH. At 17:xx, 24 - 17 = 7, which
            // is greater than 6, so today is kept. At 18:xx, 24 - 18 = 6 is not greater than 6, so
            // tomorrow is used.
            if (24 - Long.parseLong(simpleDateFormat.format(new Date())) > 6) {
                selectedDate = DateUtils.getCurrentDate();
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                Calendar calendar = Calendar.getInstance();
                // Adding 1 to the day relies on Calendar's lenient rollover, so January 31 becomes
                // February 1.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) + 1);
                selectedDate = sdf.format(calendar.getTime());
            }
        }else{
                selectedDate = DateUtils.getCurrentDate();

        }
        WheelDatePicker wheelDatePicker = new WheelDatePicker();
        wheelDatePicker.initDateWheels(minDate, maxDate, yearWheelView, monthWheelView, dayWheelView);
        wheelDatePicker.setOnDateSelectListener(new WheelDatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String str) {
                // Replaces the default whenever a wheel moves. If no wheel moves, confirm reports
                // the default chosen above.
                selectedDate = str;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_date_select;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    @OnClick({R.id.cancel, R.id.confir})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:

                break;
            case R.id.confir:
                if (listener != null) {
                    listener.onDateSelected(selectedDate);
                }
                break;
        }
        // dismiss() runs after the switch for every click, so cancel closes the dialog without
        // notifying the listener.
        dismiss();
    }

    public void setTitle(String title) {
        // A null or empty title leaves the layout's text unchanged, and the call is skipped while
        // titleTv is null.
        if (!TextUtils.isEmpty(title) && titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setOnSelectListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String dateStr);
    }
}

/*
 * Lets the user pick a year and month from two wheels bounded by minDate and maxDate, in a
 * bottom-anchored, animated dialog. selectedDate starts at the current month and is replaced on
 * each wheel change. Confirm sends it to the listener from setOnSelectListener, and both buttons
 * dismiss the dialog.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.annotation.SuppressLint;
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

@SuppressLint("WrongConstant")
public class DateSelectDialog extends BaseDialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confir)
    TextView confir;
    private OnDateSelectedListener listener;
    private String selectedDate;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.year_wheelview)
    WheelView yearWheelview;
    @BindView(R.id.month_wheelview)
    WheelView monthWheelview;
    private String minDate;
    private String maxDate;

    public DateSelectDialog(@NonNull Context context, String minDate, String maxDate) {
        super(context);
        this.minDate = minDate;
        this.maxDate = maxDate;
        // The bounds are stored before show() because initViews hands them to the picker.
        show();
    }

    @Override
    protected void initViews() {
        // This default is what confirm reports if the user never moves a wheel.
        selectedDate = DateUtils.getCurrentMonth();
        WheelDatePicker wheelDatePicker = new WheelDatePicker();
        // This is a month-level picker, so only the year and month wheels are passed in.
        wheelDatePicker.initMonthWheels(minDate, maxDate, yearWheelview, monthWheelview);
        wheelDatePicker.setOnMonthSelectListener(new WheelDatePicker.OnMonthSelectListener() {
            @Override
            public void onMonthSelected(String str) {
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
        // Runs for both buttons, so cancel closes the dialog without calling the listener.
        dismiss();
    }

    public void setTitle(String title) {
        // A null or empty title keeps the layout's title, and nothing happens while titleTv is
        // null.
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

/*
 * Lets the user pick a start date and an end date with year, month and day wheels bounded by
 * minDate and maxDate. Tapping the start or end label chooses which one the wheels write into;
 * startSelecting tracks the choice and the chosen label is highlighted. Every wheel change copies
 * the date string into the active label. Confirm validates the two labels and hands the range to
 * the OnRangeSelectedListener set through setOnSelectListener.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.WheelDatePicker;

public class DateChooseDialog extends BaseDialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confir)
    TextView confir;
    @BindView(R.id.work_date_ll)
    LinearLayout workDateLl;
    @BindView(R.id.start_date)
    TextView start_date;
    @BindView(R.id.end_date)
    TextView end_date;
    @BindView(R.id.work_date_line)
    View workDateLine;
    // true while the wheels edit the start date, false for the end date
    boolean startSelecting = true;
    private OnRangeSelectedListener listener;
    @BindView(R.id.year_wheelview)
    WheelView yearWheelview;
    @BindView(R.id.month_wheelview)
    WheelView monthWheelview;
    @BindView(R.id.day_wheelview)
    WheelView dayWheelview;

    private String minDate;
    private String maxDate;

    public DateChooseDialog(@NonNull Context context, String minDate, String maxDate) {
        super(context);
        this.minDate = minDate;
        this.maxDate = maxDate;
        // minDate and maxDate are assigned before show() because initViews passes them to the
        // wheel picker.
        show();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.dialog_date_choose);
        // Touching outside does not close the dialog, so only cancel or a valid confirm dismisses
        // it.
        setCanceledOnTouchOutside(false);
        workDateLl.setVisibility(View.VISIBLE);
        workDateLine.setVisibility(View.VISIBLE);
        WheelDatePicker wheelDatePicker = new WheelDatePicker();
        wheelDatePicker.initDateWheels(this.minDate, this.maxDate, yearWheelview, monthWheelview, dayWheelview);
        wheelDatePicker.setOnDateSelectListener(new WheelDatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String str) {
                // The labels are null once the bindings are cleared, so a late wheel event is
                // dropped instead of written.
                if (start_date != null && end_date != null) {
                    if (startSelecting) {
                        start_date.setText(str);
                    } else {
                        end_date.setText(str);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_date_choose;
    }

    @OnClick({R.id.cancel, R.id.confir, R.id.start_date, R.id.end_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confir:
                // With no listener set, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    String startDateStr = start_date.getText().toString();
                    String endDateStr = end_date.getText().toString();
                    // A label still showing its placeholder string means that date was never
                    // picked. The start label is checked first, so only one message appears per
                    // tap.
                    if (TextUtils.equals(startDateStr, getContext().getString(R.string.date_start_time))) {
                        ViewUtils3.toastMessage("请选择开始时间");
                    } else if (TextUtils.equals(endDateStr, getContext().getString(R.string.date_end_time))) {
                        ViewUtils3.toastMessage("请选择结束时间");
                    } else if (startDateStr.compareTo(endDateStr) > 0) {
                        ViewUtils3.toastMessage("结束时间不得小于开始时间");
                    } else {
                        listener.onRangeSelected(startDateStr, endDateStr);
                        dismiss();
                    }
                }
                break;
            case R.id.start_date:
                // Only the flag and the label colors change. The wheels keep their position, so
                // the next wheel move writes into the newly chosen label.
                startSelecting = true;
                start_date.setTextColor(ContextCompat.getColor(context, R.color.color_108EE9_100));
                end_date.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                break;
            case R.id.end_date:
                startSelecting = false;
                end_date.setTextColor(ContextCompat.getColor(context, R.color.color_108EE9_100));
                start_date.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                break;
        }
    }


    public void setOnSelectListener(OnRangeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnRangeSelectedListener {
        void onRangeSelected(String startValue, String endValue);
    }
}

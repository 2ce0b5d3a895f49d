/*
 * A bottom-anchored, animated dialog for picking a time range as two hour-and-half-hour pairs,
 * left and right. initViews fills four non-wrapping wheels, with two sharing the hour list and two
 * sharing the minute list. It positions them at 00:00 and 08:00 and keeps leftHour, leftMinute,
 * rightHour and rightMinute in step with the wheels through selection listeners. Confirm passes
 * both times as "HH:MM" strings to the listener and then dismisses; cancel only dismisses. The
 * code does not compare the two times with each other.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.StringWheelAdapter;
import com.tortelix.soillalaemployer.base.BaseDialog;

import java.util.ArrayList;

public class TimeSelectDialog extends BaseDialog {

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confir)
    TextView confir;

    @BindView(R.id.time_picker_hour_left)
    WheelView timePickerHourLeft;
    @BindView(R.id.time_picker_minute_left)
    WheelView timePickerMinuteLeft;

    @BindView(R.id.time_picker_hour_right)
    WheelView timePickerHourRight;
    @BindView(R.id.time_picker_minute_right)
    WheelView timePickerMinuteRight;

    private StringWheelAdapter hourLeftAdapter;
    private StringWheelAdapter minuteLeftAdapter;

    private StringWheelAdapter hourRightAdapter;
    private StringWheelAdapter minuteRightAdapter;

    private ArrayList<String> hourItems;
    private ArrayList<String> minuteItems;

    /**
     * These defaults match the wheels' starting items, so confirming without scrolling yields
     * "00:00" and "08:00".
     */
    private String leftHour = "00";
    private String leftMinute = "00";

    private String rightHour = "08";
    private String rightMinute = "00";

    private OnTimeRangeSelectedListener listener;


    /**
     * The dialog is shown during construction, and the listener can still be attached afterwards
     * because it is read only on confirm.
     */
    public TimeSelectDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_time_select;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        hourItems = new ArrayList<>();
        minuteItems = new ArrayList<>();
        // Hour labels are plain two-digit strings from 00 to 23, so they go straight into the
        // "HH:MM" result without trimming.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourItems.add("0" + i);
            } else {
                hourItems.add(i + "");
            }
        }
        minuteItems.add("00");
        minuteItems.add("30");

        // The two hour adapters share one list, and the two minute adapters share another, so
        // changing a list would change both wheels that use it.
        hourLeftAdapter = new StringWheelAdapter(hourItems);
        hourRightAdapter = new StringWheelAdapter(hourItems);

        minuteLeftAdapter = new StringWheelAdapter(minuteItems);
        minuteRightAdapter = new StringWheelAdapter(minuteItems);

        timePickerHourLeft.setAdapter(hourLeftAdapter);
        timePickerHourLeft.setCyclic(false);

        timePickerHourRight.setAdapter(hourRightAdapter);
        timePickerHourRight.setCyclic(false);

        timePickerMinuteLeft.setAdapter(minuteLeftAdapter);
        timePickerMinuteLeft.setCyclic(false);

        timePickerMinuteRight.setAdapter(minuteRightAdapter);
        timePickerMinuteRight.setCyclic(false);

        timePickerHourLeft.setCurrentItem(0);
        // Index 8 is the "08" label, which matches the rightHour default.
        timePickerHourRight.setCurrentItem(8);
        timePickerMinuteLeft.setCurrentItem(0);
        timePickerMinuteRight.setCurrentItem(0);

        timePickerHourLeft.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each listener checks a different wheel's field for null, so a selection arriving
                // after unbind is ignored.
                if (null == timePickerHourRight) {
                    return;
                }

                leftHour = hourItems.get(index);
            }
        });
        timePickerMinuteLeft.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                if (null == timePickerMinuteRight) {
                    return;
                }
                leftMinute = minuteItems.get(index);

            }
        });

        timePickerHourRight.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (null == timePickerHourLeft) {
                    return;
                }
                rightHour = hourItems.get(index);
            }
        });
        timePickerMinuteRight.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (null == timePickerMinuteLeft) {
                    return;
                }
                rightMinute = minuteItems.get(index);

            }
        });
    }


    @OnClick({R.id.cancel, R.id.confir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confir:
                // For example, left wheels at 09 and 30 and right wheels at 17 and 00 give "09:30"
                // and "17:00".
                if (listener != null) {
                    listener.onTimeRangeSelected(leftHour + ":" + leftMinute,rightHour + ":" + rightMinute);
                }
                // Confirm dismisses whether or not a listener has been set.
                dismiss();
                break;
        }
    }

    public void setOnTimeRangeSelectedListener(OnTimeRangeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTimeRangeSelectedListener {
        void onTimeRangeSelected(String left, String right);
    }
}

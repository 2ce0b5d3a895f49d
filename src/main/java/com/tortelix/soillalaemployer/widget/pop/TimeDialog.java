/*
 * A bottom-anchored dialog for picking one time of day to the half hour, returned as "HH:MM".
 * initViews fills an hour wheel with 24 labels and a minute wheel with two. It tracks the chosen
 * label of each wheel in selectedHour and selectedMinute and seeds both from the starting items.
 * On confirm, the first two characters of each label are joined with a colon and passed to the
 * listener set through setOnTimeSelectedListener.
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
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;

public class TimeDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.hour_wheelview)
    WheelView hourWheelview;
    @BindView(R.id.minute_wheelview)
    WheelView minuteWheelview;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    private OnTimeSelectedListener listener;

    private ArrayList<String> hourItems;
    private ArrayList<String> minuteItems;

    private StringWheelAdapter hourAdapter;
    private StringWheelAdapter minuteAdapter;

    /**
     * These hold the full labels of the current wheel items, digits plus suffix; only the first
     * two characters are used on confirm.
     */
    private String selectedHour;
    private String selectedMinute;

    public TimeDialog(@NonNull Context context) {
        super(context);
        show();
    }

    /**
     * This has an effect only while titleTv is bound; before binding or after unbind, the call is
     * silently ignored.
     */
    public void setTitle(String title){
        if (titleTv != null){
            titleTv.setText(title);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hour_time;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initViews() {
        // Taps outside do not close this dialog; only the two buttons do.
        setCanceledOnTouchOutside(false);
        hourItems = new ArrayList<>();
        minuteItems = new ArrayList<>();
        // Hours 0 to 23 are zero-padded so every label starts with two digits, for example 7
        // becomes "07" followed by the suffix. The substring(0,2) on confirm relies on this.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourItems.add("0" + i + "\u65f6");
            } else {
                hourItems.add(i + "\u65f6");
            }
        }
        // The minute wheel offers only the full hour and the half hour.
        minuteItems.add("00\u5206");
        minuteItems.add("30\u5206");

        hourAdapter = new StringWheelAdapter(hourItems);
        minuteAdapter = new StringWheelAdapter(minuteItems);

        hourWheelview.setAdapter(hourAdapter);
        minuteWheelview.setAdapter(minuteAdapter);

        // The minute wheel does not wrap around; the hour wheel keeps the wheel's default setting.
        minuteWheelview.setCyclic(false);
        hourWheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Selections that arrive after the bound views are cleared are ignored.
                if (null == titleTv) {
                    return;
                }
                selectedHour = hourItems.get(index);
            }
        });

        minuteWheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (null == titleTv) {
                    return;
                }
                selectedMinute = minuteItems.get(index);
            }
        });
        // Both wheels start at item 0, and the selections are read back from them. Confirming
        // without scrolling therefore yields "00:00".
        hourWheelview.setCurrentItem(0);
        minuteWheelview.setCurrentItem(0);

        selectedHour = hourItems.get(hourWheelview.getCurrentItem()).substring(0);
        selectedMinute = minuteItems.get(minuteWheelview.getCurrentItem());
    }

    @OnClick({R.id.cancel_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        // A rapid repeat click, as judged by ClickUtils, is dropped before anything else,
        // including dismissal.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The dialog closes on either button before the listener runs.
        dismiss();
        switch (view.getId()) {
            case R.id.cancel_tv:
                break;
            case R.id.sure_tv:
                if (listener != null) {
                    // For example, an hour label of "09" plus suffix and a minute label of "30"
                    // plus suffix give "09:30".
                    listener.onTimeSelected(selectedHour.substring(0,2) + ":" + selectedMinute.substring(0,2));
                }
                break;
        }
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }
}

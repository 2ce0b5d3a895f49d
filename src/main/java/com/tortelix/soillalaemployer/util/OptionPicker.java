/*
 * Shows bottom-anchored wheel dialogs. The first is a single-column list whose confirm button
 * reports the selected index. The second is a start/end time flow built from two chained
 * TimePickerDialogs. The list dialog fills the full width and 30% of the screen height, and it
 * calls back only on confirm; cancel and outside taps dismiss it silently. The time-range listener
 * is called only from the end dialog's selection, with both times as HH:mm.
 */
package com.tortelix.soillalaemployer.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.StringWheelAdapter;
import com.tortelix.soillalaemployer.util.timepicker.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部滚轮选择：单列选项（回调选中位置）、上下班时间段
 */
public class OptionPicker {

    /**
     * 单列选项，确定时回调选中的位置
     *
     * @param title 标题，可为空
     */
    public static void show(Context context, List<String> options, String title, final OptionCallback callback) {
        // Null or empty options show nothing and never call back, so callers cannot rely on a
        // callback for cleanup.
        if (options == null || options.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        // The layout is inflated without a parent, so its root layout_ attributes are ignored; the
        // window size is set below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sort_time, null);
        dialog.setContentView(view);
        TextView nameView = (TextView) dialog.findViewById(R.id.tv_name);
        // An empty title leaves whatever text the layout already has in tv_name.
        if (!TextUtils.isEmpty(title)) {
            nameView.setText(title);
        }
        final WheelView wheelView = (WheelView) dialog.findViewById(R.id.wv1);
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.color_333333));
        wheelView.setTextSize(16.0f);
        // The options are copied, so later changes to the caller's list do not alter the open
        // wheel.
        wheelView.setAdapter(new StringWheelAdapter(new ArrayList<>(options)));
        // Selection always starts at the first option, never at a previous choice.
        wheelView.setCurrentItem(0);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // An index into options is reported; for example, the third entry gives 2, and
                    // the caller maps it back to the value.
                    callback.onOptionSelected(wheelView.getCurrentItem());
                }
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a 1920-pixel-high screen gives a height of 576 pixels; the cast truncates
        // any fraction.
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.3);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    public static void showOptions(Context context, List<String> options, String title, OptionCallback callback) {
        show(context, options, title, callback);
    }

    /**
     * 先选上班时间，再选下班时间，两者都选定后回调(HH:mm)
     */
    public static void showTimeRange(final Context context, final TimeRangeSelectListener listener) {
        TimePickerDialog startDialog = new TimePickerDialog(context, "");
        startDialog.setTitleText("请选择上班时间");
        startDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String name, String value, final long millis) {
                // The start time is captured as an HH:mm string before the end dialog exists, and
                // the end listener closes over it.
                final String startTime = DateUtils.formatMillis(millis, "HH:mm");
                // The end dialog is created only inside the start selection callback. If no start
                // time is chosen, the end dialog never opens and the listener is never called.
                TimePickerDialog endDialog = new TimePickerDialog(context, "");
                endDialog.setTitleText("请选择下班时间");
                endDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String endName, String endValue, long endMillis) {
                        // The end time is not checked against the start, so "18:00" followed by
                        // "09:00" is passed through as it is.
                        if (listener != null) {
                            listener.onTimeRangeSelected(startTime, DateUtils.formatMillis(endMillis, "HH:mm"));
                        }
                    }
                });
                endDialog.show();
            }
        });
        startDialog.show();
    }

    public interface OptionCallback {
        void onOptionSelected(int position);
    }

    public interface TimeRangeSelectListener {
        void onTimeRangeSelected(String startTime, String endTime);
    }
}

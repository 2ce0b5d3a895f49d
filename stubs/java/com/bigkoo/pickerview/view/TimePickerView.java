// Stand-in for the Android-PickerView TimePickerView, written from this app's callers: what
// TimePickerBuilder.build() builds. show() shows it: a title bar (cancel, title, submit) over one
// wheel per chosen date field. Submit reports the picked date, kept inside the range, to the
// OnTimeSelectListener; cancel calls the cancel listener. Either closes the picker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firsts = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        start = options.startDate != null ? options.startDate : yearsFrom(-100);
        end = options.endDate != null ? options.endDate : yearsFrom(100);
        Calendar initial = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(context, 16);
        TextView cancel = text(context, options.cancelText, options.cancelColor, 16);
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        TextView title = text(context, options.titleText, options.titleColor, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, options.submitText, options.submitColor, 16);
        submit.setPadding(pad, pad / 2, pad, pad / 2);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setPadding(0, pad / 2, 0, pad / 2);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int k = 0; k < 6; k++) {
            if (!options.type[k]) {
                continue;
            }
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.contentSize);
            wheel.setLineSpacingMultiplier(options.lineSpacing);
            wheel.setTextXOffset(options.textXOffsets[k]);
            wheel.setLabel(options.labels[k], options.centerLabel);
            wheels[k] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        for (int k = 0; k < 6; k++) {
            int value = initial.get(fields[k]) + (k == 1 ? 1 : 0);
            fill(k, value);
            if (wheels[k] != null && k < 2) {
                final int changed = k;
                wheels[k].setOnItemSelectedListener(index -> {
                    for (int later = changed + 1; later < 3; later++) {
                        fill(later, value(later));
                    }
                });
            }
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(options.outSideCancelable);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            // This stub always shows the picker in a Dialog, and with isDialog false it only pins
            // that window to the bottom edge at full width, whereas the library then adds the
            // picker to the activity's decor view instead of opening a dialog.
            if (!options.isDialog) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dialog.dismiss();
        });
        submit.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(picked(initial).getTime(), v);
            }
            dialog.dismiss();
        });
    }

    /** Shows the picker. */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private int value(int k) {
        WheelView wheel = wheels[k];
        return wheel == null ? -1 : firsts[k] + wheel.getCurrentItem();
    }

    /** Fills wheel k with the values allowed by the range and the wheels before it. */
    private void fill(int k, int wanted) {
        WheelView wheel = wheels[k];
        if (wheel == null) {
            return;
        }
        int year = k > 0 && wheels[0] != null ? value(0) : -1;
        int month = k > 1 && wheels[1] != null ? value(1) : -1;
        int min;
        int max;
        switch (k) {
            case 0:
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
                break;
            case 1:
                min = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
                max = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
                break;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year > 0 ? year : start.get(Calendar.YEAR), month > 0 ? month - 1 : 0, 1);
                min = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1
                        ? start.get(Calendar.DAY_OF_MONTH) : 1;
                max = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                        ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                min = 0;
                max = 23;
                break;
            default:
                min = 0;
                max = 59;
                break;
        }
        if (max < min) {
            max = min;
        }
        firsts[k] = min;
        wheel.setAdapter(new NumberAdapter(min, max));
        wheel.setCurrentItem(Math.max(min, Math.min(wanted, max)) - min);
    }

    private Calendar picked(Calendar initial) {
        Calendar c = (Calendar) initial.clone();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        if (wheels[2] != null) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        for (int k = 0; k < 6; k++) {
            if (wheels[k] != null) {
                c.set(fields[k], value(k) - (k == 1 ? 1 : 0));
            }
        }
        if (c.before(start)) {
            return (Calendar) start.clone();
        }
        if (c.after(end)) {
            return (Calendar) end.clone();
        }
        return c;
    }

    private static Calendar yearsFrom(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    private static TextView text(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static final class NumberAdapter implements WheelAdapter<String> {
        private final int min;
        private final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            int value = min + index;
            return value < 10 ? "0" + value : String.valueOf(value);
        }

        @Override
        public int indexOf(String o) {
            return Integer.parseInt(o) - min;
        }
    }
}

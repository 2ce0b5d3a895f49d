// Stand-in for the Android-PickerView TimePickerBuilder (obfuscated name b_2), written from this
// app's callers. Obfuscated setters, with the meaning this stand-in gives them:
// a(OnClickListener) = cancel button listener, a(boolean[6]) = which of year, month, day, hour,
// minute, second get a wheel, a(String) / b(String) = submit / cancel text, c(String) = title,
// i(int) = title text size (sp), h(int) = wheel text size (sp), c(boolean) = a tap outside
// cancels, b(boolean) = wheels wrap around, a(float) = line spacing, f(int) = title colour,
// b(int) = submit colour, c(int) = cancel colour, e(int) = title bar colour, d(int) = wheel area
// colour, a(Calendar) = first date shown, a(Calendar, Calendar) = selectable range,
// a(int x6) = horizontal text offsets of the six wheels, a(String x6) = their unit labels,
// e(boolean) = unit label on the centre item only, a(boolean) = show as a centred dialog instead
// of a bottom sheet, a() = build.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.d.g_2;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class b_2 {

    public final Context context;
    public final g_2 timeSelectListener;
    public View.OnClickListener cancelListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String submitText = "确定";
    public String cancelText = "取消";
    public String titleText = "";
    public int titleSize = 18;
    public int contentSize = 18;
    public boolean outSideCancelable = true;
    public boolean cyclic = false;
    public float lineSpacing = 1.6f;
    public int titleColor = 0xFF000000;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = 0xFFFFFFFF;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int[] textXOffsets = new int[6];
    public String[] labels = {"", "", "", "", "", ""};
    public boolean centerLabel = true;
    public boolean isDialog = false;

    public b_2(Context context, g_2 listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public b_2 a(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public b_2 a(boolean[] type) {
        this.type = type;
        return this;
    }

    public b_2 a(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public b_2 b(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public b_2 c(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public b_2 i(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public b_2 h(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public b_2 c(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public b_2 b(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public b_2 a(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public b_2 f(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public b_2 b(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public b_2 c(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public b_2 e(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public b_2 d(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public b_2 a(Calendar date) {
        this.date = date;
        return this;
    }

    public b_2 a(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public b_2 a(int year, int month, int day, int hours, int minutes, int seconds) {
        this.textXOffsets = new int[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public b_2 a(String year, String month, String day, String hours, String minutes, String seconds) {
        this.labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public b_2 e(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public b_2 a(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerView a() {
        return new TimePickerView(this);
    }
}

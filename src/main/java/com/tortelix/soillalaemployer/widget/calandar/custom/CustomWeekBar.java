/*
 * Week header that inflates custom_week_bar into itself and highlights the weekday of the selected
 * date. When the week start changes, it relabels its seven children from a string array.
 */
package com.tortelix.soillalaemployer.widget.calandar.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

/**
 * 自定义WeekBar
 */
public class CustomWeekBar extends WeekBar {

    private final View container;
    private int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        //星期栏使用自定义的布局
        container = LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // Clears the old highlight before setting the new one. selectedIndex starts at 0, so the
        // first call clears child 0.
        getChildAt(selectedIndex).setSelected(false);
        int calendarIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(calendarIndex).setSelected(true);
        selectedIndex = calendarIndex;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        // Children 0 to 6 are cast to TextView and relabelled for the new week start.
        for (int i = 0; i < 7; i++) {
            ((TextView) getChildAt(i)).setText(getWeekLabel(i, weekStart));
        }
    }

    private String getWeekLabel(int day, int weekStart) {
        final String[] chineseLabels =
                getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        // Keeps position within 0..6 for any non-negative day.
        int position = day % 7;
        // weekStart 1 reads the array straight. weekStart 2 shifts by one and wraps 6 to 0, so
        // day 0 takes label 1 and day 6 takes label 0. Any other value shifts back by one.
        switch (weekStart) {
            case 1:
                return chineseLabels[position];
            case 2:
                position = position == 6 ? 0 : position + 1;
                return chineseLabels[position];
            default:
                position = position == 0 ? 6 : position - 1;
                return chineseLabels[position];
        }
    }
}

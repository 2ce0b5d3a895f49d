// Stand-in for the haibin CalendarView library's WeekBar, written from this app's callers: the row
// of weekday labels above the month. A subclass supplies its seven children; hooks:
// onDateSelected = a day was selected, onWeekStartChange = label the children for the week start
// (1 = Sunday, 2 = Monday, 7 = Saturday), getViewIndexByCalendar = child index of that day.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {

    private static final String[] LABELS = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Gives a plain WeekBar its seven label views (a subclass brings its own). */
    void addDefaultLabels() {
        for (int k = 0; k < 7; k++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, 16, 0, 16);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
        for (int k = 0; k < getChildCount() && k < 7; k++) {
            if (getChildAt(k) instanceof TextView) {
                ((TextView) getChildAt(k)).setText(LABELS[(k + weekStart - 1) % 7]);
            }
        }
    }

    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return (calendar.getWeek() - (weekStart - 1) + 7) % 7;
    }
}

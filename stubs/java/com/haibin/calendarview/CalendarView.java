// Stand-in for the haibin CalendarView library's CalendarView, written from this app's callers: a
// week bar over one month. Static mDelegate = the shared settings (selectable range, week start),
// read by the app's month view. setMonthView/setWeekBar pick the classes (each with a (Context)
// constructor); a tap on a day inside the range selects it and reaches the select listener.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarView extends LinearLayout {

    /**
     * One static delegate is shared by every CalendarView here, so setRange on one view changes
     * the range of all of them; in the library each CalendarView holds its own delegate instance.
     */
    public static CalendarViewDelegate mDelegate = new CalendarViewDelegate();

    private WeekBar weekBar;
    private MonthView monthView;
    private OnCalendarSelectListener selectListener;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWeekBar(WeekBar.class);
        setMonthView(MonthView.class);
    }

    public void setWeekBar(Class<? extends WeekBar> cls) {
        if (weekBar != null) {
            removeView(weekBar);
        }
        weekBar = newView(cls);
        if (cls == WeekBar.class) {
            weekBar.addDefaultLabels();
        }
        weekBar.onWeekStartChange(mDelegate.weekStart);
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMonthView(Class<? extends MonthView> cls) {
        int year = monthView == null ? -1 : monthView.getShownYear();
        int month = monthView == null ? -1 : monthView.getShownMonth();
        if (monthView != null) {
            removeView(monthView);
        }
        monthView = newView(cls);
        monthView.owner = this;
        if (year > 0) {
            monthView.setup(year, month);
        }
        monthView.setSelected(selected);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private <V> V newView(Class<V> cls) {
        try {
            return cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + cls.getName(), e);
        }
    }

    /** Sets the selectable range (months 1-12). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mDelegate.minYear = minYear;
        mDelegate.minYearMonth = minMonth;
        mDelegate.minYearDay = minDay;
        mDelegate.maxYear = maxYear;
        mDelegate.maxYearMonth = maxMonth;
        mDelegate.maxYearDay = maxDay;
        monthView.invalidate();
    }

    /** Shows the month of the given day and selects the day (month 1-12). */
    public void scrollToCalendar(int year, int month, int day) {
        monthView.setup(year, month);
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        selected = calendar;
        monthView.setSelected(calendar);
    }

    public void scrollToNext() {
        int month = monthView.getShownMonth();
        monthView.setup(month == 12 ? monthView.getShownYear() + 1 : monthView.getShownYear(), month == 12 ? 1 : month + 1);
    }

    public void scrollToPre() {
        int month = monthView.getShownMonth();
        monthView.setup(month == 1 ? monthView.getShownYear() - 1 : monthView.getShownYear(), month == 1 ? 12 : month - 1);
    }

    public int getCurYear() {
        return monthView.getShownYear();
    }

    public int getCurMonth() {
        return monthView.getShownMonth();
    }

    public void update() {
        monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    void onDayClicked(Calendar calendar) {
        selected = calendar;
        weekBar.onDateSelected(calendar, mDelegate.weekStart, true);
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}

// Stand-in for the haibin CalendarView library's MonthView, written from this app's callers: draws
// one month as a 7-column grid (leading/trailing days of the next and previous month included).
// Drawing hooks: onPreviewHook, onDrawSelected, onDrawScheme, onDrawText.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public class MonthView extends BaseView {

    private int year;
    private int month;

    public MonthView(Context context) {
        super(context);
        java.util.Calendar now = java.util.Calendar.getInstance();
        setup(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
    }

    /** Shows the given month (1-12). */
    public void setup(int year, int month) {
        this.year = year;
        this.month = month;
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int weekStart = CalendarView.mDelegate.weekStart;
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int days = lead + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int cells = ((days + 6) / 7) * 7;
        for (int k = 0; k < cells; k++) {
            mItems.add(day(c, month));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    public int getShownYear() {
        return year;
    }

    public int getShownMonth() {
        return month;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(1, mItems.size() / 7);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepare();
        for (int k = 0; k < mItems.size(); k++) {
            Calendar calendar = mItems.get(k);
            int cx = (k % 7) * mItemWidth;
            int cy = (k / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = calendar.equals(mSelected);
            boolean drawn = isSelected && onDrawSelected(canvas, calendar, cx, cy, hasScheme);
            if (hasScheme) {
                onDrawScheme(canvas, calendar, cx, cy);
            }
            onDrawText(canvas, calendar, cx, cy, hasScheme, isSelected && drawn);
        }
    }

    /**
     * The library's MonthView is abstract and declares onDrawSelected, onDrawScheme and onDrawText
     * abstract. This stub gives them bodies instead (a circle, nothing, and the plain day number),
     * so a subclass that leaves one out still draws here.
     */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 2, mSelectedPaint);
        return true;
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        android.graphics.Paint paint = isSelected ? mSelectTextPaint
                : calendar.isCurrentDay() ? mCurDayTextPaint
                : calendar.isCurrentMonth() && isInRange(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
    }
}

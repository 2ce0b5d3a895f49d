// Stand-in for the haibin CalendarView library's WeekView, written from this app's callers: draws
// the seven days of one week in a row. Drawing hooks: onPreviewHook, onDrawSelected, onDrawScheme,
// onDrawText.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
        java.util.Calendar now = java.util.Calendar.getInstance();
        setup(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Shows the week that holds the given day (month 1-12). */
    public void setup(int year, int month, int day) {
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) - CalendarView.mDelegate.weekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int k = 0; k < 7; k++) {
            mItems.add(day(c, month));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepare();
        for (int k = 0; k < mItems.size(); k++) {
            Calendar calendar = mItems.get(k);
            int cx = k * mItemWidth;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = calendar.equals(mSelected);
            boolean drawn = isSelected && onDrawSelected(canvas, calendar, cx, hasScheme);
            if (hasScheme) {
                onDrawScheme(canvas, calendar, cx);
            }
            onDrawText(canvas, calendar, cx, hasScheme, isSelected && drawn);
        }
    }

    /**
     * The library's WeekView is abstract with onDrawSelected, onDrawScheme and onDrawText
     * abstract. This stub gives them bodies (a circle, nothing, and the day number), so a subclass
     * missing one still draws.
     */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 2, mSelectedPaint);
        return true;
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        android.graphics.Paint paint = isSelected ? mSelectTextPaint
                : calendar.isCurrentDay() ? mCurDayTextPaint
                : calendar.isCurrentMonth() && isInRange(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, paint);
    }
}

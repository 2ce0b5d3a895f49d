// Stand-in part of the haibin CalendarView library: what month and week views share, written
// from this app's callers. Paints under both names the callers use:
// h = mCurMonthTextPaint, i = mOtherMonthTextPaint, j = mCurMonthLunarTextPaint,
// l = mOtherMonthLunarTextPaint, m = mSchemeLunarTextPaint, o = mSelectedPaint,
// p = mSchemeTextPaint, q = mSelectTextPaint, r = mCurDayTextPaint;
// w = mItemWidth, v = mItemHeight, x = mTextBaseLine.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xFFCFCFCF);
    protected Paint mOtherMonthLunarTextPaint = textPaint(0xFFE1E1E1);
    protected Paint mSchemeLunarTextPaint = textPaint(0xFFCFCFCF);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected Paint mCurDayTextPaint = textPaint(0xFFFF9402);

    protected Paint h = mCurMonthTextPaint;
    protected Paint i = mOtherMonthTextPaint;
    protected Paint j = mCurMonthLunarTextPaint;
    protected Paint l = mOtherMonthLunarTextPaint;
    protected Paint m = mSchemeLunarTextPaint;
    protected Paint o = mSelectedPaint;
    protected Paint p = mSchemeTextPaint;
    protected Paint q = mSelectTextPaint;
    protected Paint r = mCurDayTextPaint;

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected int w;
    protected int v;
    protected float x;

    /** The cells drawn, row by row. */
    protected final List<Calendar> mItems = new ArrayList<>();
    protected Calendar mSelected;
    CalendarView owner;

    BaseView(Context context) {
        super(context);
        float day = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        float lunar = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{h, i, p, q, r}) {
            paint.setTextSize(day);
        }
        for (Paint paint : new Paint[]{j, l, m}) {
            paint.setTextSize(lunar);
        }
        o.setStyle(Paint.Style.FILL);
        o.setColor(0xFFFFC936);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, getResources().getDisplayMetrics());
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        return paint;
    }

    /** Sizes cells for the current width and runs the preview hook before drawing. */
    void prepare() {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        w = mItemWidth;
        v = mItemHeight;
        x = mTextBaseLine;
        onPreviewHook();
    }

    protected void onPreviewHook() {
    }

    protected boolean isInRange(Calendar calendar) {
        e_2 range = CalendarView.a;
        int key = calendar.key();
        int min = range.l * 10000 + range.n * 100 + range.p;
        int max = range.m * 10000 + range.o * 100 + range.q;
        return key >= min && key <= max;
    }

    /** Whether the day is the selected one. */
    protected boolean b(Calendar calendar) {
        return calendar.equals(mSelected);
    }

    void setSelected(Calendar calendar) {
        mSelected = calendar;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int col = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = (int) (event.getY() / mItemHeight);
            int index = row * 7 + col;
            if (index >= 0 && index < mItems.size() && isInRange(mItems.get(index))) {
                setSelected(mItems.get(index));
                if (owner != null) {
                    owner.onDayClicked(mItems.get(index));
                }
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    static Calendar day(java.util.Calendar c, int shownMonth) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        Calendar cal = new Calendar();
        cal.setYear(c.get(java.util.Calendar.YEAR));
        cal.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        cal.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        int week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        cal.setWeek(week);
        cal.setWeekend(week == 0 || week == 6);
        cal.setCurrentMonth(shownMonth < 0 || cal.getMonth() == shownMonth);
        cal.setCurrentDay(cal.getYear() == today.get(java.util.Calendar.YEAR)
                && c.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR));
        return cal;
    }
}

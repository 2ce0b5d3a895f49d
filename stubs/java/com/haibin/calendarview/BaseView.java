// Stand-in part of the haibin CalendarView library: what month and week views share, written
// from this app's callers: the paints, the cell size and the text baseline.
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

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    /** The cells drawn, row by row. */
    protected final List<Calendar> mItems = new ArrayList<>();
    protected Calendar mSelected;
    CalendarView owner;

    /**
     * The 16 and 10 sp text sizes, the 46 dp row height and the paint colours are fixed here. The
     * library sets them from CalendarView's attributes through its delegate when a view is set up.
     */
    BaseView(Context context) {
        super(context);
        float day = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        float lunar = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            paint.setTextSize(day);
        }
        for (Paint paint : new Paint[]{mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint}) {
            paint.setTextSize(lunar);
        }
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFFFFC936);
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
        onPreviewHook();
    }

    protected void onPreviewHook() {
    }

    protected boolean isInRange(Calendar calendar) {
        CalendarViewDelegate range = CalendarView.mDelegate;
        int key = calendar.key();
        int min = range.minYear * 10000 + range.minYearMonth * 100 + range.minYearDay;
        int max = range.maxYear * 10000 + range.maxYearMonth * 100 + range.maxYearDay;
        return key >= min && key <= max;
    }

    /** Whether the day is the selected one. */
    protected boolean isSelected(Calendar calendar) {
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

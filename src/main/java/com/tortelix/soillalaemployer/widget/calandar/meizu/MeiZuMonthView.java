/*
 * Draws each day cell of a haibin CalendarView month page: a padded filled square for the selected
 * day, a small coloured circle with a short white label in the top-right corner for a day that has
 * a scheme, and the day number raised above centre. The constructor sets up both paints and the
 * badge sizes in dp once. The library then calls the three draw hooks per cell, passing the cell's
 * top-left corner x, y and using the inherited mItemWidth and mItemHeight.
 */
package com.tortelix.soillalaemployer.widget.calandar.meizu;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 魅族案例模拟
 */

public class MeiZuMonthView extends MonthView {

    private Paint mSchemeLabelPaint = new Paint();

    private Paint mCirclePaint = new Paint();

    private float mCircleRadius;

    private int mPadding;


    /**
     * Distance from the cell's padded top to the badge label's baseline. The constructor computes
     * it once from mCirclePaint's font metrics plus 1dp.
     */
    private float mSchemeTextBaseline;


    public MeiZuMonthView(Context context) {
        super(context);
        mSchemeLabelPaint.setTextSize(dpToPx(context, 8));
        mSchemeLabelPaint.setColor(0xffffffff);
        mSchemeLabelPaint.setAntiAlias(true);
        mSchemeLabelPaint.setFakeBoldText(true);

        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setTextAlign(Paint.Align.CENTER);
        mCirclePaint.setFakeBoldText(true);

        mCircleRadius = dpToPx(getContext(), 7);

        mPadding = dpToPx(getContext(), 4);

        Paint.FontMetrics metrics = mCirclePaint.getFontMetrics();
        mSchemeTextBaseline = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);

        // The view is moved to a software layer before the blur mask filter is set on
        // mCirclePaint, so the blur is applied when the circle is drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mCirclePaint);
        mCirclePaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Returning true lets the library still call onDrawScheme for a selected day that has a
        // scheme, so the badge is drawn on top of the square.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + mPadding, y + mPadding,
                x + mItemWidth - mPadding, y + mItemHeight - mPadding, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mCirclePaint.setColor(calendar.getSchemeColor());
        // Example at density 2: radius 14, padding 8, a 100px-wide cell at x=0. The circle centre
        // lands at (85, y+22). The label is centred on the same x by subtracting half its measured
        // width.
        canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius / 2, y + mPadding + mCircleRadius, mCircleRadius, mCirclePaint);
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mCircleRadius / 2 - measureSchemeText(calendar.getScheme()) / 2, y + mPadding + mSchemeTextBaseline, mSchemeLabelPaint);
    }

    private float measureSchemeText(String text) {
        return mSchemeLabelPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Moves the day number up by a sixth of the cell height, for example 20px in a 120px cell.
        int top = y - mItemHeight / 6;
        final boolean isInRange = isInRange(calendar);
        // Paints are checked in order: selected, then scheme days, then today. Days outside the
        // current month or outside the library's allowed range use the other-month paint. In the
        // last branch, today is checked before range.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine +
                    top, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine +
                    top, calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine +
                    top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 7dp at density 1.5 is 10.5, plus 0.5 gives 11 after
        // truncation.
        return (int) (dpValue * scale + 0.5f);
    }
}

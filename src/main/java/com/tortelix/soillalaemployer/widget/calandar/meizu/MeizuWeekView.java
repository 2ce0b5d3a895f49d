/*
 * Week-row version of the Meizu-style cell drawing for a haibin CalendarView. Each hook gets only
 * the cell's left x, and all vertical positions are measured from the top of the single row.
 * Selected days get a padded filled square, scheme days a coloured top-right circle with a white
 * label, and every day its number lifted above centre. The constructor fixes the paints and badge
 * sizes in dp.
 */
package com.tortelix.soillalaemployer.widget.calandar.meizu;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 魅族周视图模拟
 */

public class MeizuWeekView extends WeekView {

    private Paint mSchemeLabelPaint = new Paint();

    private Paint mCirclePaint = new Paint();

    private float mCircleRadius;

    private int mPadding;

    private float mSchemeTextBaseline;

    public MeizuWeekView(Context context) {
        super(context);
        mSchemeLabelPaint.setTextSize(dpToPx(context, 8));
        mSchemeLabelPaint.setColor(0xffffffff);
        mSchemeLabelPaint.setAntiAlias(true);
        mSchemeLabelPaint.setFakeBoldText(true);

        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setTextAlign(Paint.Align.CENTER);

        // This is only a starting colour; onDrawScheme replaces it with each day's scheme colour
        // before drawing.
        mCirclePaint.setColor(0xffed5353);
        mCirclePaint.setFakeBoldText(true);
        mCircleRadius = dpToPx(getContext(), 7);

        mPadding = dpToPx(getContext(), 4);

        Paint.FontMetrics metrics = mCirclePaint.getFontMetrics();
        // The badge label baseline comes from mCirclePaint's font metrics plus 1dp. It is measured
        // from the row's padded top.
        mSchemeTextBaseline = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);

        // The view draws through a software layer so that the blur mask filter set next takes
        // effect on mCirclePaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mCirclePaint);
        mCirclePaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The row's top is y=0 here, so the square fills the full row height minus padding on each
        // side.
        canvas.drawRect(x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        mCirclePaint.setColor(calendar.getSchemeColor());
        // In a 100px cell at x=0 with radius 14 and padding 8, the circle centre is at (85, 22).
        // The label is shifted left by half its width to centre on 85.
        canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius / 2, mPadding + mCircleRadius, mCircleRadius, mCirclePaint);
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mCircleRadius / 2 - measureSchemeText(calendar.getScheme()) / 2, mPadding + mSchemeTextBaseline, mSchemeLabelPaint);
    }

    private float measureSchemeText(String text) {
        return mSchemeLabelPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // This negative offset lifts the number; in a 90px row the baseline moves up 15px.
        int top = -mItemHeight / 6;
        final boolean isInRange = isInRange(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine +
                    top, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine +
                    top, calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Unlike the month view, today's paint is used only for an in-range day. An
            // out-of-range today falls through to the month check and ends on the other-month
            // paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine +
                    top, calendar.isCurrentDay() && isInRange ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

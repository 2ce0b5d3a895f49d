/*
 * Draws one week row on the WeekView base class: a blurred circle behind the selected day, a small
 * dot for scheme days, a grey disc for today, a top-right badge with the scheme text, and the day
 * number. onPreviewHook sizes the selected and today circles from the cell size before drawing.
 * onDrawText uses that radius together with the badge measurements made in the constructor. The
 * base text paints are recoloured for each cell depending on whether it is a current-month
 * weekend.
 */
package com.tortelix.soillalaemployer.widget.calandar.custom;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 自定义WeekView
 */
public class CustomWeekView extends WeekView {
    /**
     * 圆圈半径
     */
    private float baseRadius;
    /**
     * 点的半径
     */
    private float dotRadius;
    /**
     * 边距
     */
    private int gapSize;
    /**
     * 自定义的Scheme画笔
     */
    private Paint schemeTextPaint = new Paint();
    /**
     * 自定义日期画笔
     */
    private Paint dayTextPaint = new Paint();
    /**
     * 自定义点的画笔
     */
    private Paint dotPaint = new Paint();
    /**
     * 今天日期背景
     */
    private Paint todayPaint = new Paint();

    /**
     * 自定义Scheme圆背景画笔
     */
    private Paint schemeCirclePaint = new Paint();

    /**
     * Scheme文字的基线
     */
    private float textBaselineY;

    /**
     * 选中日期的半径
     */
    private int selectedRadius;

    /**
     * 周末日期文字颜色
     */
    private int weekendColor = 0xFF333333;


    public CustomWeekView(Context context) {
        super(context);

        // 8dp badge text; its white colour is replaced in each cell by the calendar's scheme
        // colour.
        schemeTextPaint.setTextSize(dpToPx(context, 8));
        schemeTextPaint.setColor(0xFFffffff);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        dayTextPaint.setColor(weekendColor);
        dayTextPaint.setAntiAlias(true);
        dayTextPaint.setTextAlign(Paint.Align.CENTER);

        schemeCirclePaint.setAntiAlias(true);
        schemeCirclePaint.setStyle(Paint.Style.FILL);
        schemeCirclePaint.setTextAlign(Paint.Align.CENTER);
        schemeCirclePaint.setFakeBoldText(true);
        schemeCirclePaint.setColor(0xFFFFFFFF);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xFFFF0000);

        todayPaint.setAntiAlias(true);
        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setColor(0xFFEAEAEA);

        // At density 2 these give baseRadius 14px, gapSize 6px and dotRadius 4px.
        baseRadius = dpToPx(getContext(), 7);
        gapSize = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);
        Paint.FontMetrics metrics = schemeCirclePaint.getFontMetrics();
        // Sets the badge text baseline relative to the badge circle: the circle radius, minus the
        // font descent, plus half the font's full height, plus 1dp.
        textBaselineY = baseRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);

        // Blur filters need a software layer. The second call replaces the layer paint with
        // schemeCirclePaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

        setLayerType(View.LAYER_TYPE_SOFTWARE, schemeCirclePaint);
        schemeCirclePaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

    }

    @Override
    protected void onPreviewHook() {
        dayTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        //圆形的半径
        selectedRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
        Log.e("mItemWidth:",""+mItemWidth);
    }

    /**
     * 绘制选中日期
     * @param canvas 画布
     * @param calendar 日历日历calendar
     * @param x       日历的x起点坐标
     * @param hasScheme 是否有标记
     * @return
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The circle is centred in the cell. Its y is mItemHeight / 2 because a week view draws a
        // single row.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, selectedRadius, mSelectedPaint);
        return true;
    }

    /**
     * 绘制标记的点
     *
     * @param canvas   画布
     * @param calendar 日历日历calendar
     * @param x        日历的起始坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The dot is white on the selected circle and grey everywhere else.
        if (isSelected(calendar)) {
            dotPaint.setColor(0xFFFFFFFF);
        } else {
            dotPaint.setColor(0xFF888888);
        }
        // Dot sits gapSize * 3 above mItemHeight. With mItemHeight=96 and gapSize=6 it is drawn at
        // y=78.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - gapSize * 3, dotRadius, dotPaint);
    }

    /**
     * 绘制日期数字
     *
     * @param canvas      画布
     * @param calendar    日历日历calendar
     * @param x          日历x起始坐标
     * @param hasScheme   是否有标记
     * @param isSelected  是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The today disc uses selectedRadius, so it has the same size and centre as the selected
        // circle.
        int cy = mItemHeight / 2;
        //日期文字往上偏一点
        int top = -mItemHeight / 6;
        // Skipped when today is selected, so the selected circle alone marks that cell.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, selectedRadius, todayPaint);
        }
        //标记的日期用自定义的背景色绘制
        if (hasScheme) {
            // Example with mItemWidth 100, gapSize 6 and baseRadius 14: the badge circle is
            // centred at (x+87, 20), and the text starts at x+80 because schemeTextPaint keeps the
            // default left alignment.
            canvas.drawCircle(x + mItemWidth - gapSize - baseRadius/2, gapSize + baseRadius, baseRadius, schemeCirclePaint);
            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - gapSize - baseRadius, gapSize + textBaselineY, schemeTextPaint);
        }


        //如果日期是周末并且是当前月份 则颜色显示不一样 设置当前日期的文字颜色
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(weekendColor);
            mCurMonthLunarTextPaint.setColor(weekendColor);
            mSchemeTextPaint.setColor(weekendColor);
            mSchemeLunarTextPaint.setColor(weekendColor);
            mOtherMonthLunarTextPaint.setColor(weekendColor);
            mOtherMonthTextPaint.setColor(weekendColor);
        }else {
            mCurMonthTextPaint.setColor(0xFF333333);
            mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
            mSchemeTextPaint.setColor(0xFF333333);
            mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
            mOtherMonthTextPaint.setColor(0xFFE1E1E1);
            mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        }

        if (isSelected) {
            // All three branches share the baseline mTextBaseLine - mItemHeight/6.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
        } else if (hasScheme) {
            // Scheme days in the current month use mSchemeTextPaint, and scheme days from other
            // months use mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Paint order of precedence: selected, then scheme, then today, then current month,
            // with mOtherMonthTextPaint for everything else.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Rounds to the nearest pixel the same way as the month view: at density 2, 7dp gives 14px.
     */
    private static int dpToPx(Context context, float dp) {
        return (int) (dp
                * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

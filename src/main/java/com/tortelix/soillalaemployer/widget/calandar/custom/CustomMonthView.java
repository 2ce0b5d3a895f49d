/*
 * Draws each day cell of a month grid on the MonthView base class: a rounded accent box behind the
 * selected day, an accent dot for scheme days, and the day number. The number's colour depends on
 * whether the day lies inside the delegate's min/max range. For each cell, onDrawText stores the
 * canvas, the cell centre and a dot position in fields. It then calls hasRecordOn, which looks the
 * day up in the static dataList and sets hasError, and drawRecordMarks, which reads those fields
 * to draw a blue or orange dot under the number. setData and clearData fill that list from
 * outside, and every instance shares it.
 */
package com.tortelix.soillalaemployer.widget.calandar.custom;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.LoadErrorOrNormal;
import com.tortelix.soillalaemployer.widget.calandar.PopCalendar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.CalendarViewDelegate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 自定义MonthView
 */
public class CustomMonthView extends MonthView {

    /**
     * 7dp converted to pixels; it feeds only the markY calculation in the constructor.
     */
    private float baseRadius;
    /**
     * 点的半径
     */
    private float dotRadius;
    /**
     * 3dp in pixels; onDrawScheme uses three times this value to place the scheme dot.
     */
    private int gapSize;
    private Paint selectedTextPaint = new Paint();
    private Paint dayTextPaint = new Paint();
    private Paint schemeTextPaint = new Paint();
    private Paint dotPaint = new Paint();
    private Paint bottomTextPaint = new Paint();
    private int pendingIndex = 0;
    private int centerX;
    private float markY;
    private int fontSize;
    /**
     * Written by hasRecordOn and read straight after by drawRecordMarks for the same day, so those
     * two calls must stay paired and in that order.
     */
    private boolean hasError = false;
    private int textSize;
    private int smallSize;
    private int normalTextColor;
    private int accentColor;
    private int whiteColor;
    private int textColor;
    private int transparentColor;
    /**
     * drawCanvas, centerX and the field pointY describe the cell being drawn. onDrawText sets them
     * and drawMarkDot reads them, so marks can only be drawn from inside onDrawText after these
     * are set.
     */
    private Canvas drawCanvas;
    private float pointY;
    private int extraOffset;
    /**
     * Blue marks record days without an error and orange marks days with one (see pickPaint).
     */
    private final int blueColor = getResources().getColor(R.color.color_0091ff);
    private final int orangeColor = getResources().getColor(R.color.color_ff9402);
    private final int offset = 0;
    private final Paint bluePaint;
    private final Paint orangePaint;

    /**
     * Static, so all instances read the same list; setData stores the reference it is given.
     */
    private static List<LoadErrorOrNormal.DataBean> dataList;
    private final Paint circlePaint;
    private final Paint strokePaint;

    public CustomMonthView(Context context) {
        super(context);
        textSize = context.getResources().getDimensionPixelSize(R.dimen.qb_px_52);
        smallSize = context.getResources().getDimensionPixelSize(R.dimen.qb_px_11);
        selectedTextPaint.setTextSize(dpToPx(context, textSize));
        selectedTextPaint.setColor(0xFFFFFFFF);
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setFakeBoldText(true);

        normalTextColor = getResources().getColor(R.color.color_333333);
        accentColor = getResources().getColor(R.color.color_ffc936);
        whiteColor = getResources().getColor(R.color.white);
        textColor = getResources().getColor(R.color.color_333333);
        transparentColor = getResources().getColor(R.color.transparent);
        pendingIndex = 0;

        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        bluePaint.setStyle(Paint.Style.FILL);
        bluePaint.setColor(blueColor);

        orangePaint = new Paint();
        orangePaint.setAntiAlias(true);
        orangePaint.setStyle(Paint.Style.FILL);
        orangePaint.setColor(orangeColor);


        dayTextPaint.setColor(normalTextColor);
        dayTextPaint.setAntiAlias(true);
        dayTextPaint.setTextAlign(Paint.Align.CENTER);

        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setStyle(Paint.Style.FILL);
        bottomTextPaint.setTextAlign(Paint.Align.CENTER);
        bottomTextPaint.setFakeBoldText(true);
        bottomTextPaint.setColor(0xFFFFFFFF);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(accentColor);

        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setStyle(Paint.Style.FILL);
        schemeTextPaint.setTextAlign(Paint.Align.CENTER);


        circlePaint = new Paint();
        strokePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(context, 1.2f));
        strokePaint.setColor(0xFFFFFFFF);

        schemeTextPaint.setColor(accentColor);

        // dpToPx rounds to the nearest pixel: at density 2, 7dp gives 14px and 3dp gives 6px.
        baseRadius = dpToPx(context, 7);
        gapSize = dpToPx(context, 3);
        // Takes the pixel size of qb_px_11 as is, with no density scaling; both record dots and
        // scheme dots use this radius.
        dotRadius = smallSize;
        Paint.FontMetrics metrics = bottomTextPaint.getFontMetrics();
        markY = baseRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(context, 1f);

        // BlurMaskFilter needs a software layer. Each setLayerType call replaces the layer paint,
        // so after the second call the layer uses bottomTextPaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

        setLayerType(View.LAYER_TYPE_SOFTWARE, bottomTextPaint);
        bottomTextPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

        // The selected and other-month numbers use the raw pixel textSize.
        mSelectTextPaint.setTextSize(textSize);
        mOtherMonthTextPaint.setTextSize(textSize);
    }


    @Override
    protected void onPreviewHook() {
        // Runs before drawing and copies the base class's lunar text size into dayTextPaint.
        dayTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        fontSize = 56;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int selectedRadius = mItemWidth / 2;
        int offset = mItemHeight / 3;
        // mSelectedPaint also gets the accent colour, but the box below is drawn with circlePaint.
        mSelectedPaint.setColor(accentColor);
        circlePaint.setColor(accentColor);
        // Rounded box from 1/8 to 7/8 of mItemWidth and from 1/8 to 9/16 of mItemHeight, with 12px
        // corners. With mItemWidth=80, mItemHeight=96 and x=y=0 it spans (10,12) to (70,54).
        canvas.drawRoundRect(new RectF(x + mItemWidth / 8, y + mItemHeight / 8, x + mItemWidth * 7 / 8, y + mItemHeight * 9 / 16), 12f, 12f, circlePaint);
        Log.e("selectCalendar", calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        // The boolean goes back to the MonthView base class; this method always returns true.
        return true;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The dot is centred horizontally in the cell, with radius dotRadius.
        circlePaint.setColor(accentColor);
        // The division by 4 covers only the cell part, then y is added. With y=96, mItemHeight=96
        // and gapSize=6 the centre y is 96 + 78/4 = 115.
        canvas.drawCircle(x + mItemWidth / 2, y + (mItemHeight - gapSize * 3) / 4, dotRadius, circlePaint);
        Log.e("x+y", ((mItemWidth/ 2)+"  "+(mItemHeight + y - gapSize * 3)));
        Log.e("x,y",( x +"   "+ y));
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        drawCanvas = canvas;
        centerX = x + mItemWidth / 2;
        int top = mItemHeight / 2;
        // This local shadows the field of the same name. It is the row's y raised by a sixth of
        // the cell height.
        int pointY = y - mItemHeight / 6;
        // Resets the base paints for each cell: current-month weekends use normalTextColor
        // everywhere, and other days get dark numbers with light grey lunar text.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(normalTextColor);
            mCurMonthLunarTextPaint.setColor(normalTextColor);
            mSchemeTextPaint.setColor(normalTextColor);
            mSchemeLunarTextPaint.setColor(normalTextColor);
            mOtherMonthLunarTextPaint.setColor(normalTextColor);
            mOtherMonthTextPaint.setColor(normalTextColor);
        } else {
            mCurMonthTextPaint.setColor(0xFF333333);
            mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
            mSchemeTextPaint.setColor(0xFF333333);
            mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
            mOtherMonthTextPaint.setColor(textColor);
            mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        }
        mSelectTextPaint.setColor(whiteColor);
        String text = String.valueOf(calendar.getDay());
        // Baseline is mTextBaseLine plus the row's y, raised by mItemHeight/6. With mItemHeight=96
        // the number moves up 16px.
        float textY = mTextBaseLine + pointY;
        boolean isInRange = isInSelectedRange(calendar);
        if (isSelected) {
            canvas.drawText(text, centerX, textY, mSelectTextPaint);
        } else {
            // In-range days use normalTextColor or textColor, which both come from color_333333.
            // Days before the minimum or after the maximum are drawn in accentColor.
            if (isInRange) {
                if (calendar.isWeekend() && calendar.isCurrentMonth()){
                    mOtherMonthTextPaint.setColor(normalTextColor);
                }else {
                    mOtherMonthTextPaint.setColor(textColor);
                }
            }else{
                mOtherMonthTextPaint.setColor(accentColor);
            }
            canvas.drawText(text, centerX, textY, mOtherMonthTextPaint);
        }


        // The record dot sits 30px below the number's baseline; for example, a textY of 64 puts
        // the dot centre at 94.
        this.pointY = textY + 30;


        // hasRecordOn must run first, because it sets hasError, which drawRecordMarks passes on to
        // drawMarkDot.
        if (hasRecordOn(calendar)) {
            drawRecordMarks(calendar);
        }


    }

    // 查找当天的记录，hasError 记下该记录是否有异常
    private boolean hasRecordOn(Calendar calendar) {
        // Reset for every day so that a flag from an earlier cell never carries over.
        hasError = false;
        // The year comes from calendar.getYear(), so each day shown is keyed with its own year.
        String date = calendar.getYear()
                + "-" + formatTwoDigits(calendar.getMonth())
                + "-" + formatTwoDigits(calendar.getDay());
//过滤数据
        if (dataList == null || dataList.size() <= 0)
            return hasError;
        for (int i = 0; i < dataList.size(); i++) {
            LoadErrorOrNormal.DataBean dataBean = dataList.get(i);
            if (dataBean == null) {
                continue;
            }
            // The first entry with a matching date decides the result; getHasError() equal to 1
            // means an error, and any other value means none.
            boolean equals = TextUtils.equals(date, dataBean.getDate());
            if (equals) {
                hasError = dataBean.getHasError() == 1;
                return true;
            }
        }
        // Reached only when nothing matched, so this returns false.
        return hasError;
    }

    /**
     * Scans every entry instead of stopping at the first match, so two entries with the same date
     * draw the dot twice in the same place, both in the colour set by hasRecordOn. Returns whether
     * any dot was drawn.
     */
    private boolean drawRecordMarks(Calendar calendar) {
        boolean hasRedMark = false;
        for (int i = 0; i < dataList.size(); i++) {
            LoadErrorOrNormal.DataBean dataBean = dataList.get(i);
            String date;
            if (dataBean == null) {
                continue;
            } else {
                date = dataBean.getDate();
            }

            // An entry with an empty date ends the scan at once and returns what has been found so
            // far.
            if (TextUtils.isEmpty(date)) {
                return hasRedMark;
            }
            // The key uses PopCalendar.formatNumber for month and day and must equal getDate()
            // exactly to produce a dot.
            String date_calendar = formatDate(calendar);
            logDebug("date_calendar",date+"  , "+date_calendar);
            if (TextUtils.equals(date, date_calendar)) {
                drawMarkDot(hasError);
                hasRedMark = true;
            }
        }
        return hasRedMark;
    }

    private String formatDate(Calendar calendar) {
        return calendar.getYear() + "-" + padNumber(calendar.getMonth()) + "-" + padNumber(calendar.getDay());
    }

    private String padNumber(int num) {
        return PopCalendar.formatNumber(num);
    }


    private void drawMarkDot(boolean isError) {
        logDebug("drawRedOrBlue", "" + pickPaint(isError));
        logDebug("cx+pointY", centerX + " ，" + pointY);
        // Draws on the canvas and at the centre and pointY stored by onDrawText for the current
        // cell.
        drawCanvas.drawCircle(centerX, pointY, dotRadius, pickPaint(isError));
    }

    private Paint pickPaint(boolean isError) {
        return isError ? orangePaint : bluePaint;
    }


    public static void setData(List<LoadErrorOrNormal.DataBean> dataBeans) {
        dataList = dataBeans;
    }

    /**
     * Empties the stored list in place. Because setData keeps the caller's reference, the caller's
     * list is emptied too. Does nothing when no list was set.
     */
    public static void clearData() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    /**
     * Computes (int)(dp * density + 0.5), which rounds to the nearest pixel: at density 2.75, 3dp
     * is 8.25 + 0.5 = 8.75, giving 8.
     */
    private static int dpToPx(Context context, float dp) {
        return (int) (dp
                * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 判断日期是否在选择范围内的辅助方法
     *
     * @param calendar Calendar对象
     * @return boolean 选择范围内返回true
     */
    private boolean isInSelectedRange(Calendar calendar) {
        // Reads the bounds from CalendarView's static delegate and formats the min and max year,
        // month and day as yyyy-MM-dd strings, matching the format of the day being tested.
        CalendarViewDelegate config = CalendarView.mDelegate;
        String start = config.minYear
                + "-" + padTwoDigits(config.minYearMonth)
                + "-" + padTwoDigits(config.minYearDay);
        String end = config.maxYear +
                "-" + padTwoDigits(config.maxYearMonth)
                + "-" + padTwoDigits(config.maxYearDay);

        String date = calendar.getYear() +
                "-" + padTwoDigits(calendar.getMonth()) +
                "-" + padTwoDigits(calendar.getDay());
        Log.e("test_MonthView", date + " , " + start + " , " + end);
        boolean isValid = isDateInRange(date, start, end);

        return isValid;
    }

    /**
     * 将数月份或者日期转换成两位数格式
     *
     * @param day 需转换的数
     * @return 两位数格式的数
     */
    public static String padTwoDigits(int day) {
        // 7 becomes "07" and 12 stays "12".
        return day < 10 ? "0" + day : "" + day;
    }


    /**
     * 将数月份或者日期转换成两位数格式
     *
     * @param day 需转换的数
     * @return 两位数格式的数
     */
    public String formatTwoDigits(int day) {
        // Same padding as padTwoDigits but as an instance method; hasRecordOn builds its key with
        // it.
        return day < 10 ? "0" + day : "" + day;
    }

    /**
     * 判断日期1是否比日期2大（含当前日期）前提是日期需要为yyyy-MM-dd格式
     *
     * @param date1 日期1
     * @param date2 日期2
     * @return boolean
     */

    private static boolean isDateNotBefore(String date1, String date2) {
        // Builds a new formatter on each call. Both strings are parsed as yyyy-MM-dd in the
        // default time zone and compared by their millisecond values.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(date1);
            d2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean bl = false;
        long l1 = d1.getTime();
        long l2 = d2.getTime();
        // When the two days are equal, the first test already gives 1, so the result is true
        // whenever date1 is the same day as date2 or later.
        int status = l1 >= l2 ? 1 : (l1 == l2 ? 0 : -1);
        if (status >= 0) {
            bl = true;
        }
        return bl;
    }

    /**
     * 判断日期是否在指定日期之内
     *
     * @param date  需要判断的日期
     * @param start 起始日期（包含当前日期）
     * @param end   结束日期（包含当前日期）
     * @return true在区间内，false不在日期区间内
     */
    private static boolean isDateInRange(String date, String start, String end) {
        // Both ends are inclusive, so a date equal to start or to end counts as in range.
        boolean isValid = isDateNotBefore(date, start) && isDateNotBefore(end, date);
        Log.e("test_isValid", isValid + "");
        return isValid;
    }

    private void logDebug(String strTag,String strInfo){
        // Logs at error level with the tag prefixed by "test_".
        Log.e("test_"+strTag,strInfo);

    }
    public static int flip(int value){
        // 0 maps to 1, and every other value (1, 5, -1) maps to 0.
        return value ==0?1:0;
    }
    private boolean isZero (int value){
        return value == 0;
    }

}

// Stand-in for MPAndroidChart's BarChart. The app only declares it as a view (bound from its
// layout) and gives it no data, so it draws the chart's no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BarChart extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFFF7BD33);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}

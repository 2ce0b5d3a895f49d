/*
 * Draws the scanner overlay on each invalidate. It reads the current framing rectangle from the
 * CameraManager singleton, paints the mask colour over everything outside it, and marks its four
 * corners with short bars in the corner colour. Nothing is drawn until both the manager and its
 * rectangle exist.
 */
package com.tortelix.soillalaemployer.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tortelix.soillalaemployer.zxing.camera.CameraManager;

/**
 * 扫码取景框：取景框外为半透明遮罩，四角画定位角。
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF0080FC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Corner bar length and thickness are 20 dp and 4 dp converted to pixels and truncated; at
     * density 3 they are 60 px and 12 px.
     */
    private final int cornerLength;
    private final int cornerWidth;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        cornerLength = (int) (20 * density);
        cornerWidth = (int) (4 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraManager manager = CameraManager.get();
        if (manager == null) {
            return;
        }
        Rect frame = manager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The four mask rectangles tile the view outside the frame without overlap: full-width
        // bands above and below it, plus left and right strips limited to the frame's own rows.
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // Each corner is two bars, one horizontal and one vertical, that overlap in a cornerWidth
        // square at the frame's corner.
        paint.setColor(CORNER_COLOR);
        // 左上
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        // 右上
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        // 左下
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        // 右下
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
    }

    /**
     * 重绘取景框
     */
    public void refresh() {
        // The framing rectangle is read afresh in onDraw, so calling this after the rectangle
        // changes redraws the overlay in its new place.
        invalidate();
    }
}

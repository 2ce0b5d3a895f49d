/*
 * Null-tolerant helpers for showing, hiding, coloring and reading text views, plus a converter
 * from a YUV 4:2:0 semi-planar frame to ARGB pixels. The converter walks 2x2 luma blocks and calls
 * yuvToArgbPixel once per pixel. setText, setVisible, getText and getInputText only forward to the
 * longer-named helpers.
 */
package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ViewUtils2 {

    /**
     * 显示或隐藏View
     *
     * @param view
     * @param visible true为显示，false为隐藏
     */
    public static void setViewVisible(View view, boolean visible) {
        if (view != null) {
            // Hidden views use GONE, so they also give up their layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置文字，null、"null"或空字符串显示为空
     *
     * @param tv
     * @param text
     */
    public static void setTextOrEmpty(TextView tv, String text) {
        if (tv != null) {
            // Besides null and empty text, the literal string null also leaves the view blank.
            if (!TextUtils.isEmpty(text) && !TextUtils.equals("null", text)) {
                tv.setText(text);
            } else {
                tv.setText("");
            }
        }
    }

    /**
     * 设置文字颜色
     *
     * @param context
     * @param tv      要设置的TextView对象
     * @param res
     */
    public static void setTextColorRes(Context context, TextView tv,
                                       int res) {
        if (tv == null || context == null) {
            return;
        }
        // res must be a color resource id, resolved through ContextCompat.getColor.
        tv.setTextColor(ContextCompat.getColor(context, res));
    }

    /**
     * 获取TextView的文字并去掉前后空格
     *
     * @param tv
     * @return
     */
    public static String getTrimmedText(TextView tv) {
        if (tv != null) {
            return tv.getText().toString().trim();
        } else {
            return "";
        }
    }

    /**
     * Expects width*height luma bytes followed by interleaved chroma, V before U, one pair per 2x2
     * block, so the array needs width*height*3/2 bytes. For width 4, height 2: i=0 fills pixels
     * 0,1,4,5 with chroma bytes 8,9; i=2 fills 2,3,6,7 with bytes 10,11, then i skips row 1 and
     * the loop ends.
     */
    public static int[] yuvToArgb(byte yuv420sp[], int width, int height) {
        final int total = width * height;
        final int rgb[] = new int[total];
        int u, v, y1, y2, y3, y4;

        for (int i = 0, k = 0; i < total; i += 2, k += 2) {
            y1 = yuv420sp[i] & 0xff;
            y2 = yuv420sp[i + 1] & 0xff;
            y3 = yuv420sp[width + i] & 0xff;
            y4 = yuv420sp[width + i + 1] & 0xff;

            v = yuv420sp[total + k] & 0xff;
            u = yuv420sp[total + k + 1] & 0xff;
            // Chroma is centred on 128, so it is shifted to a signed range first.
            u = u - 128;
            v = v - 128;

            rgb[i] = yuvToArgbPixel(y1, u, v);
            rgb[i + 1] = yuvToArgbPixel(y2, u, v);
            rgb[width + i] = yuvToArgbPixel(y3, u, v);
            rgb[width + i + 1] = yuvToArgbPixel(y4, u, v);

            // When the two columns just done end a row, i skips the next row, which these blocks
            // already filled.
            if (i != 0 && (i + 2) % width == 0)
                i += width;
        }

        return rgb;
    }

    private static int yuvToArgbPixel(int y, int u, int v) {
        // Standard full-range YCbCr-to-RGB factors; y=128 with u=v=0 gives r=g=b=128.
        int r = y + (int) (1.402f * v);
        int g = y - (int) (0.344f * u + 0.714f * v);
        int b = y + (int) (1.772f * u);
        // Each channel is clamped to 0..255 and packed under an opaque alpha byte, so that gray
        // becomes 0xff808080.
        r = r > 255 ? 255 : r < 0 ? 0 : r;
        g = g > 255 ? 255 : g < 0 ? 0 : g;
        b = b > 255 ? 255 : b < 0 ? 0 : b;
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    public static void setText(TextView tv, String text) {
        setTextOrEmpty(tv, text);
    }

    public static void setVisible(View view, boolean visible) {
        setViewVisible(view, visible);
    }

    public static String getText(TextView tv) {
        return getTrimmedText(tv);
    }

    public static String getInputText(TextView tv) {
        return getTrimmedText(tv);
    }
}

/*
 * Loads a bitmap from a content Uri in two passes. A bounds-only decode reads the image size
 * without returning pixels; a power-of-two sample size is then chosen, and the real decode runs
 * with it.
 */
package com.tortelix.soillalaemployer.zxing.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从相册 Uri 读取图片，按最大宽高缩小采样，供二维码识别使用。
 */
public final class ImageDecodeUtil {

    private ImageDecodeUtil() {
    }

    public static Bitmap decodeBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        if (context == null || uri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(resolver, uri, options);
        // Doubles the sample while halving again keeps both sides at or above the limits: a
        // 4000×3000 image with 1000×1000 limits stops at 2 and decodes to about 2000×1500. Unknown
        // bounds leave the sample at 1.
        int sampleSize = 1;
        if (options.outWidth > 0 && options.outHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= maxWidth
                    && options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decode(resolver, uri, options);
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        // Each call opens a fresh stream, because the bounds pass has already read through its
        // own; the finally block closes it whatever the outcome.
        try {
            in = resolver.openInputStream(uri);
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

/*
 * Converts a Bitmap into one luminance byte per pixel up front, so zxing reads its rows or its
 * whole matrix from that array. Building it holds a full int copy of the pixels, about five bytes
 * per pixel.
 */
package com.tortelix.soillalaemployer.zxing.decode;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * 把 Bitmap 转成 zxing 可识别的亮度数据，用于识别相册图片中的二维码。
 */
public class BitmapLuminanceSource extends LuminanceSource {

    private final byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is ignored. For example, white gives (255+510+255)/4 = 255 and pure green
            // gives 127; values above 127 become negative bytes, which zxing reads back as
            // unsigned.
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            // 绿色权重加倍的近似亮度
            luminances[i] = (byte) ((r + 2 * g + b) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        // The caller's row array is reused when it is long enough; otherwise a new one is
        // returned.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // The internal array itself is returned, not a copy.
        return luminances;
    }
}

/*
 * Turns text into a square QR code bitmap with ZXing. encode builds the module matrix and paints
 * each cell black or white; createQrCode picks a side length from the screen width and hands the
 * result to a listener, either on the caller's thread or on a new thread.
 */
package com.tortelix.soillalaemployer.zxing.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public final class QrCodeEncoder {

    /**
     * 默认边长（像素）
     */
    private static final int DEFAULT_SIZE = 500;

    private QrCodeEncoder() {
    }

    /**
     * 生成边长为 size 的二维码，内容为空或生成失败时返回 null。
     */
    public static Bitmap encode(String content, int size) {
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        // Hints ask for high error correction, UTF-8 text and a quiet zone one module wide.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // The bitmap takes the matrix's own width and height, which are not always the
            // requested size.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Pixels are row-major: cell (x, y) goes to index y * width + x, matching the
                // stride of width passed to setPixels.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成二维码并通过 listener 返回。background 为 true 时在子线程生成，
     * listener 也在该子线程回调，调用方自行切回主线程。
     */
    public static void createQrCode(Context context, final String content, boolean background,
                                    final OnQrCodeListener listener) {
        // Two thirds of the screen width, capped at 800 px: a 1080 px width gives 720, and 1440
        // gives 960, which is capped to 800; with no context the side is 500.
        final int size = context != null
                ? Math.min(context.getResources().getDisplayMetrics().widthPixels * 2 / 3, 800)
                : DEFAULT_SIZE;
        // In this branch encoding runs synchronously on the calling thread, and it is skipped
        // entirely when there is no listener.
        if (!background) {
            if (listener != null) {
                listener.onQrCodeCreated(encode(content, size > 0 ? size : DEFAULT_SIZE));
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A computed size of 0 (a display under 2 px wide) falls back to 500; this thread
                // encodes even when there is no listener to receive the bitmap.
                Bitmap bitmap = encode(content, size > 0 ? size : DEFAULT_SIZE);
                if (listener != null) {
                    listener.onQrCodeCreated(bitmap);
                }
            }
        }, "qr-encode").start();
    }

    public interface OnQrCodeListener {
        void onQrCodeCreated(Bitmap bitmap);
    }
}

package com.lorvinix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;

/**
 * Opens the camera or the album for a picture and shrinks picked pictures before upload.
 */
public class ImageCompressor {

    public interface CompressCallback {
        void onCompressed(Bitmap bitmap, File file);
    }

    /**
     * The camera hands back its picture in the result Intent (extra "data").
     */
    public static void openCamera(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    /**
     * The picked picture comes back as the result Intent's data Uri.
     */
    public static void openGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Decodes the file at most 1280 pixels on its longer side, writes it as JPEG into the cache
     * directory and hands both to the callback, on the calling thread. A file that cannot be
     * decoded reaches the callback unchanged with a null bitmap.
     */
    public static void compress(Context context, File file, CompressCallback callback) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = ClickUtils.compressBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
        File out = bitmap == null ? null : ClickUtils.saveBitmap(context, bitmap, false);
        if (callback != null) {
            callback.onCompressed(bitmap, out != null ? out : file);
        }
    }
}

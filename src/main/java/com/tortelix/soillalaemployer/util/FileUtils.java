/*
 * Maps each kind of capture image to one fixed file name in the app's private files or cache
 * directory. Repeated calls therefore return the same path, and a later capture overwrites the
 * earlier file. All five existence checks delegate to isFileExists, which treats empty files as
 * absent.
 */
package com.tortelix.soillalaemployer.util;

import android.content.Context;

import java.io.File;

/**
 * 拍照/识别用的图片文件。每个方法对应一个固定文件，同一页面先传给相机、
 * 再按同一方法取回时拿到的是同一个文件。
 */
public class FileUtils {

    /**
     * OCR 拍照保存的图片
     */
    public static File getSaveFile(Context context) {
        // Only the path is built; nothing is written, so the file may not exist yet.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static File getImageCacheFile(Context context) {
        // Files in the cache directory may be removed by the system when storage is low, unlike
        // those in the files directory.
        return new File(context.getCacheDir(), "image_cache.jpg");
    }

    public static File getTempImageFile(Context context) {
        return new File(context.getCacheDir(), "temp_image.jpg");
    }

    public static File getCameraOutputFile(Context context) {
        return new File(context.getFilesDir(), "camera_output.jpg");
    }

    /**
     * Despite the name, no file is created on disk; only the File object is returned.
     */
    public static File createImageFile(Context context) {
        return new File(context.getFilesDir(), "image.jpg");
    }

    public static File createOutputFile(Context context) {
        return new File(context.getFilesDir(), "output.jpg");
    }

    public static File createPhotoFile(Context context) {
        return new File(context.getFilesDir(), "photo.jpg");
    }

    /**
     * 文件存在且有内容
     */
    public static boolean isFileExists(File file) {
        // A zero-byte file, such as a camera target that was never written, counts as missing, and
        // so does a directory.
        return file != null && file.isFile() && file.length() > 0;
    }

    /**
     * This method and the four below behave exactly like isFileExists.
     */
    public static boolean exists(File file) {
        return isFileExists(file);
    }

    public static boolean isFile(File file) {
        return isFileExists(file);
    }

    public static boolean isFileExist(File file) {
        return isFileExists(file);
    }

    public static boolean isFileValid(File file) {
        return isFileExists(file);
    }

    public static boolean isValidFile(File file) {
        return isFileExists(file);
    }
}

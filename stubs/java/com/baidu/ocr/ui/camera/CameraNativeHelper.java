/*
 * Stand-in for the Baidu OCR UI's native quality-control helper (its native library can't be
 * had). init reports code 10, the library could not be loaded.
 */
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    private static final int ERROR_LOAD_LIBRARY = 10;

    private CameraNativeHelper() {
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
        if (callback != null) {
            callback.onError(ERROR_LOAD_LIBRARY,
                    new UnsatisfiedLinkError("OCR quality-control library is not available"));
        }
    }

    public static void release() {
    }
}

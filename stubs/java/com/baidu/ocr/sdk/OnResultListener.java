/*
 * Stand-in for the Baidu OCR SDK's result listener (the recognition service can't be had).
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}

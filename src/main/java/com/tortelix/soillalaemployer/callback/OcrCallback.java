package com.tortelix.soillalaemployer.callback;

/**
 * Hands one result of type T back to the caller (an OCR result, a selected position ...).
 */
public interface OcrCallback<T> {
    void onResult(T data);
}

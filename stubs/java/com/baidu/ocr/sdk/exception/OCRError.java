/*
 * Stand-in for the Baidu OCR SDK's OCRError (the recognition service can't be had).
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    /** The code the stand-in answers with when it is given nothing to read. */
    public static final int SERVICE_UNAVAILABLE = 1;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "[" + errorCode + "] " + getMessage();
    }
}

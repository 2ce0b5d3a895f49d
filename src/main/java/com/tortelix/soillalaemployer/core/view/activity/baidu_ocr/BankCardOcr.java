/*
 * Sends an image file to one of five recognizers of the Baidu OCR SDK and reports the outcome
 * through a single string callback. Each public method builds the same request, holding only the
 * image file, and the same listener, and differs only in which SDK call it makes. Success and
 * failure both reach onResult, so callers must tell them apart by the content of the string.
 */
package com.tortelix.soillalaemployer.core.view.activity.baidu_ocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * 百度 OCR 识别（银行卡、营业执照、行驶证、驾驶证、车牌）：读取 filePath 处的图片，识别成功时把接口返回的
 * JSON 原文交给回调；失败时交给回调的是错误信息（不是 JSON，调用方解析不出结果即按识别失败处理）。
 */
public class BankCardOcr {

    /**
     * A single method serves both outcomes: the response JSON on success, the error message on
     * failure.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * Returns immediately, and the result arrives later through the callback.
     */
    public static void recognizeBankCard(Context context, String filePath, ResultCallback callback) {
        OCR.getInstance(context).recognizeBankCard(params(filePath), listener(callback));
    }

    public static void recognizeBusinessLicense(Context context, String filePath, ResultCallback callback) {
        OCR.getInstance(context).recognizeBusinessLicense(params(filePath), listener(callback));
    }

    public static void recognizeDrivingLicense(Context context, String filePath, ResultCallback callback) {
        OCR.getInstance(context).recognizeDrivingLicense(params(filePath), listener(callback));
    }

    public static void recognizeVehicleLicense(Context context, String filePath, ResultCallback callback) {
        OCR.getInstance(context).recognizeVehicleLicense(params(filePath), listener(callback));
    }

    public static void recognizeLicensePlate(Context context, String filePath, ResultCallback callback) {
        OCR.getInstance(context).recognizeLicensePlate(params(filePath), listener(callback));
    }

    /**
     * Only the image file is set. The path is not checked here, so a missing file is left for the
     * SDK to report.
     */
    private static OcrRequestParams params(String filePath) {
        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(new File(filePath));
        return params;
    }

    /**
     * Adapts the SDK's two-method listener to the single callback. The callback is called once per
     * request, from whichever branch the SDK triggers.
     */
    private static OnResultListener<OcrResponseResult> listener(ResultCallback callback) {
        return new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // Passes on the raw response JSON unparsed.
                callback.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // String.valueOf turns a null message into the text "null", so the callback never
                // receives null from this path.
                callback.onResult(String.valueOf(error.getMessage()));
            }
        };
    }
}

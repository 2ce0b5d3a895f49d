/*
 * Wraps the Baidu OCR SDK. initAccessToken authenticates with the app key and secret, stores the
 * token in static state and then sets up the SDK's native camera helper; each start method
 * launches the SDK's CameraActivity for a bank card or general capture. The start methods check
 * the static ready flag first, so a token must have arrived before a scan can open; if none has,
 * they show a toast, request a token again and return. Results reach the calling activity's
 * onActivityResult under the public request codes, and resetOcrState clears the flag so the next
 * scan triggers a new request.
 */
package com.tortelix.soillalaemployer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.tortelix.constants.AppConstants;
import com.lorvinix.util.ClickUtils;

/**
 * 百度OCR相关操作的辅助类。
 */
public class OcrHelper {
    /**
     * Request codes for startActivityForResult; the three general scans share one content type and
     * differ only in this code, so the result handler can tell which call started the capture.
     */
    public static final int REQUEST_CODE_BANK_CARD = 111;
    public static final int REQUEST_CODE_GENERAL = 120;
    public static final int REQUEST_CODE_GENERAL_CONTEXT = 121;
    public static final int REQUEST_CODE_GENERAL_ALT = 123;

    private static final int OCR_CODE_105 = 105;
    private static final int OCR_CODE_106 = 106;
    private static final int OCR_CODE_107 = 107;
    private static final int OCR_CODE_108 = 108;
    private static final int OCR_CODE_109 = 109;
    private static final int OCR_CODE_110 = 110;
    private static final int OCR_CODE_122 = 122;
    private static final int OCR_CODE_124 = 124;
    private static final int OCR_CODE_125 = 125;
    private static final int OCR_CODE_126 = 126;
    private static final int OCR_CODE_127 = 127;
    private static final int OCR_CODE_128 = 128;
    private static final int OCR_CODE_129 = 129;
    private static final int OCR_CODE_130 = 130;
    private static final int OCR_CODE_131 = 131;
    private static final int OCR_CODE_132 = 132;

    private static boolean tokenReady;
    private static String accessToken;

    public static void preloadNoOp() {
    }

    public static void releaseNoOp() {
    }

    /**
     * Calls initAccessToken when no token has arrived, then returns the flag as it stands after
     * that call, so the scan goes ahead only if the success callback has already run.
     */
    private static boolean ensureTokenReady(Activity activity) {
        if (!tokenReady) {
            ToastUtils.showShortToast("token还未成功获取");
            initAccessToken(activity);
        }
        return tokenReady;
    }

    public static void initAccessToken(Context context) {
        OCR.getInstance(context.getApplicationContext()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                handleAccessToken(result);
            }

            public void handleAccessToken(AccessToken result) {
                // The token and flag are written only on this success path; onError leaves
                // tokenReady false, so the next scan request retries.
                accessToken = result.getAccessToken();
                ViewUtils3.logDebug("accessToken", TextUtils.isEmpty(accessToken) ? "empty" : "received");
                // An empty token falls back to the SDK's license string, and nullToEmpty below
                // then keeps a null out of CameraNativeHelper.init.
                if (TextUtils.isEmpty(accessToken)) {
                    accessToken = OCR.getInstance(context.getApplicationContext())
                            .getLicense();
                }
                // Set before CameraNativeHelper.init reports back, so scans are allowed even if
                // that native setup later fails; its errors are only logged.
                tokenReady = true;
                accessToken = ClickUtils.nullToEmpty(accessToken);
                CameraNativeHelper.init(context.getApplicationContext(),
                        accessToken, new CameraNativeHelper.CameraNativeInitCallback() {
                            @Override
                            public void onError(int errorCode, Throwable e) {
                                String msg;
                                // Codes 10, 11 and 12 get fixed messages; any other code is logged
                                // as its number.
                                switch (errorCode) {
                                    case 10:
                                        msg = "加载so失败，请确保apk中存在ui部分的so";
                                        break;
                                    case 11:
                                        msg = "授权本地质量控制token获取失败";
                                        break;
                                    case 12:
                                        msg = "本地质量控制";
                                        break;
                                    default:
                                        msg = String.valueOf(errorCode);
                                }

                                ViewUtils3.logDebug("infoTextView", "本地质量控制初始化错误，错误原因： " + msg);
                            }
                        });
            }

            @Override
            public void onError(OCRError error) {
                ViewUtils3.logDebug("OCRError", error.toString());
            }
        }, context.getApplicationContext(), AppConstants.appKey, AppConstants.appSecret);
    }

    public static void startBankCardScan(Activity activity) {
        if (!ensureTokenReady(activity)) {
            return;
        }
        Intent intent = new Intent(activity, CameraActivity.class);
        // The camera screen writes its capture to this path from FileUtils, and the contentType
        // extra selects the capture mode.
        intent.putExtra("outputFilePath",
                FileUtils.getSaveFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "bankCard");
        activity.startActivityForResult(intent, REQUEST_CODE_BANK_CARD);
    }

    public static void startGeneralScan(Activity activity) {
        if (!ensureTokenReady(activity)) {
            return;
        }
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtils.getSaveFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        activity.startActivityForResult(intent, REQUEST_CODE_GENERAL);
    }

    public static void startGeneralScanWithContext(Activity activity) {
        if (!ensureTokenReady(activity)) {
            return;
        }
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtils.getSaveFile(activity.getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        activity.startActivityForResult(intent, REQUEST_CODE_GENERAL_CONTEXT);
    }

    public static void startGeneralAltScan(Activity activity) {
        if (!ensureTokenReady(activity)) {
            return;
        }
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtils.getSaveFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        activity.startActivityForResult(intent, REQUEST_CODE_GENERAL_ALT);
    }

    public static void resetOcrState(Context context) {
        // Only the two static fields are reset; the SDK instance and the native camera helper are
        // not touched here.
        tokenReady = false;
        accessToken = null;
    }
}

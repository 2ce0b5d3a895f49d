/*
 * Stand-in for the Baidu OCR SDK's OCR client (the recognition service can't be had). What the
 * service would read off a picture is given by system properties; a recognition answers with the
 * fields given for its kind of picture, and with the listener's onError when none of them is given
 * or the picture file is missing. With no property given at all, the token request fails too and
 * the screens fall back to typed input. There is no licence to read.
 *
 *   baidu.ocr.name            name on the ID card (front)
 *   baidu.ocr.idNumber        ID card number (front)
 *   baidu.ocr.expiryDate      ID card's expiry date, yyyyMMdd (back)
 *   baidu.ocr.companyName     business licence: name of the business
 *   baidu.ocr.licenseNumber   business licence: unified social credit code
 *   baidu.ocr.address         business licence: address
 *   baidu.ocr.bankCardNumber  bank card number
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class OCR {

    private static final String[] SETTINGS = {"name", "idNumber", "expiryDate", "companyName", "licenseNumber",
            "address", "bankCardNumber"};

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context,
                                        String apiKey, String secretKey) {
        initAccessToken(listener, context);
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        for (String key : SETTINGS) {
            if (setting(key) != null) {
                listener.onResult(new AccessToken());
                return;
            }
        }
        listener.onError(unavailable());
    }

    /**
     * The licence bundled with the SDK. The stand-in has none.
     */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        boolean front = IDCardParams.ID_CARD_SIDE_FRONT.equals(params.getIdCardSide());
        Word name = word(front ? "name" : null);
        Word idNumber = word(front ? "idNumber" : null);
        Word expiryDate = word(front ? null : "expiryDate");
        if (!exists(params.getImageFile()) || (name == null && idNumber == null && expiryDate == null)) {
            listener.onError(unavailable());
            return;
        }
        listener.onResult(new IDCardResult(name, idNumber, expiryDate));
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        JSONObject words = new JSONObject();
        put(words, "单位名称", "companyName");
        put(words, "社会信用代码", "licenseNumber");
        put(words, "地址", "address");
        answer(params, words.length() == 0 ? null : wrap("words_result", words), listener);
    }

    public void recognizeBankCard(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        String number = setting("bankCardNumber");
        answer(params, number == null ? null : wrap("result", wrap("bank_card_number", number)), listener);
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        listener.onError(unavailable());
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        listener.onError(unavailable());
    }

    public void recognizeLicensePlate(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        listener.onError(unavailable());
    }

    private static void answer(OcrRequestParams params, JSONObject json, OnResultListener<OcrResponseResult> listener) {
        if (json == null || !exists(params.getImageFile())) {
            listener.onError(unavailable());
            return;
        }
        listener.onResult(new OcrResponseResult(json.toString()));
    }

    private static String setting(String key) {
        String value = key == null ? null : System.getProperty("baidu.ocr." + key);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static Word word(String key) {
        String value = setting(key);
        return value == null ? null : new Word(value);
    }

    /** Puts a recognised field the way the service writes it: {"words": ...}. */
    private static void put(JSONObject words, String field, String key) {
        String value = setting(key);
        if (value != null) {
            try {
                words.put(field, wrap("words", value));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static JSONObject wrap(String name, Object value) {
        try {
            return new JSONObject().put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean exists(File file) {
        return file != null && file.isFile();
    }

    private static OCRError unavailable() {
        return new OCRError(OCRError.SERVICE_UNAVAILABLE, "OCR service is not available");
    }
}

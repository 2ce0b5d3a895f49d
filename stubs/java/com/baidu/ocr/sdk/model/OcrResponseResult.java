/*
 * Stand-in for the Baidu OCR SDK's OcrResponseResult (the recognition service can't be had): the
 * service's JSON answer as plain data. The stand-in never gets one.
 */
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}

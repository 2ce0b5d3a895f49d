/*
 * Stand-in for the Baidu OCR SDK's OcrResponseResult (the recognition service can't be had): the
 * service's JSON answer as plain data.
 */
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {

    private String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}

/*
 * Stand-in for the Baidu OCR SDK's AccessToken (the recognition service can't be had): plain
 * data. The stand-in grants one without a token string, so callers fall back to the licence.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}

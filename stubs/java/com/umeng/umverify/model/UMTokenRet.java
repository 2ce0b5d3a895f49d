/*
 * Stand-in for UMeng verify's UMTokenRet (the carrier one-key login service can't be had): the
 * JSON a token listener receives, read into plain data.
 */
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UMTokenRet {

    private String code;
    private String token;

    /**
     * Null when the text is not a JSON object.
     */
    public static UMTokenRet fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            UMTokenRet ret = new UMTokenRet();
            ret.code = object.optString("code", null);
            ret.token = object.optString("token", null);
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}

/*
 * Stand-in for UMeng verify's UMVerifyHelper (the carrier one-key login service can't be had).
 * Every token request fails through the listener's onTokenFailed, on the main thread, with code
 * 600011 (one-key login is not available), so the code takes its fallback login. The page
 * settings are kept but no login page is shown.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UMVerifyHelper {

    /** The code every token request fails with. */
    public static final String CODE_UNAVAILABLE = "600011";

    private static UMVerifyHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private UMTokenResultListener listener;
    private UMAuthUIClickListener uiClickListener;
    private UMAuthUIConfig uiConfig;
    private String authSdkInfo;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper(listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(UMAuthUIClickListener listener) {
        this.uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /**
     * Removes the views registered one by one. The code registers none, so there are none.
     */
    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.uiConfig = config;
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void getVerifyToken(int timeout) {
        fail();
    }

    /**
     * No login page is ever shown, so there is none to close.
     */
    public void quitLoginPage() {
    }

    private void fail() {
        String result;
        try {
            result = new JSONObject()
                    .put("code", CODE_UNAVAILABLE)
                    .put("msg", "one-key login is not available")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> {
            // The listener is read at delivery, as the code swaps it between requests.
            if (listener != null) {
                listener.onTokenFailed(result);
            }
        });
    }
}

/*
 * Stand-in for UMeng share's UMShareAPI (the share service can't be had). isInstall tells whether
 * the platform's app is installed on the device. No share ever reaches another app, so there are
 * no results to collect in onActivityResult and no state to save.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (activity == null || platform == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}

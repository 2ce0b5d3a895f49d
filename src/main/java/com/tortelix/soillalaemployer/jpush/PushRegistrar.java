package com.tortelix.soillalaemployer.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

/**
 * Registers this device for push messages under an alias (the device id the caller derives).
 * No push SDK is part of this build, so the alias is recorded locally, where a push client reads
 * it when it registers; a new alias replaces the old one.
 */
public class PushRegistrar {
    private static final String TAG = "PushRegistrar";
    private static final String PREFS = "push_registrar";
    private static final String KEY_ALIAS = "alias";

    public static void bindAlias(Activity activity, String alias) {
        if (activity == null || TextUtils.isEmpty(alias)) {
            return;
        }
        SharedPreferences preferences = activity.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (alias.equals(preferences.getString(KEY_ALIAS, null))) {
            return;
        }
        preferences.edit().putString(KEY_ALIAS, alias).apply();
        Log.d(TAG, "alias bound: " + alias);
    }
}

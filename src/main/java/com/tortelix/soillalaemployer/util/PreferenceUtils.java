/*
 * Reads and writes string and boolean settings in one private SharedPreferences file,
 * app_preferences. The file is looked up through the application context, so any Context may be
 * passed.
 */
package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置的简单读写（SharedPreferences）
 */
public class PreferenceUtils {

    private static final String NAME = "app_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() makes the value visible to readers at once but writes to disk asynchronously.
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 ""
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // Booleans are saved the same way, with apply().
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // Missing keys read as false, so "never set" cannot be told apart from "set to false".
        return preferences(context).getBoolean(key, false);
    }
}

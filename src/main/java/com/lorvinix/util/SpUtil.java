package com.lorvinix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences by file name. Each name is its own private preferences file.
 */
public class SpUtil {

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context, String name) {
        return getPreferences(context, name).edit();
    }
}

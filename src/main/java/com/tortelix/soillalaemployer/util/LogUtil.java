/*
 * Logs at error level, writing the text "null" in place of a null message.
 */
package com.tortelix.soillalaemployer.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}

/*
 * Reads the screen size and converts between dp and pixels using the context's current
 * DisplayMetrics. The int overloads simply widen to float and reuse the float versions.
 */
package com.tortelix.soillalaemployer.util;

import android.content.Context;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        // Values come from the current display metrics, so they follow orientation changes.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        // The same rounding applies in reverse; for example, 28px at density 2.75 gives about
        // 10.18 + 0.5, which truncates to 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int px2dp(Context context, int px) {
        return px2dp(context, (float) px);
    }

    /**
     * 弹窗显示前调用。弹窗按当前屏幕参数布局，这里不改动全局的 density。
     */
    public static void adjustScreen(Context context) {
    }
}

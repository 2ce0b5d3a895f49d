/*
 * Closes the given activity once five minutes (5 × 60 × 1000 = 300000 ms) pass with no call to
 * onActivity or restart. It keeps one delayed finish task queued on the main looper, so the finish
 * runs on the main thread, and replaces that task on each activity; shutdown drops it.
 */
package com.tortelix.soillalaemployer.zxing.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页闲置计时：一段时间内没有扫码活动就关闭页面。
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        };
        onActivity();
    }

    /**
     * 有扫码活动，重新计时
     */
    public void onActivity() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void restart() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}

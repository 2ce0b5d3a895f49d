/*
 * Keeps one process-wide countdown in static fields and publishes the time left in
 * remainingMillis, which each tick updates and finishing sets to 0. startCountDown cancels any
 * running timer before starting a new one, and the service's onDestroy cancels it as well.
 */
package com.tortelix.soillalaemployer.util.sms;

import android.app.IntentService;
import android.content.Intent;
import android.os.CountDownTimer;

public class BackGroundService extends IntentService {

    public static RemainingTimer countDownTimer;
    public static long remainingMillis;

    public BackGroundService() {
        super("BackGroundService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    public static void startCountDown(long seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The argument goes straight in as the total duration in milliseconds, with a tick every
        // second.
        countDownTimer = new RemainingTimer(seconds, 1000);
        countDownTimer.start();
    }


    public static class RemainingTimer extends CountDownTimer {

        public RemainingTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            remainingMillis = 0;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}

/*
 * Per-instance 60-second countdown on a verification-code TextView: startCountdown disables the
 * view and starts a timer, each tick shows the seconds left, and finishing calls reset to restore
 * the label and enable the view. Starting again cancels the previous timer first; cancelTimer
 * stops it but leaves text and enabled state unchanged.
 */
package com.tortelix.soillalaemployer.util.sms;

import android.os.CountDownTimer;
import android.widget.TextView;

public class VerifyCodeButton {
    private ButtonCountDown timer;
    private TextView button;

    public void startCountdown(TextView v) {
        if (v == null) {
            return;
        }
        button = v;
        // 倒计时期间禁用按钮
        v.setEnabled(false);

        if (timer != null) {
            timer.cancel();
        }
        timer = new ButtonCountDown(60 * 1000, 1000);
        timer.start();
    }

    public void reset() {
        if (button == null) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        button.setText("重新获取");
        button.setEnabled(true);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private class ButtonCountDown extends CountDownTimer {

        public ButtonCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (button == null) {
                return;
            }
            // E.g. 30500 ms left shows "30秒重新获取".
            button.setText((millisUntilFinished / 1000) + "秒重新获取");
        }

        @Override
        public void onFinish() {
            reset();
        }

    }

}

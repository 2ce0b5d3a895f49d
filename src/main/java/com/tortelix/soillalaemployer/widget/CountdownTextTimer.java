/*
 * Shows a countdown as two-digit hours, minutes and seconds in three text views. The constructor
 * fills them at once, each tick rewrites them, and finishing writes zero before calling the
 * optional FinishCallback.
 */
package com.tortelix.soillalaemployer.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时：每秒把剩余时间按 时/分/秒（两位数）写到三个 TextView 上，到 0 时回调 FinishCallback。
 * 剩余时间不大于 0 时直接显示 00:00:00。
 */
public class CountdownTextTimer extends CountDownTimer {

    private final TextView hourTv;
    private final TextView minuteTv;
    private final TextView secondTv;
    private FinishCallback listener;

    public interface FinishCallback {
        void onFinish();
    }

    public CountdownTextTimer(TextView hourTv, TextView minuteTv, TextView secondTv, long millisInFuture) {
        // A negative duration is clamped to zero for the timer, and ticks are requested every 1000
        // ms.
        super(Math.max(millisInFuture, 0), 1000);
        this.hourTv = hourTv;
        this.minuteTv = minuteTv;
        this.secondTv = secondTv;
        // Written here so the fields show the starting value before start() is called.
        showTime(millisInFuture);
    }

    public void setListener(FinishCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        showTime(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        showTime(0);
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void showTime(long millis) {
        // Whole seconds, truncated and never negative. For example, 3,725,999 ms gives 3725 s,
        // shown as 01, 02 and 05.
        long seconds = Math.max(millis, 0) / 1000;
        hourTv.setText(String.format(Locale.CHINA, "%02d", seconds / 3600));
        minuteTv.setText(String.format(Locale.CHINA, "%02d", seconds % 3600 / 60));
        secondTv.setText(String.format(Locale.CHINA, "%02d", seconds % 60));
    }
}

// Stand-in for the xw.library.view CountdownTimer, written from this app's callers: counts down
// from the given milliseconds in one-second ticks on the main thread; the listener gets
// onTick(millis left) and onFinish().
package xw.library.view;

import android.os.CountDownTimer;

public class CountdownTimer {

    private final long millisInFuture;
    private CountDownTimer timer;
    private OnCountdownListener listener;

    public CountdownTimer(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setListener(OnCountdownListener listener) {
        this.listener = listener;
    }

    public void start() {
        cancel();
        timer = new CountDownTimer(Math.max(0, millisInFuture), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnCountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}

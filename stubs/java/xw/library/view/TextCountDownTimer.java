// Stand-in for the xw.library.view TextCountDownTimer, written from this app's callers: shows the
// time left as HH:mm:ss in a TextView, once a second, and calls onFinish at zero. A time already
// past shows 00:00:00 and finishes at once.
package xw.library.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public class TextCountDownTimer {

    private final TextView textView;
    private final long millisInFuture;
    private CountDownTimer timer;
    private OnFinishListener listener;

    public TextCountDownTimer(TextView textView, long millisInFuture) {
        this.textView = textView;
        this.millisInFuture = millisInFuture;
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        cancel();
        show(millisInFuture);
        timer = new CountDownTimer(Math.max(0, millisInFuture), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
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

    private void show(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        textView.setText(String.format(Locale.ROOT, "%02d:%02d:%02d",
                seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public interface OnFinishListener {
        void onFinish();
    }
}

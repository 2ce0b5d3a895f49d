// Stand-in for the xw.library.view WaitTimer: the HH:mm:ss countdown of TextCountDownTimer, as the
// app's Kotlin screens use it.
package xw.library.view;

import android.widget.TextView;

public class WaitTimer extends TextCountDownTimer {

    public WaitTimer(TextView textView, long millisInFuture) {
        super(textView, millisInFuture);
    }
}

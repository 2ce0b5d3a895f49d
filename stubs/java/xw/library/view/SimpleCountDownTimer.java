// Stand-in for the xw.library.view SimpleCountDownTimer: a CountdownTimer the app only keeps in a
// field and cancels.
package xw.library.view;

public class SimpleCountDownTimer extends CountdownTimer {

    public SimpleCountDownTimer(long millisInFuture) {
        super(millisInFuture);
    }
}

/*
 * Shows a short waiting page that counts down three seconds in one-second steps, writes the
 * remaining seconds into ohSeeTv, and closes itself when the count ends. The timer and its target
 * view live in static fields, so there is one countdown at a time. startCountdown cancels any
 * running timer before creating a new one. Ticks skip the update once finished is set, when the
 * view is null, or when ViewUtils3.isViewAtTop reports false. onDetachedFromWindow cancels the
 * timer and clears both statics. Once the view is cleared, onFinish returns without closing the
 * page.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 开门等待页面
 * 倒计时结束后自动关闭
 */
public class GateOpeningActivity extends AbsLifecycleActivity {
    /**
     * Static, so a new startCountdown call from any instance replaces and cancels the previous
     * timer.
     */
    public static   SkipCountdownTimer countdownTimer;
    /**
     * Static reference to the view being updated; onDetachedFromWindow clears it.
     */
    private static   TextView countdownView;
    @BindView(R.id.iv_base_title_left)
    ImageView ivBaseTitleLeft;
    @BindView(R.id.tv_base_title_left)
    TextView tvBaseTitleLeft;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_title_right)
    TextView tvBaseTitleRight;
    @BindView(R.id.iv_base_title_right)
    ImageView ivBaseTitleRight;
    @BindView(R.id.iv_base_title_right_another)
    ImageView ivBaseTitleRightAnother;
    @BindView(R.id.order_countdown)
    TextView orderCountdown;
    @BindView(R.id.oh_see_tv)
    TextView ohSeeTv;
    private int pageCounter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gate_opening;
    }

    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;
    /**
     * Set once the countdown has ended, so late ticks change nothing; startCountdown resets it.
     */
    private boolean finished = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        initStatusBar();
        // Pads the title bar down by the status bar's height, since this page has no standard
        // title bar.
        homeTitleLl.setPadding(0, getStatusBarHeight(), 0, 0);
        startCountdown(ohSeeTv);
    }

    /**
     * 开始倒计时
     *
     * @param Customview 传过来的view组件，最终更新的View
     */
    public void startCountdown(TextView Customview) {
        // With a null view, no timer starts and the page stays open.
        if (Customview == null) {
            return;
        }
        countdownView = Customview;

        countdownView.getContext();
        // 如果是正在进行的旧的则停止掉旧的，再从头开始，防止出现重叠的情况
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        //再次创建计数器的实例
        countdownTimer = new SkipCountdownTimer(3 * 1000, 1 * 1000);
        //手动开始计算器
        countdownTimer.start();
        // 重置倒计时结束标记
        finished = false;
    }

    /**
     * 倒计时计数器
     */
    public class SkipCountdownTimer extends CountDownTimer {

        public SkipCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // millisUntilFinished 还剩下多少毫秒
        @Override
        public void onTick(long millisUntilFinished) {
            if (finished || countdownView == null || !ViewUtils3.isViewAtTop(countdownView)) {
                return;
            }
            // Integer division rounds down: 2990 ms gives 2, shown as "2s". Anything under 1000 ms
            // gives 0, and the text is left unchanged.
            long second = millisUntilFinished / 1000;
            if (second > 0) {
                countdownView.setText("该页面" + second + "s后自动跳转");
            }
        }

        // 计时结束后
        @Override
        public void onFinish() {
            // The view is null after detachment, and in that case the page is not finished from
            // here.
            if (countdownView == null) {
                return;
            }
            countdownView.setText("");
            // Closes the page before marking the countdown finished.
            GateOpeningActivity.this.finish();
            finished = true;
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    /**
     * 窗口分离时清除静态变量，防止内存泄漏
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This cancels the timer and clears the static references.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownView != null) {
            countdownView = null;
        }
    }

}

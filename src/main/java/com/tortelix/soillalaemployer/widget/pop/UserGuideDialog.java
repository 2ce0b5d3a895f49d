/*
 * Shows a user guide whose confirm view stays disabled through a 60 second countdown, then enables
 * it. initViews passes the view to startCountDown, which keeps it and the timer in static fields
 * shared by every instance; onDetachedFromWindow cancels the timer and clears both. Each tick
 * updates the label while the countdown is unfinished. onFinish restyles and enables the view, and
 * a click then notifies the listener and dismisses.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.util.ClickUtils;

/**
 * @desc 用户使用指南弹框
 */
public class UserGuideDialog extends BaseDialog {
    @BindView(R.id.back_tv)
    TextView backTv;
    /**
     * Set by onFinish and reset by startCountDown; once true, ticks stop changing the label.
     */
    private boolean finished = false;
    public static ReadCountDownTimer countDownTimer;
    private OnConfirmListener confirmListener;
    private static TextView readButton;

    public UserGuideDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        show();
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        // Not clickable until the countdown ends; onFinish turns clicks back on.
        backTv.setClickable(false);
        startCountDown(backTv);
    }

    @OnClick({R.id.back_tv})
    public void onViewClicked(View view) {
        // Clicks that ClickUtils judges too soon after the previous one are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.back_tv) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        }

    }
    
    /**
     * Inner rather than static, so it reads the finished flag of the dialog that created it.
     */
    public class ReadCountDownTimer extends CountDownTimer {

        public ReadCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!finished) {
                if (readButton != null && ViewUtils3.isViewAtTop(readButton)) {
                    // Shows whole seconds left, rounded down: 45,300 ms remaining shows 45s.
                    readButton.setText("我已阅读（" + millisUntilFinished / 1000 + "s）");
                }
            }
        }

        @Override
        public void onFinish() {
            if (null == readButton) {
                return;
            }
            readButton.setText("我已阅读");
            readButton.setEnabled(true);
            readButton.setClickable(true);
            readButton.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
            readButton.setTextColor(ViewUtils3.getColorCompat(readButton.getContext(), R.color.color_3D414C));
            finished = true;
        }
    }

    public void startCountDown(TextView button) {
        if (button == null) return;
        button.setEnabled(false);
        readButton = button;
        Context context = button.getContext();
        // A timer started by an earlier dialog is cancelled first, since both share this static
        // field.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new ReadCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
        finished = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This cancels the timer and drops the static references.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (null != readButton) {
            readButton =null;
        }
    }

    /**
     * The listener is optional; without it a click only dismisses.
     */
    public void setOnClickConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_guide;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isWindowAnimated() {
        return false;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}

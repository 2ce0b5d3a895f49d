/*
 * Shows itself from the constructor. mode holds the choice, and selectMode keeps it and the two
 * check boxes in step. Tapping a row only changes the choice. The confirm button dismisses and
 * reports the current mode, and the close icon dismisses and calls onClose.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.CheckBox;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

/**
 * 选择付款方式：0 余额立即付款，1 线下付款（先下单）。打开时勾选当前方式；确定回调所选方式，关闭回调 onClose。
 */
public class ChoosePaymentModeDialog extends BaseDialog {

    /**
     * Only 0 or 1 once initViews has run, and it changes with every row tap until confirm is
     * pressed.
     */
    private int mode;
    private PaymentModeListener listener;
    private CheckBox balanceCb;
    private CheckBox offlineCb;

    public interface PaymentModeListener {
        void onConfirm(int mode);

        void onClose();
    }

    public ChoosePaymentModeDialog(@NonNull Context context, int mode) {
        super(context);
        this.mode = mode;
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_payment_mode;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initViews() {
        balanceCb = findViewById(R.id.cb_balance);
        offlineCb = findViewById(R.id.cb_offline);
        // Any value other than 0 opens on offline, so 2 or -1 both become 1.
        selectMode(mode == 0 ? 0 : 1);
        findViewById(R.id.rl_balance).setOnClickListener(v -> selectMode(0));
        findViewById(R.id.rl_offline).setOnClickListener(v -> selectMode(1));
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm(mode);
            }
        });
    }

    private void selectMode(int mode) {
        this.mode = mode;
        // Both boxes are set every time, so exactly one is checked.
        balanceCb.setChecked(mode == 0);
        offlineCb.setChecked(mode == 1);
    }

    public void setOnClickConfirmListener(PaymentModeListener listener) {
        this.listener = listener;
    }
}

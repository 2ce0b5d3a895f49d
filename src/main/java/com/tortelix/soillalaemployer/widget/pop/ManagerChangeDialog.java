/*
 * Non-cancelable notice dialog whose single OK button runs an optional confirm callback and then
 * dismisses the dialog.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

public class ManagerChangeDialog extends BaseDialog {

    private OnConfirmListener listener;

    public ManagerChangeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // Back presses and outside taps do not close the dialog, so tv_ok is the button that
        // dismisses it.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_manager_change;
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // A null listener is skipped, so the dialog still closes when setOnClick was never called.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public void setOnClick(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}

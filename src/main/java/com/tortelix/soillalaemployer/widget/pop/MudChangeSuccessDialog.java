/*
 * Shows a non-cancelable dialog as soon as it is built, and its OK button calls an optional
 * confirm listener and then dismisses the dialog.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

public class MudChangeSuccessDialog extends BaseDialog {


    @BindView(R.id.tv_ok)
    TextView tvOk;

    private OnConfirmListener listener;

    public MudChangeSuccessDialog(@NonNull Context context) {
        super(context);
        // Because show() runs in the constructor, callers attach the listener to a dialog that is
        // already visible.
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mud_change_success;
    }

    @Override
    protected void initViews() {
        setCancelable(false);
    }


    /**
     * The listener runs before dismiss. With no listener set, the button only closes the dialog.
     */
    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        if (null != listener) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * Replaces any earlier listener, and passing null turns the callback off.
     */
    public void setOnClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

}

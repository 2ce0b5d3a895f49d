/*
 * Centered, non-animated dialog with a single back button; tapping it calls an optional
 * ConfirmListener and then closes the dialog. The dialog shows itself in the constructor, so the
 * listener is attached afterwards through setOnClickConfirmListener.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.lorvinix.util.ClickUtils;

public class StatementAdvancPaymentDialog extends BaseDialog {

    private ConfirmListener listener;


    public StatementAdvancPaymentDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        show();
    }


    @Override
    protected void initViews() {
        // Outside taps do not close this dialog.
        setCanceledOnTouchOutside(false);
    }


    @OnClick(R.id.back_tv)
    public void onViewClicked(View view) {
        // Returns early when ClickUtils.isFastClick reports true, so that tap has no effect.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.back_tv:
                // The listener is optional; with none set the dialog still closes.
                if (listener != null) listener.onConfirm();
                dismiss();
                break;
        }
    }


    public void setOnClickConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_statement_payment;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isWindowAnimated() {
        return false;
    }


    public interface ConfirmListener {
        void onConfirm();
    }
}

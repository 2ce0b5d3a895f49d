/*
 * Two-button confirmation dialog whose message and confirm label can be replaced after it is
 * bound. The constructor shows it, and touches outside it do not close it. Each button tap, unless
 * ignored as a fast repeat, is reported to the optional OnActionListener and then closes the
 * dialog. The other interface declared here is not used by this class.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.lorvinix.util.ClickUtils;

/**
 * 取消订单的提示确认弹窗
 */

public class CancleOrderFalsifyTipDialog extends BaseDialog {


    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    /**
     * Optional; when it is null, either button just closes the dialog.
     */
    private OnActionListener listener;

    public CancleOrderFalsifyTipDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancle_order_falsify_tip;
    }

    @Override
    protected void initViews() {
        // Outside touches are ignored, but the back key can still cancel the dialog, and that path
        // calls no listener method.
        setCanceledOnTouchOutside(false);
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public TextView getContentTv() {
        // Returns the bound view, or null before binding and after unbind.
        if (contentTv != null) return contentTv;
        return null;
    }

    public void setContent(String text) {
        // Empty text keeps whatever the layout shows. Non-empty text also forces the view visible,
        // in case the layout starts it hidden.
        if (!TextUtils.isEmpty(text) && contentTv != null) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(text);
        }
    }

    public void setConfirmText(String text) {
        if (!TextUtils.isEmpty(text) && contentTv != null) {
            // The confirm label is made visible as well as changed, so a layout that hides it by
            // default shows it once a label is given.
            sureTv.setVisibility(View.VISIBLE);
            sureTv.setText(text);
        }
    }

    @OnClick({R.id.cancel_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        // A fast repeat tap returns before the switch, so neither the listener nor dismiss runs
        // for it.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.cancel_tv:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.sure_tv:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Dismiss comes after the callback, so the listener runs while the dialog is still
        // showing.
        dismiss();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * onCancel here means the cancel button was tapped, not that the dialog was cancelled by back
     * or an outside touch.
     */
    public interface OnActionListener {
        void onCancel();

        void onConfirm();
    }
}

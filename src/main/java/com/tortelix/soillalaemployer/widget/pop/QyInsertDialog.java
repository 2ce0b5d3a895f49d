/*
 * Shows a confirmation dialog on construction that cannot be cancelled; its confirm view dismisses
 * it and then notifies the listener given to setOnClick, if any.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

/**
 * 企业邮箱充值信息提交成功：创建即显示，点"确定"关闭并回调 OnConfirmListener。
 */
public class QyInsertDialog extends BaseDialog {

    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public QyInsertDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_qy_insert;
    }

    @Override
    protected void initViews() {
        // Turning cancelation off leaves the confirm view as the user's only way to close it, so
        // apart from dismiss calls made in code every close reaches the confirm callback.
        setCancelable(false);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
    }

    public void setOnClick(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}

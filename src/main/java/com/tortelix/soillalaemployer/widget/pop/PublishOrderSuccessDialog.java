/*
 * Shows a success dialog on construction with two actions, view order and add manager. Each action
 * dismisses the dialog and then calls the matching method of the listener passed to
 * setOnClickListener.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.lorvinix.util.ClickUtils;

/**
 * 发布订单成功：可以查看订单或去添加管理员。创建即显示，返回键和点外部都不能关闭。
 */
public class PublishOrderSuccessDialog extends BaseDialog {

    private OnOrderSuccessListener listener;

    public interface OnOrderSuccessListener {
        void onViewOrder();

        void onAddManager();
    }

    public PublishOrderSuccessDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_publish_order_success;
    }

    @Override
    protected void initViews() {
        // With cancelable off, neither the back key nor an outside touch can close it, so one of
        // the two actions is the only way out for the user.
        setCancelable(false);
        findViewById(R.id.tv_view_order).setOnClickListener(v -> {
            // Returns before dismissing when ClickUtils.isFastClick() is true, so such a tap
            // neither closes the dialog nor calls back.
            if (ClickUtils.isFastClick()) return;
            dismiss();
            if (listener != null) {
                listener.onViewOrder();
            }
        });
        findViewById(R.id.tv_add_manager).setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            dismiss();
            if (listener != null) {
                listener.onAddManager();
            }
        });
    }

    /**
     * Passing null is allowed; both actions then only dismiss.
     */
    public void setOnClickListener(OnOrderSuccessListener listener) {
        this.listener = listener;
    }
}

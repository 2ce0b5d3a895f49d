/*
 * Bottom-anchored, animated dialog with two rows. Firing the driver dismisses the dialog and then
 * calls the registered MoreClickListener, while cancel only dismisses.
 */
package com.tortelix.soillalaemployer.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.lorvinix.util.ClickUtils;

/**
 * 订单车辆的"更多"操作（底部弹出）：解雇车主、取消。调用 show() 才显示。
 */
public class MoreDialog extends BaseDialog {

    private MoreClickListener listener;

    public interface MoreClickListener {
        void onFireDriver();
    }

    public MoreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_more;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.tv_fire_driver).setOnClickListener(v -> {
            // A tap that ClickUtils.isFastClick reports as fast is dropped before the dismiss or
            // the callback runs.
            if (ClickUtils.isFastClick()) return;
            dismiss();
            // With no listener set, the tap only closes the dialog.
            if (listener != null) {
                listener.onFireDriver();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnClickListener(MoreClickListener listener) {
        // Holds one listener, and a later call replaces it.
        this.listener = listener;
    }
}

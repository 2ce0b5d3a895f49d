/*
 * Shows a fixed explanatory dialog as soon as it is constructed; its single acknowledge view only
 * dismisses it and reports nothing back to the caller.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

/**
 * 预冻结金额说明：创建即显示，点"我知道了"关闭。
 */
public class PreFreezeBalanceTipDialog extends BaseDialog {

    public PreFreezeBalanceTipDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pre_freeze_balance_tip;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}

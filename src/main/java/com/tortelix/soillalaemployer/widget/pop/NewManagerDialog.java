/*
 * Shows a non-cancelable notice that fills in a manager's name and an account in parentheses, and
 * its only button dismisses it. The caller must call show().
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

/**
 * 新增项目经理的弹窗
 */

public class NewManagerDialog extends BaseDialog {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Empty defaults. Note that the constructor overwrites them even with null.
     */
    private String name = "";
    private String account = "";

    public NewManagerDialog(@NonNull Context context, String name, String account) {
        super(context);
        this.name = name;
        this.account = account;
    }


    @Override
    protected void initViews() {
        setCancelable(false);
        // A null or empty value leaves the layout's own text. An account "abc" is shown as
        // "(abc)".
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
        if (!TextUtils.isEmpty(account)) {
            tvAccount.setText("(" + account + ")");
        }

    }

    @OnClick(R.id.tv_ok)
    public void onClick() {
        // The tap is reported to no listener, so it only closes the dialog.
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_manager;
    }
}

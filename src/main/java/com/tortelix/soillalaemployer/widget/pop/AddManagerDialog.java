/*
 * Dialog showing a newly created manager's account, password, name and phone, closed with a single
 * button. The caller sets a listener with setOnClick. The listener's onPrepare is called during
 * initViews, and its onConfirm when the button is pressed.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

public class AddManagerDialog extends BaseDialog {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.tv_manager_phone)
    TextView tvManagerPhone;
    @BindView(R.id.tv_view_order)
    TextView tvViewOrder;

    private AddManagerListener listener;
    private boolean showViewOrder;

    public AddManagerDialog(@NonNull Context context, boolean showViewOrder) {
        super(context);
        this.showViewOrder = showViewOrder;
    }

    @Override
    protected void initViews() {
        // The back button can't close this dialog, so pressing the button is the path that reaches
        // onConfirm.
        setCancelable(false);
        // setOnClick must be called before initViews runs, because listener is called here without
        // a null check.
        listener.onPrepare();
        // The constructor flag picks the button label: view-order text when true, acknowledgement
        // text otherwise.
        tvViewOrder.setText(showViewOrder ? "查看订单" : "知道了");
    }

    public void setAccount(String account) {
        tvAccount.setText(account);
    }

    public void setPassword(String password) {
        tvPassword.setText(password);
    }

    public void setManagerName(String managerName) {
        tvManagerName.setText(managerName);
    }

    public void setManagerPhone(String managerPhone) {
        tvManagerPhone.setText(managerPhone);
    }

    @OnClick(R.id.tv_view_order)
    public void onViewClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    public void setOnClick(AddManagerListener addManagerListener) {
        this.listener = addManagerListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_manager;
    }

    public interface AddManagerListener {
        void onPrepare();

        void onConfirm();
    }
}

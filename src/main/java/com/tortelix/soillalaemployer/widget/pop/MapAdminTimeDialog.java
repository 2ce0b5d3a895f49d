/*
 * Shows a notice dialog that cannot be cancelled; its OK view reports a confirmation to the
 * registered listener and then closes the dialog.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

public class MapAdminTimeDialog extends BaseDialog {
    private AdminTimeConfirmListener listener;
    public MapAdminTimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_map_admin_time;
    }

    @Override
    protected void initViews() {
        // Back presses and outside touches cannot close the dialog, so the OK view is its way out.
        setCancelable(false);
    }

    public void setOnClick(AdminTimeConfirmListener listener){
        this.listener = listener;
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // The dialog is dismissed only when a listener is registered; with none set, tapping OK
        // has no effect.
        if (listener!=null){
            listener.onConfirm();
            dismiss();
        }
    }

    public interface AdminTimeConfirmListener{
        void onConfirm();
    }
}

/*
 * A dialog that cannot be cancelled and whose OK view notifies a TimeConfirmListener. Unlike
 * MapAdminTimeDialog, it never closes itself, so it stays open after onConfirm unless the caller
 * dismisses it.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

public class MapTimeDialog extends BaseDialog {
    private TimeConfirmListener listener;
    public MapTimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_map_time;
    }

    @Override
    protected void initViews() {
        setCancelable(false);
    }

    public void setOnClick(TimeConfirmListener listener){
        this.listener = listener;
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // With no listener registered, a tap does nothing.
        if (listener!=null){
            listener.onConfirm();
        }
    }

    public interface TimeConfirmListener{
        void onConfirm();
    }
}

/*
 * A bottom-anchored, animated dialog that shows a car number on its delete view and reports that
 * number to a listener when the delete view is tapped. The cancel view and the delete view both
 * dismiss the dialog. Only a delete tap reaches the listener. Like the other dialogs here, it
 * shows itself from the constructor.
 */
package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

public class DeleteCarDialog extends BaseDialog {
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    private String carNumber;
    private DeleteConfirmListener listener;

    public DeleteCarDialog(@NonNull Context context, String carNumber, DeleteConfirmListener listener) {
        super(context);
        // Both fields are set before show() so they exist before the dialog appears.
        this.carNumber = carNumber;
        this.listener = listener;
        show();
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_delete_car;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initViews() {
        // The delete view's text is the car number itself, so the user can see which car the tap
        // will remove.
        deleteTv.setText(carNumber);
    }

    @OnClick({R.id.delete_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        // Any click other than delete_tv, here cancel_tv, skips the listener. Both clicks end in
        // dismiss().
        if (view.getId() == R.id.delete_tv) {
            listener.onDeleteConfirmed(carNumber);
        }
        dismiss();
    }

    public interface DeleteConfirmListener {
        void onDeleteConfirmed(String carNumber);
    }
}

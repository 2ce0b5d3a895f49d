/*
 * Asks the user to confirm a phone number in a centered, non-animated dialog that appears as soon
 * as it is constructed. The caller fills in the number with setPhone. The sure button calls the
 * OnConfirmListener and then closes the dialog, while the cancel button only closes it.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

public class ConfirmPhoneDialog extends BaseDialog {
    private Context mContext;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.cancels_tv)
    TextView cancelsTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    private OnConfirmListener listener;

    public ConfirmPhoneDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        show();
    }

    @Override
    protected void initViews() {

    }

    public void setPhone(String phone) {
        phoneTv.setText(phone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_phone;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isWindowAnimated() {
        return false;
    }

    @OnClick({R.id.cancels_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancels_tv:
                this.dismiss();
                break;

            case R.id.sure_tv:
                // This runs before dismiss(), so the callback sees the dialog still open. The
                // listener is called without a null check, so the constructor must receive a
                // non-null one.
                this.listener.onConfirm();
                this.dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}

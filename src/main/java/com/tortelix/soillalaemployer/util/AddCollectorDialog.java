/*
 * A centred, non-animated dialog that asks for a phone number and hands it to the caller's
 * listener. It shows itself as soon as it is constructed, so callers do not call show(). Cancel
 * only dismisses. Confirm reads the phone field and, only when the field is non-empty, calls the
 * listener and then dismisses. An empty entry leaves the dialog open with no message.
 */
package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

public class AddCollectorDialog extends BaseDialog {

    private Context context;
    private PhoneNumberListener listener;

    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.cancels_tv)
    TextView cancelsTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    private String mobilePhoneNumber;

    /**
     * The context and listener are stored before show(), so they are in place before the dialog
     * can be seen or clicked.
     */
    public AddCollectorDialog(@NonNull Context context, PhoneNumberListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        show();
    }

    @Override
    protected boolean isWindowAnimated() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_collector;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.cancels_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancels_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                mobilePhoneNumber = EditTextUtils.getText(phoneNumEt);
                // An empty or null entry returns without dismissing, so the listener never
                // receives an empty number.
                if (TextUtils.isEmpty(mobilePhoneNumber)) {
                    return;
                }
                // The listener must be non-null by the time confirm is tapped. It is called before
                // dismiss().
                listener.onPhoneNumberConfirmed(mobilePhoneNumber);
                dismiss();
                break;
        }
    }

    public interface PhoneNumberListener {
        void onPhoneNumberConfirmed(String phoneNumber);
    }
}

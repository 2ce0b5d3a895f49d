/*
 * Confirmation dialog for calling one phone number. The constructor shows it, and then setPhone
 * stores the number and displays it after a label in the content view. The call button dials that
 * stored number and closes the dialog, and cancel only closes it.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;

/**
 * 拨打电话提示
 */

public class CallPhoneDialog extends BaseDialog {

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.content)
    TextView content;

    /**
     * Number dialed by the call button; it is written only by setPhone and is null until that
     * succeeds.
     */
    private String phoneNumber;

    public CallPhoneDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    protected void initViews() {
    }


    public void setPhone(String phone) {
        // The number is stored only together with the displayed text. If content is not bound,
        // neither changes, and a later call dials the previously stored value.
        if (content != null) {
            phoneNumber = phone;
            content.setText("联系电话 ：" + phone);
        }
    }

    @OnClick({R.id.cancel, R.id.call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.call:
                // Unlike the driver dialog, the number comes from the field, not from the view's
                // text; dialing happens before dismiss.
                AccountHelper.dialPhone(context, phoneNumber);
                dismiss();
                break;
        }
    }
}

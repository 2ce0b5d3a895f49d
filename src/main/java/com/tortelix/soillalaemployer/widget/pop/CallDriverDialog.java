/*
 * Bottom-anchored dialog that offers to dial a driver's number. The constructor shows the dialog
 * at once, and the caller then passes the number through setCallNumber. A tap on the number row
 * dials the text currently shown in that row and then closes the dialog, while the cancel row only
 * closes it.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;

/**
 * 拨打司机电话的底部弹窗
 */

public class CallDriverDialog extends BaseDialog {

    @BindView(R.id.call_number)
    TextView callNumber;

    public CallDriverDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_call_driver;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }


    @OnClick({R.id.call_number, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_number:
                // Dials the trimmed text of the number view rather than a stored field, so the
                // number dialed is whatever the view shows, including the layout's default text if
                // setCallNumber never changed it.
                AccountHelper.dialPhone(context, callNumber.getText().toString().trim());
                break;
        }
        // Runs after the switch for both bound ids, so the cancel row and the number row both
        // close the dialog.
        dismiss();
    }

    public void setCallNumber(String driverNumber) {
        // An empty number, or a view that is not bound yet, leaves the current text unchanged.
        if (!TextUtils.isEmpty(driverNumber) && callNumber != null) {
            callNumber.setText(driverNumber);
        }
    }
}

/*
 * Asks for the login password and hands it to a callback. initViews sets the confirm view's state,
 * then adds a text watcher that recomputes that state after every edit. The confirm view is
 * enabled only when the trimmed input has at least six characters. Confirm passes the trimmed
 * password to the callback and dismisses; cancel just dismisses.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.ViewUtils3;

public class VerifyLoginPasswordDialog extends BaseDialog {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.cancels_tv)
    TextView cancelsTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    
    /**
     * Context used to resolve the confirm view's colors.
     */
    private Context dialogContext;
    
    private OnPasswordConfirmListener callback;

    /**
     * callback is used on confirm without a null check, so one must be supplied.
     */
    public VerifyLoginPasswordDialog(@NonNull Context context, OnPasswordConfirmListener callback) {
        super(context);
        this.dialogContext = context;
        this.callback = callback;
        show();
    }

    @Override
    protected void initViews() {
        // Runs once before any typing, so an empty field starts with a grey, unclickable confirm
        // view.
        updateSureButton();
        addTextWatcher();
    }

    private void addTextWatcher() {
        //添加密码格式监听
        pswEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the cursor at the end after each change, wherever the edit was made.
                pswEt.setSelection(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSureButton();
            }
        });
    }

    /**
     * 更新确认按钮的状态
     */
    private void updateSureButton() {
        // Spaces at either end are ignored: '  abc12 ' trims to 5 characters and stays disabled,
        // while 'abc123' enables the view.
        String trim = pswEt.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            sureTv.setTextColor(ViewUtils3.getColorCompat(dialogContext, R.color.color_D8D8D8));
            sureTv.setClickable(false);
        } else {
            if (trim.length() >= 6) {
                sureTv.setTextColor(ViewUtils3.getColorCompat(dialogContext, R.color.color_ff9402));
                sureTv.setClickable(true);
            } else {
                sureTv.setTextColor(ViewUtils3.getColorCompat(dialogContext, R.color.color_D8D8D8));
                sureTv.setClickable(false);
            }

        }
    }

    @OnClick({R.id.cancels_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancels_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                // Rechecks only that the trimmed text is non-empty before passing it on.
                String pwd = pswEt.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    return;
                }
                // The callback fires before dismiss and receives the trimmed text.
                callback.onPasswordConfirm(pwd);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_verify_login_password;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isWindowAnimated() {
        return false;
    }
    
    /**
     * Receives the trimmed password once confirm is tapped.
     */
    public interface OnPasswordConfirmListener {
        void onPasswordConfirm(String password);
    }
}

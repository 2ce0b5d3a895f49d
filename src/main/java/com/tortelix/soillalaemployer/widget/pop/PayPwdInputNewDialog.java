/*
 * Collects a six-digit payment password in a single code view instead of six separate boxes. The
 * keyboard listener adds each digit to the list and a masked digit to psw, and on delete it
 * removes the last of each. When psw reports six characters of content, the stored digits are
 * joined, passed to onComplete, and the dialog dismisses. The close icon sends onCancel, and the
 * forget link opens IdentityCheckActivity and dismisses.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.view.activity.account.IdentityCheckActivity;
import com.tortelix.soillalaemployer.util.KeyboardHelper;
import com.tortelix.soillalaemployer.widget.SmsCodeView;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Password dialog that uses SmsCodeView for the masked display and KeyboardHelper for input.
 * The real digits are kept in pwdDigits.
 */
public class PayPwdInputNewDialog extends BaseDialog {
    @BindView(R.id.close_im)
    ImageView closeIm;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.psw)
    SmsCodeView psw;
    private PwdInputListener pwdInputListener;
    /**
     * The constructor's context, used for the Activity cast and for starting
     * IdentityCheckActivity.
     */
    android.content.Context hostContext;
    private KeyboardHelper keyboardHelper;

    private ArrayList<String> pwdDigits;

    public PayPwdInputNewDialog(@NonNull Context context) {
        super(context);
        this.hostContext = context;
        show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_pwd_input_new;
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        // Recreated here, so the digit list starts empty each time initViews runs.
        pwdDigits = new ArrayList<>();

        psw.setTextContentChange(new SmsCodeView.OnCodeChangeListener() {
            @Override
            public void onCodeChanged(String content) {
                // Completion depends on psw's content length, not on pwdDigits.size(). onInput and
                // onDelete update both, so the two stay the same length. For example, the digits
                // 1,2,3,4,5,6 give "123456". dismiss() runs at six characters even when no
                // listener is set.
                if (content.length() == 6) {
                    if (pwdInputListener != null) {
                        StringBuilder passwordBuilder = new StringBuilder();
                        Iterator<String> it = pwdDigits.iterator();
                        while (it.hasNext()) {
                            String number = it.next();
                            passwordBuilder.append(number);
                        }
                        pwdInputListener.onComplete(passwordBuilder.toString());
                    }
                    dismiss();
                }
            }
        });

        // The null check keeps an existing keyboardHelper, and its listener, if initViews runs
        // again. The cast requires an Activity context.
        if (keyboardHelper == null) {
            keyboardHelper = new KeyboardHelper((Activity) hostContext, keyboardView);
            keyboardHelper.setKeyboardListener(new KeyboardHelper.KeyboardListener() {
                @Override
                public void onInput(String digit) {
                    pwdDigits.add(digit);
                    psw.appendMaskedDigit(digit);
                }

                @Override
                public void onDelete() {
                    psw.deleteDigit();
                    // The guard makes a delete with nothing entered harmless. With "1","2","3"
                    // stored, a delete leaves "1","2".
                    if (!pwdDigits.isEmpty()) {
                        pwdDigits.remove(pwdDigits.size() - 1);
                    }
                }
            });
        }

    }

    @OnClick({R.id.close_im, R.id.forget_pwd})
    public void onViewClicked(View view) {

        // Rapid repeated taps, as reported by ClickUtils.isFastClick(), are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.close_im:
                if (pwdInputListener != null) {
                    pwdInputListener.onCancel();
                }
                dismiss();
                break;
            // Unlike the close path, this sends no onCancel, yet the dialog still dismisses after
            // starting the activity.
            case R.id.forget_pwd:
                Intent intent = new Intent(hostContext, IdentityCheckActivity.class);
                hostContext.startActivity(intent);
                dismiss();
                break;
        }
    }

    public void setOnPwdInputListener(PwdInputListener pwdInputListener) {
        this.pwdInputListener = pwdInputListener;
    }


    public interface PwdInputListener {
        void onComplete(String passward);

        void onCancel();
    }
}

/*
 * Shows a dialog with the total, the fee and the amount after the fee, and collects a six-digit
 * payment password from a custom keyboard. Each key press adds the raw digit to pwdDigits and a
 * masked digit to the SmsCodeView. When the view's content reaches six characters, the joined
 * digits go to PasswordListener and the dialog closes. The forgot-password link opens
 * IdentityCheckActivity.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.view.activity.account.IdentityCheckActivity;
import com.tortelix.soillalaemployer.util.KeyboardHelper;
import com.tortelix.soillalaemployer.widget.SmsCodeView;
import com.lorvinix.util.ClickUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/*需要输入支付密码的布局*/
public class PayPwdDialog extends BaseDialog {
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.actual_money)
    TextView actualMoney;
    @BindView(R.id.charge_money)
    TextView chargeMoney;
    @BindView(R.id.sms_code_view)
    SmsCodeView psw;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;

    /**
     * Raw digits in entry order; psw shows only masked digits, so the password is rebuilt from
     * this list.
     */
    private ArrayList<String> pwdDigits;
    private KeyboardHelper keyboardHelper;
    private String totalAmount;
    private String chargeFee;
    private PasswordListener pwdListener;

    /**
     * totalAmount and chargeFee must be numeric strings, because initViews parses both with
     * Double.valueOf.
     */
    public PayPwdDialog(@NonNull Context context, String totalAmount, String chargeFee) {
        super(context);
        this.totalAmount = totalAmount;
        this.chargeFee = chargeFee;
        show();
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        pwdDigits = new ArrayList<>();

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        money.setText("¥" + decimalFormat.format(Double.valueOf(totalAmount)));
        chargeMoney.setText("¥" + decimalFormat.format(Double.valueOf(chargeFee)));
        // Example: total "100" and fee "0.6" show ¥100.00, ¥0.60 and ¥99.40.
        double realPay = Double.valueOf(totalAmount) - Double.valueOf(chargeFee);
        actualMoney.setText("¥" + decimalFormat.format(realPay));

        psw.setTextContentChange(new SmsCodeView.OnCodeChangeListener() {
            @Override
            public void onCodeChanged(String currentPsw) {
                // Fires on the sixth character; the digits are joined, for example
                // "1","2","3","4","5","6" into "123456", and the dialog is dismissed even when no
                // listener is set.
                if (currentPsw.length() == 6) {
                    if (pwdListener != null) {
                        StringBuilder sb = new StringBuilder();
                        for (String s : pwdDigits) {
                            sb.append(s);
                        }
                        pwdListener.onPasswordInput(sb.toString());
                    }
                    dismiss();
                }
            }
        });
        // The helper is created only once, and its constructor needs context to be an Activity.
        if (keyboardHelper == null) {
            keyboardHelper = new KeyboardHelper((Activity) context, keyboardView);
            keyboardHelper.setKeyboardListener(new KeyboardHelper.KeyboardListener() {
                @Override
                public void onDelete() {
                    psw.deleteDigit();
                    // Deleting with nothing entered leaves the list untouched.
                    if (!pwdDigits.isEmpty()) {
                        pwdDigits.remove(pwdDigits.size() - 1);
                    }
                }

                @Override
                public void onInput(String digit) {
                    // The raw digit is recorded before the masked digit is appended, so the list
                    // is already complete when the view reports six characters.
                    pwdDigits.add(digit);
                    psw.appendMaskedDigit(digit);
                }
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_pwd;
    }

    @OnClick({R.id.forget_pwd, R.id.close})
    public void onViewClicked(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.forget_pwd:
                // 忘记密码 重置密码
                Intent intent = new Intent(context, IdentityCheckActivity.class);
                context.startActivity(intent);
                break;
        }
        // Both the forgot-password link and the close button end by dismissing the dialog.
        dismiss();
    }

    public void setPwdListener(PasswordListener pwdListener) {
        this.pwdListener = pwdListener;
    }

    public interface PasswordListener {
        void onPasswordInput(String password);
    }
}

/*
 * Collects a six-digit SMS code through a custom on-screen keyboard and six single-character text
 * slots, and shows the phone number partly masked. initViews starts the resend countdown on the
 * get-code text. It also wires KeyboardHelper so that each key press calls appendDigit or
 * deleteDigit. Those methods fill or clear the slots in order and then report the whole current
 * code through PwdInputListener.onPwdChanged. The same listener is told when the user asks for a
 * new code or closes the dialog. The constructor shows the dialog itself.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.KeyboardHelper;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.lorvinix.util.ClickUtils;

/**
 * @description 短信验证码
 */
public class EnterCodeDialog extends BaseDialog {
    @BindView(R.id.close_im)
    ImageView closeIm;
    @BindView(R.id.hint)
    TextView hint;
    /**
     * The six slot TextViews are filled left to right by appendDigit and emptied right to left by
     * deleteDigit; no other method writes to them.
     */
    @BindView(R.id.firstEdit)
    TextView firstEdit;
    @BindView(R.id.first_line)
    View firstLine;
    @BindView(R.id.secondEdit)
    TextView secondEdit;
    @BindView(R.id.second_line)
    View secondLine;
    @BindView(R.id.thirdEdit)
    TextView thirdEdit;
    @BindView(R.id.third_line)
    View thirdLine;
    @BindView(R.id.fouthEdit)
    TextView fouthEdit;
    @BindView(R.id.fouth_line)
    View fouthLine;
    @BindView(R.id.fifthEdit)
    TextView fifthEdit;
    @BindView(R.id.fifth_line)
    View fifthLine;
    @BindView(R.id.sixEdit)
    TextView sixEdit;
    @BindView(R.id.sixth_line)
    View sixthLine;
    @BindView(R.id.pwd_input_ll)
    LinearLayout pwdInputLl;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;

    /**
     * Must be at least nine characters long, because initViews masks the characters at indices 3
     * to 8; a shorter number makes substring throw.
     */
    private String phone;
    /**
     * Receives every code change, resend request and close; without it, the get-code tap does
     * nothing.
     */
    private PwdInputListener pwdInputListener;
    KeyboardHelper keyboardHelper;
    AccountHelper.CodeCountDown codeTimer;

    public EnterCodeDialog(@NonNull Context context, String phone) {
        super(context);
        this.phone = phone;
        show();
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        // Replaces the characters at indices 3 to 8 with six asterisks, so "13812345678" becomes
        // "138******78". replace swaps every occurrence of that six-character run, not just the
        // one at index 3.
        hint.setText(phone.replace(phone.substring(3, 9),"******"));
        AccountHelper.startCountdown(getCode);
        // The context must be an Activity, or this cast throws ClassCastException.
        keyboardHelper = new KeyboardHelper((Activity) context, keyboardView);
        keyboardHelper.setKeyboardListener(new KeyboardHelper.KeyboardListener() {

            @Override
            public void onDelete() {
                deleteDigit();
            }

            @Override
            public void onInput(String s) {
                appendDigit(s);
            }
        });
    }

    /**
     * 添加数字
     */
    public void appendDigit(String value) {
        // Returns early once the bindings have been cleared, so a key press arriving after unbind
        // does nothing.
        if (firstEdit == null) return;
        // Fills the first empty slot from left to right. When all six are filled, the digit is
        // dropped, but the listener is still told the unchanged code. A slot holding only
        // whitespace counts as empty, because of trim.
        if (TextUtils.isEmpty(firstEdit.getText().toString().trim())) {
            firstEdit.setText(value);
        } else if (TextUtils.isEmpty(secondEdit.getText().toString().trim())) {
            secondEdit.setText(value);
        } else if (TextUtils.isEmpty(thirdEdit.getText().toString().trim())) {
            thirdEdit.setText(value);
        } else if (TextUtils.isEmpty(fouthEdit.getText().toString().trim())) {
            fouthEdit.setText(value);
        } else if (TextUtils.isEmpty(fifthEdit.getText().toString().trim())) {
            fifthEdit.setText(value);
        } else if (TextUtils.isEmpty(sixEdit.getText().toString().trim())) {
            sixEdit.setText(value);
        }
        notifyPwdChanged();
    }

    /**
     * 删除数字
     */
    public void deleteDigit() {
        // Uses the same guard as appendDigit, against key presses that arrive after the views have
        // been released.
        if (firstEdit == null) return;
        // Clears the last filled slot, scanning from the sixth back to the first; if no slot is
        // filled, nothing changes, but the listener is still notified.
        if (!TextUtils.isEmpty(sixEdit.getText().toString().trim())) {
            sixEdit.setText("");
        } else if (!TextUtils.isEmpty(fifthEdit.getText().toString().trim())) {
            fifthEdit.setText("");
        } else if (!TextUtils.isEmpty(fouthEdit.getText().toString().trim())) {
            fouthEdit.setText("");
        } else if (!TextUtils.isEmpty(thirdEdit.getText().toString().trim())) {
            thirdEdit.setText("");
        } else if (!TextUtils.isEmpty(secondEdit.getText().toString().trim())) {
            secondEdit.setText("");
        } else if (!TextUtils.isEmpty(firstEdit.getText().toString().trim())) {
            firstEdit.setText("");
        }
        notifyPwdChanged();
    }

    private void notifyPwdChanged() {
        // Joins the six slots in order, so typing 4 then 7 sends "47" and a full entry sends six
        // characters.
        StringBuilder pwd = new StringBuilder()
                .append(firstEdit.getText()).append(secondEdit.getText()).append(thirdEdit.getText())
                .append(fouthEdit.getText()).append(fifthEdit.getText()).append(sixEdit.getText());
        if (pwdInputListener != null) {
            pwdInputListener.onPwdChanged(pwd.toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_enter_code;
    }

    @OnClick({R.id.close_im, R.id.get_code})
    public void onViewClicked(View view) {
        // A tap that ClickUtils.isFastClick() reports as too fast is dropped, so one quick double
        // tap cannot request two codes.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.get_code:
                // Without a listener, the tap neither restarts the countdown nor asks for a new
                // code.
                if (pwdInputListener != null) {
                    AccountHelper.startCountdown(getCode);
                    pwdInputListener.onResendCode();
                }
                break;
            case R.id.close_im:
                // onClose runs before dismiss, and the dialog closes even when no listener is set.
                if (pwdInputListener != null) {
                    pwdInputListener.onClose();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnPwdInputListener(PwdInputListener pwdInputListener) {
        this.pwdInputListener = pwdInputListener;
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.setOnDismissListener(listener);
    }

    public interface PwdInputListener {

        /**
         * Receives the digits entered so far after every key press, from an empty string up to six
         * characters.
         */
        void onPwdChanged(String value);

        /**
         * Called right after the countdown on the get-code text has been restarted.
         */
        void onResendCode();

        /**
         * Called just before the dialog dismisses itself from the close icon.
         */
        void onClose();
    }
}

/*
 * A bottom-anchored payment confirmation dialog that shows itself on construction, fills its
 * amount, title and masked phone texts from a PayInformation, and hands user actions to a
 * ConfirmListener. initViews dismisses at once when no PayInformation was given. Payment type 0
 * shows the total minus 2 as the received amount and shows the close icon. Type 1 hides both
 * breakdown texts and the close icon. Clicks pass a fast-click guard first. Close then reports
 * onCancel and dismisses, get-code starts a countdown and asks for a code, and confirm forwards
 * the type, code and password only when both inputs are non-empty.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.MoneyFormatter;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.lorvinix.util.ClickUtils;

/**
 * @Description: 支付确认对话框
 */
public class PayConfirmDialog extends BaseDialog {
    PayInformation payInfo;
    /**
     * Compared with payInfo.getPayInformation() in initViews, and passed unchanged to onConfirm as
     * payType.
     */
    public static final int TYPE_ACCOUNT_PAY = 0;

    public static final int TYPE_CODE_PAY = 1;

    public static final int MODE_CODE = 1;

    public static final int MODE_ACCOUNT = 0;

    @BindView(R.id.close_im)
    ImageView closeIm;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.actual_amount)
    TextView actualAmount;
    @BindView(R.id.service_charge)
    TextView serviceCharge;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.hint_ll)
    LinearLayout hintLl;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.code_ll)
    LinearLayout codeLl;
    @BindView(R.id.get_code)
    View getCode;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.pwd_ll)
    LinearLayout pwdLl;
    @BindView(R.id.pwd)
    View pwd;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.confirm)
    CardView confirm;

    private ConfirmListener confirmListener;


    /**
     * The constructor calls show() itself after storing payInfo, so callers only build the dialog
     * and register the listener.
     */
    public PayConfirmDialog(@NonNull Context context, PayInformation payInfo) {
        super(context);
        this.payInfo = payInfo;
        this.context = context;
        show();
    }

    @Override
    protected void initViews() {
        // Touches outside the dialog do not close it, so it closes only through the close icon or
        // dismiss.
        setCanceledOnTouchOutside(false);
        if (payInfo == null) {
            dismiss();
            return;
        }
        pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Places the cursor after any text already in the password field.
        pwdEt.setSelection(pwdEt.getText().toString().trim().length());

        Double totalAccount = Double.parseDouble(payInfo.getTotalAmount());
        // 手机号中间六位以星号显示
        hint.setText(payInfo.getMobilePhone().replace(payInfo.getMobilePhone().substring(3, 9), "******"));
        if (payInfo.getPayInformation() == TYPE_ACCOUNT_PAY) {
            // The display value is the total minus 2: a total of "100.00" parses to 100.0 and
            // shows 98.0 through MoneyFormatter.
            Double revenueAmount = Double.parseDouble("" + (totalAccount - 2));
            actualAmount.setText("" + "到账金额：" + MoneyFormatter.format(revenueAmount + ""));
            closeIm.setVisibility(View.VISIBLE);
        } else if (payInfo.getPayInformation() == TYPE_CODE_PAY) {
            actualAmount.setVisibility(View.GONE);
            serviceCharge.setVisibility(View.GONE);
            closeIm.setVisibility(View.GONE);
        }

        money.setText(MoneyFormatter.format(totalAccount + ""));
        title.setText(payInfo.getTitle());
    }

    @OnClick({R.id.close_im, R.id.get_code_tv, R.id.confirm})
    public void onViewClicked(View viewId) {
        // Rapid repeated taps are ignored for all three buttons.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (viewId.getId()) {
            case R.id.close_im:
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
                dismiss();
                break;
            case R.id.get_code_tv:
                // With no listener registered, no countdown starts either, so the button stays
                // usable.
                if (confirmListener != null) {
                    AccountHelper.startCountdown(getCodeTv);
                    confirmListener.onGetCode();
                }
                break;
            case R.id.confirm:
                // An empty code or password returns silently and leaves the dialog open.
                String code = EditTextUtils.getVerifyCode(codeEt);
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                String pwd = EditTextUtils.getPassword(pwdEt);
                if (TextUtils.isEmpty(pwd)) {
                    return;
                }
                if (confirmListener != null) {
                    // Confirming does not dismiss the dialog; the listener decides when to close
                    // it.
                    confirmListener.onConfirm(payInfo.getPayInformation(), code, pwd);
                }
                break;
        }

    }

    public void setOnClickConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_confirm;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    public interface ConfirmListener {
        void onConfirm(int payType, String code, String pwd);

        void onGetCode();

        void onCancel();
    }
}

/*
 * Runs a two-step check before a pay-password screen, using one activity in two modes chosen by
 * the "isSMS" extra. Identity mode compares the entered name and ID number with the session's
 * person info. On a match, it starts a second instance of this activity in SMS mode and passes on
 * the name and idCard. SMS mode sends a code to the session's phone, then submits the name, ID,
 * phone and code. A successful submit opens PayPwdSettingActivity with type 4 and the code. Event
 * code 102 finishes any instance that receives it.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

public class PayCheckActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.get_check_code_tv1)
    TextView getCheckCodeTv1;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * False when the extra is absent, which selects identity mode.
     */
    private boolean isSms;

    private String name;

    private String idCard;

    private String code;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        // When there is no intent, all four fields keep their defaults: identity mode, with null
        // name, idCard and code.
        if (getIntent() != null) {
            isSms = getIntent().getBooleanExtra("isSMS", false);
            name = getIntent().getStringExtra("name");
            idCard = getIntent().getStringExtra("idCard");
            code = getIntent().getStringExtra("code");
        }
        setupPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_check;
    }

    private void setupPage() {
        // Both modes reuse the same two inputs: phoneEt holds the phone number or the real name,
        // and pswEt holds the SMS code or the ID number.
        String title = isSms ? "短信验证" : "身份验证";
        ViewUtils3.setupToolbar(this, toolbar, title, true);
        setViewVisible(getCheckCodeTv1, isSms);
        loginTv.setText("下一步");
        if (isSms) {
            EditTextUtils.setPhoneInputType(phoneEt);
            pswEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            EditTextUtils.bindCodeButton(phoneEt, getCheckCodeTv1);
            EditTextUtils.limitPhoneLength(phoneEt);
            setupSmsMode();
        } else {
            EditTextUtils.setRealNameInput(phoneEt);
            if (AppSession.getPersonInfo() != null) {
                String realName = AppSession.getPersonInfo().getRealName();
                // The hint shows the session's real name passed through maskName.
                phoneEt.setHint(EditTextUtils.maskName(realName));
            }
            EditTextUtils.setIdCardInput(pswEt);
            setupIdentityMode();
        }
    }

    @OnClick({R.id.get_check_code_tv1, R.id.login_tv})
    public void OnClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.get_check_code_tv1:
                sendCheckCode();
                break;
            case R.id.login_tv:
                // One button is shared by both steps, so the mode picks which check runs.
                if (isSms) {
                    verifyCodeAndNext();
                } else {
                    verifyIdentity();
                }
                break;
        }

    }

    private void sendCheckCode() {
        String phoneText = EditTextUtils.getPhoneText(phoneEt);
        if (TextUtils.isEmpty(phoneText)) {
            return;
        }
        // The phone number must exactly equal the phone stored in the session before a code is
        // sent.
        if (!TextUtils.equals(phoneText, AppSession.getPersonInfo().getPhone())) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        // The countdown starts before the request goes out. The callback below is empty, so the
        // countdown keeps running whatever the response.
        AccountHelper.startCountdown(getCheckCodeTv1);
        ViewUtils3.sendCodeByPhone(viewModel, phoneText, 7, result -> {

        });
    }


    private void verifyIdentity() {
        name = EditTextUtils.getNameText(phoneEt);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // nullToEmpty turns a missing stored name into "". Because the entered name is already
        // known to be non-empty, it then fails the comparison.
        if (!TextUtils.equals(name, ClickUtils.nullToEmpty(AppSession.getPersonInfo().getRealName()))) {
            ToastUtils.showShortToast("请输入正确的姓名");
            return;
        }
        idCard = EditTextUtils.getIdCardText(pswEt);
        if (TextUtils.isEmpty(idCard)) {
            return;
        }
        if (!TextUtils.equals(idCard, ClickUtils.nullToEmpty(AppSession.getPersonInfo().getCardCode()))) {
            ToastUtils.showShortToast("请输入正确的身份证号");
            return;
        }
        // This identity-mode instance is not finished here. It stays open until an event with code
        // 102 reaches it.
        Intent intent = new Intent(activity, PayCheckActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idCard", idCard);
        intent.putExtra("isSMS", true);
        startActivity(intent);
    }


    private void verifyCodeAndNext() {
        String phoneText = EditTextUtils.getPhoneText(phoneEt);
        if (TextUtils.isEmpty(phoneText)) {
            return;
        }
        String codeText = EditTextUtils.getCodeText(pswEt);
        if (TextUtils.isEmpty(codeText)) {
            return;
        }
        HashMap<String, Object> codeParams = new HashMap<>();
        // idCard and name come from the extras set by the identity step. When SMS mode is opened
        // without them, they are sent as null.
        codeParams.put("cardCode", idCard);
        codeParams.put("code", codeText);
        codeParams.put("phone", phoneText);
        codeParams.put("realName", name);
        codeParams.put("payPwdType", 2);
        // The callback ignores the result's content and always opens the password-setting screen
        // when it is invoked.
        viewModel.request(viewModel.getApiService().verifyPayPasswordForUser(AppSession.getCachedValue(), codeParams), (ValueCallback<Object>) result -> {
            Intent intent = new Intent(this, PayPwdSettingActivity.class);
            intent.putExtra("type", 4);
            intent.putExtra("code", codeText);
            startActivity(intent);
        });
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        if (event.getCode() == 102) {
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void showError(String error) {
        // Errors are shown as a short toast, with the text passed through getErrorMessage.
        ToastUtils.showShortToast(getErrorMessage(error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with AccountHelper.startCountdown in sendCheckCode and runs after the base
        // onDestroy.
        AccountHelper.clearCountdownView();
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    private void setupSmsMode() {

    }

    private void setupIdentityMode() {

    }
}

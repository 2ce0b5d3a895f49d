/*
 * Verifies the user's name, ID card number, phone and an SMS code before opening
 * PayPwdSettingActivity to set the pay password. The phone is prefilled from AppSession.
 * get_check_code_tv starts a countdown and requests a code, and sure_amend_tv sends all the
 * entered values to verifyPayPasswordForUser. A text callback keeps idCardNumber in step with the
 * ID box. Event-bus codes 102 or 1042 close the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.view.activity.setting.PayPwdSettingActivity;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * @描述: 修改支付密码前的信息验证页面
 */
public class IdentityCheckActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.add_card_tips_tv)
    TextView addCardTipsTv;
    @BindView(R.id.admin_name_et)
    EditText adminNameEt;
    @BindView(R.id.id_card_et)
    EditText idCardEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.icon_tv)
    ImageView iconTv;
    @BindView(R.id.check_code_et)
    EditText checkCodeEt;
    @BindView(R.id.line_v_iv)
    ImageView lineVIv;
    @BindView(R.id.get_check_code_tv)
    TextView getCheckCodeTv;
    @BindView(R.id.sure_amend_tv)
    TextView sureAmendTv;

    String pendingText = "";
    /**
     * Null until the ID box text first changes. It is submitted as cardCode exactly as stored.
     */
    String idCardNumber;//暂存身份证

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_check;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loadManager.showContent();
        setBackIcon(R.mipmap.back);
        setTitleText("身份认证");
        sureAmendTv.setText("下一步");

        // These filters from EditTextUtils limit what the name, ID and code boxes accept.
        EditTextUtils.applyNameFilter(adminNameEt);
        EditTextUtils.applyIdCardFilter(idCardEt);
        EditTextUtils.applyCodeFilter(checkCodeEt);

        EditTextUtils.bindTextChange(idCardEt, (ValueCallback<String>) s -> idCardNumber = s);
        setupViews();

        // The session phone is filled in after setup, and focus moves to the code box so the user
        // can enter the code next.
        phoneEt.setText(AppSession.getPersonInfo().getPhone());
        checkCodeEt.requestFocus();
    }

    private void setupViews(){
    }

    @OnClick({R.id.get_check_code_tv, R.id.sure_amend_tv})
    public void onClick(View view) {
        // Fast repeated taps are ignored before either action runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.get_check_code_tv://获取验证码
                requestCheckCode();
                break;
            case R.id.sure_amend_tv://下一步
                submitVerification();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestCheckCode() {
        EditTextUtils.resetError(idCardEt);
        String phone = EditTextUtils.getTrimmedText(phoneEt);
        // With an empty phone nothing happens: no countdown starts and no code is sent.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The countdown starts before the request and does not depend on its outcome.
        AccountHelper.startCountdown(getCheckCodeTv);
        ViewUtils3.sendCodeByPhone(viewModel, phone, 7, res -> {
        });
    }

    /**
     * 提交下一步
     */
    private void submitVerification() {
        // Only phone and code are checked for emptiness. Name and ID card number are sent even
        // when empty or null.
        String phone = EditTextUtils.getTrimmedText(phoneEt);
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        String code = EditTextUtils.getCheckCode(checkCodeEt);

        if (TextUtils.isEmpty(code)) {
            return;
        }

        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("phone", phone);
        params.put("realName", EditTextUtils.getTrimmedText(adminNameEt));
        params.put("cardCode", idCardNumber);
        // The code is checked together with the same phone it was sent to, and with the entered
        // name and ID card, all as they are at submit time.
        params.put("payPwdType", 1);
        // On success, ViewUtils3.checkConfirm(context) must return true before
        // PayPwdSettingActivity opens; otherwise nothing more happens. This screen stays open
        // until event 102 or 1042 arrives.
        viewModel.request(viewModel.getApiService().verifyPayPasswordForUser(AppSession.getCachedValue(), params), (ValueCallback<Object>) res -> {
            if (!ViewUtils3.checkConfirm(context)) {
                return;
            }
            openActivity(PayPwdSettingActivity.class);
        });
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (message != null){
            int eventCode = message.getCode();
            // A null message and any other code leave the screen open.
            if (eventCode == 102 || eventCode == 1042){
                finish();
            }
        }
    }
}

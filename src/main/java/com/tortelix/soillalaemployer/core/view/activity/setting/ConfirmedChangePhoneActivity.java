/*
 * Lets the signed-in user enter a new phone number. It shows the current number from AppSession,
 * validates the input and submits it through the view model's modifyInfo. The modify-result
 * observer builds a ConfirmPhoneDialog whose confirm action opens VerifyChangePhoneActivity with
 * the password from the psw extra and the new number. newPhone is the state shared between the
 * click handler and the observer.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.StringUtils;
import com.tortelix.soillalaemployer.widget.pop.ConfirmPhoneDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * 修改手机号：输入并确认新手机号
 */
public class ConfirmedChangePhoneActivity extends AbsLifecycleActivity<PersonInforViewModel> {
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.consent_and_regist_tv)
    TextView consentAndRegistTv;
    /**
     * From the psw extra; null if absent. It is only forwarded on confirm.
     */
    private String password;
    /**
     * Set on every submit, including to "" when validation fails. The dialog's confirm reads it at
     * that moment, so it carries the latest value.
     */
    private String newPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmed_change_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusBar.init();
        setTitleText("");
        if (getIntent() != null) {
            password = getIntent().getStringExtra("psw");
        }
        showCurrentPhone();
    }

    private void showCurrentPhone() {
        // AppSession.getPersonInfo() must be non-null by the time this screen opens.
        phoneTv.setText(AppSession.getPersonInfo().getPhone());
    }

    protected boolean isFeatureEnabled() {
        return true;
    }


    @OnClick(R.id.consent_and_regist_tv)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) return;
        // An empty result means validation failed and the toast has already been shown, so nothing
        // is sent.
        newPhone = getValidatedPhone(phoneNumEt);
        if (TextUtils.isEmpty(newPhone)) return;
        HashMap<String, Object> args = new HashMap<>();
        args.put("newPhone", newPhone);
        // The request map carries only newPhone; the first argument comes from
        // AppSession.getCachedValue().
        viewModel.modifyInfo(AppSession.getCachedValue(), args);
    }

    public String getTrimmedText(TextView tv) {
        // A null view yields "", which callers treat the same as no input.
        if (tv == null) return "";
        return tv.getText().toString().trim();
    }

    /**
     * Returns the trimmed number, or "" after a toast. Empty input is reported before the format
     * check. Example: " 13912345678 " becomes "13912345678" if isMobile accepts it.
     */
    public String getValidatedPhone(EditText phoneEt) {
        String phone = getTrimmedText(phoneEt);
        Context context = phoneEt.getContext();
        if (TextUtils.isEmpty(phone)) {
            ClickUtils.showToast(context, "请输入手机号");
            return "";
        }
        if (!ClickUtils.isMobile(phone)) {
            ClickUtils.showToast(context, "输入的手机号无效，请确定后重试");
            return "";
        }
        return phone;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each emission of getModifyResult builds a fresh dialog. The value is cast to BaseBean
        // before it is passed on.
        viewModel.getModifyResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object result) {
                showConfirmDialog((BaseBean) result);
            }

            public void showConfirmDialog(@Nullable BaseBean bean) {
                ConfirmPhoneDialog dialog = new ConfirmPhoneDialog(activity, new ConfirmPhoneDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Forwards the same psw value this screen received, together with the
                        // newPhone current at confirm time.
                        Intent intent = new Intent(activity, VerifyChangePhoneActivity.class);
                        intent.putExtra("psw", password);
                        intent.putExtra("newPhone", newPhone);
                        activity.startActivity(intent);
                    }
                });
                dialog.setPhone(newPhone);
            }

        });
    }
}

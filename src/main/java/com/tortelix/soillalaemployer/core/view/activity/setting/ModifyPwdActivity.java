/*
 * Lets a logged-in user change the password by entering the old one and the new one twice, or move
 * to the forget-password flow. onViewClicked checks the three boxes with
 * EditTextUtils.checkPassword against the stored phone number and requires both new entries to
 * match. After a simplicity check it sends a reset request through LoginViewModel.forgetPassword.
 * The observer on the forget-password result then logs out, finishes the activity stack and jumps
 * to the login screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.vm.LoginViewModel;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ActivityStack;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * @desc : 修改密码
 */
public class ModifyPwdActivity extends AbsLifecycleActivity<LoginViewModel> {


    @BindView(R.id.old_psw_et)
    EditText oldPswEt;
    @BindView(R.id.new_psw_et)
    EditText newPswEt;
    @BindView(R.id.new_pwd_again)
    EditText againPswEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText(getResources().getString(R.string.modify_pwd));
    }


    @OnClick({R.id.tv_forget_pass_word, R.id.sure_tv})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick are routed here.
        int id = view.getId();
        switch (id) {
            case R.id.tv_forget_pass_word:
                PhoneUtils.openLoginOrForgetPassword(context, false, false);
                break;
            case R.id.sure_tv:
                // isFastClick gates only the submit path, so a burst of taps sends a single
                // request.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The session phone number, passed through nullToEmpty, goes to each checkPassword
                // call and into the request.
                String phone = ClickUtils.nullToEmpty(UserSessionManager.getInstance.getUserInfo(this).getPhone());
                // An empty result from checkPassword stops the flow. The checks run old, then new,
                // then the repeat, so the first failing box ends it.
                String oldPswStr = EditTextUtils.checkPassword(oldPswEt, phone);
                if (TextUtils.isEmpty(oldPswStr)) {
                    return;
                }
                String newPswStr = EditTextUtils.checkPassword(newPswEt, phone);
                if (TextUtils.isEmpty(newPswStr)) {
                    return;
                }
                String againPswStr = EditTextUtils.checkPassword(againPswEt, phone);
                if (TextUtils.isEmpty(againPswStr)) {
                    return;
                }
                // Compares the values returned by checkPassword, not the raw box text.
                if (TextUtils.equals(newPswStr, againPswStr)) {
                    // The new password is re-read from its box and trimmed for the simplicity
                    // test, while the request sends newPswStr.
                    newPassword = newPswEt.getText().toString().trim();
                    if (EditTextUtils.isSimplePassword(newPassword)) {
                        // When isSimplePassword flags the password, the request is built only in
                        // this dialog's confirm callback. Its cancel callback clears both
                        // new-password boxes.
                        CommonHintDialog dialog = new CommonHintDialog(activity);
                        dialog.setContent(getString(R.string.pwd_easy_hint));
                        dialog.setCancelText("不修改");
                        dialog.setConfirmText("修改密码");
                        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                showLoading();
                                HashMap<String, Object> params = new HashMap<>();
                                // clientType 2 and resetType 1 are fixed values built the same way
                                // in both branches, so a change to one branch must be copied to
                                // the other.
                                params.put("clientType", 2);
                                params.put("deviceId", DeviceUtils.getDeviceId(context));
                                params.put("oldPwd", oldPswStr);
                                params.put("pwd", newPswStr);
                                params.put("phone", phone);
                                params.put("resetType", 1);
                                // The result is delivered through getForgetPasswordResult, which
                                // dataObserver observes.
                                viewModel.forgetPassword(null, params);
                            }

                            @Override
                            public void onCancel() {
                                newPswEt.setText("");
                                againPswEt.setText("");
                            }
                        });
                    } else {
                        showLoading();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("clientType", 2);
                        params.put("deviceId", DeviceUtils.getDeviceId(context));
                        params.put("oldPwd", oldPswStr);
                        params.put("pwd", newPswStr);
                        params.put("phone", phone);
                        params.put("resetType", 1);
                        viewModel.forgetPassword(null, params);
                    }
                } else {
                    ToastUtils.showShortToast("两次新密码不一致");
                }

                break;
        }
    }


    /**
     * Written only by onViewClicked, just before the simplicity check.
     */
    private String newPassword;

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The entity is never read, so any emitted value ends the session.
        viewModel.getForgetPasswordResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onResult((BaseBean) o);
            }

            public void onResult(@Nullable BaseBean entity) {
                ToastUtils.showShortToast("修改密码成功，请重新登录");
                // Runs in this order: log out, finish the stacked activities, then open login with
                // the current activity as the starting context.
                AccountHelper.logout(context);
                ActivityStack.getInstance().finishAll();
                CommonUtilsKt.jumpToLogin(activity);
            }
        });
    }
}

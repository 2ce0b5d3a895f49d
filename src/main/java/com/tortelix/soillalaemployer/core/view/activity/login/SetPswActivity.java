/*
 * Lets a signed-in user set a login password. The password and its repeat are checked against the
 * stored phone number and compared with each other. A weak password gets a warning dialog, and the
 * value is then sent to LoginViewModel.changePhone together with the user id. When the view
 * model's change-phone LiveData reports success, the phone number and password held in fields are
 * saved with the returned login info, and the user is sent to HomePageActivity. Pressing back
 * leaves for the login screen rather than the previous one.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.vm.LoginViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 设置登录密码
 */
public class SetPswActivity extends AbsLifecycleActivity<LoginViewModel> {

    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.psw_again_et)
    EditText pswAgainEt;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.set_psw_rl)
    RelativeLayout setPswRl;
    /**
     * Filled by submitPassword and read later in the success observer, so both must be set before
     * a response arrives.
     */
    private String phoneNumber, password;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        hideTitleBar();
        setupListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_psw;
    }

    private void setupListeners() {
        setStatusHeight(setPswRl);
        // Click handling is wired here rather than in the generated binding, which binds only
        // fields.
        loginTv.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()){return;}
            submitPassword();
        });
    }

    /**
     * 提交密码设置
     */
    private void submitPassword() {
        // Without stored user info the method returns with no message. Without a phone number it
        // shows a toast.
        UserInfo2 userInfo = UserSessionManager.getInstance.getUserInfo(context);
        if (userInfo == null) {
            return;
        }
        phoneNumber = ClickUtils.nullToEmpty(userInfo.getPhone());
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShortToast("数据异常，手机号为空");
            return;
        }
        // The phone number is passed to the validator, along with the prompt for an empty field
        // and the message for the 6-20 letters-or-digits rule. An empty return stops the
        // submission.
        String password = EditTextUtils.validateInput(
                pswEt,
                phoneNumber,
                "请设置登录密码",
                "登录密码密码由6-20位字母或数字组合"
        );
        if (TextUtils.isEmpty(password)) {
            return;
        }
        String confirmPassword = EditTextUtils.validateInput(
                pswAgainEt,
                phoneNumber,
                "请再次输入登录密码",
                "确认登录密码密码由6-20位字母或数字组合"
        );
        if (TextUtils.isEmpty(confirmPassword)) {
            return;
        }
        if (!TextUtils.equals(password, confirmPassword)) {
            ToastUtils.showShortToast("两次输入的密码不一致，请修改后再提交！");
            return;
        }
        // The field keeps the trimmed text of the first box. That trimmed text is what the
        // weakness check sees and what gets saved on success, while the request itself sends the
        // validated local value.
        this.password = pswEt.getText().toString().trim();
        if (EditTextUtils.isPasswordWeak(this.password)) {
            CommonHintDialog dialog = new CommonHintDialog(activity);
            dialog.setContent(getString(R.string.pwd_easy_hint));
            dialog.setCancelText("不修改");
            dialog.setConfirmText("修改密码");
            // Confirming goes ahead with the weak password. Cancelling clears both boxes so the
            // user starts over.
            dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    showLoading();
                    HashMap<String, Object> params = new HashMap<>();
                    // Inside the listener, password is the local validated value, which shadows
                    // the field of the same name.
                    params.put("pwd", password);
                    params.put("userId", UserSessionManager.getInstance.getUserId(context));
                    //开始请求
                    viewModel.changePhone(AppSession.getCachedValue(), params);
                }

                @Override
                public void onCancel() {
                    pswEt.setText("");
                    pswAgainEt.setText("");
                }
            });
        } else {
            showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("pwd", password);
            params.put("userId", UserSessionManager.getInstance.getUserId(context));
            //开始请求
            viewModel.changePhone(AppSession.getCachedValue(), params);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getChangePhoneInfo().observe(this, loginInfo -> {
            ToastUtils.showShortToast("设置密码成功！");
            //保存登录信息
            AccountHelper.saveLoginInfo(context,phoneNumber, password,loginInfo);
            goToHome();
        });
    }

    /**
     * Back opens the login screen and closes this one, rather than returning to the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        CommonUtilsKt.jumpToLogin(activity);
        finish();
    }

    private void goToHome() {
        // Posts an event with code 1043 before opening the home page, then closes this screen.
        EventBus.getDefault().post(new EventMessage(1043));
        openActivity(HomePageActivity.class);
        finish();
    }
}

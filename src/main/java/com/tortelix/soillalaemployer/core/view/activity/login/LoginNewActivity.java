/*
 * Runs a login screen with a password mode and an SMS-code mode that share one login button.
 * switchLoginMode swaps the visible inputs and tab styles and recomputes whether the button is
 * enabled, and onClick dispatches taps after a fast-click check. Each login path validates its
 * fields, records phone and password on the activity and posts a parameter map to the view model.
 * The result observer then saves the account and opens either a home screen chosen by session role
 * or password setup. Error code 100051 offers a forced login that repeats the same path with
 * forceType 2. An intent flag enables change-account mode, which hides registration, password
 * recovery and the login_rl area and shows a cancel button.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.LoginInfo;
import com.tortelix.soillalaemployer.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.MsgCache;
import com.tortelix.soillalaemployer.core.vm.LoginViewModel;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.MoneyUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.util.msm.QuickLoginHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

public class LoginNewActivity extends AbsLifecycleActivity<LoginViewModel> {

    @BindView(R.id.title_center_tv)
    TextView titleCenterTv;
    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.root_rl)
    RelativeLayout root_rl;

    @BindView(R.id.msm_quick_login_iv)
    ImageView msmQuickLoginIv;
    @BindView(R.id.msm_quick_login_tv)
    TextView msmQuickLoginTv;
    @BindView(R.id.account_login_iv)
    ImageView accountLoginIv;
    @BindView(R.id.account_login_tv)
    TextView accountLoginTv;
    @BindView(R.id.get_check_code_tv1)
    TextView getCheckCodeTv1;
    @BindView(R.id.phone_num_et1)
    EditText phoneNumEt1;
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.rl3)
    LinearLayout rl3;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.psw_iv)
    ImageView pswIv;
    @BindView(R.id.psw11_et)
    EditText psw11Et;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.rl2)
    LinearLayout rl2;
    @BindView(R.id.forget_psw_tv)
    TextView forgetPswTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.login_rl)
    RelativeLayout loginRl;
    @BindView(R.id.skip)
    TextView skip;

    /**
     * Starts false, so the screen opens in password mode; login_tv and showError read it to choose
     * the path.
     */
    private boolean isSmsLoginMode = false;
    /**
     * Toggled by eye_iv and applied to psw11Et through AccountHelper.togglePasswordVisibility;
     * starts false.
     */
    private boolean isPasswordVisible = false;
    /**
     * Taken from the isT extra; when true, showPasswordChangedHint builds the re-login notice.
     */
    private boolean isKickedOut = false;
    /**
     * Comes from the change-account extra or the stored user info, and can stay null when neither
     * supplies a number.
     */
    private String savedPhone;

    QuickLoginHelper quickLoginHelper;

    /**
     * 1 for normal attempts; after the user confirms the kick-out dialog it becomes 2 and stays 2
     * for later attempts from this screen.
     */
    int forceType = 1;
    /**
     * Set from the isChangeAccountLogin extra; it changes the visible controls, the login
     * parameters, the skip behaviour and the success toast.
     */
    boolean isChangeAccount = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        initViews();
    }

    private void initViews() {
        isKickedOut = getIntent().getBooleanExtra("isT", false);
        isChangeAccount = getIntent().getBooleanExtra("isChangeAccountLogin", false);
        // The skip button is hidden by default and only appears, relabelled as cancel, in
        // change-account mode.
        skip.setVisibility(View.GONE);
        if (isChangeAccount) {
            loginRl.setVisibility(View.GONE);
            skip.setVisibility(View.VISIBLE);
            forgetPswTv.setVisibility(View.GONE);
            registerTv.setVisibility(View.GONE);
            skip.setText("取消");
            skip.setTextColor(ContextCompat.getColor(activity, R.color.color_4e556c));
        }
        setStatusHeight(root_rl);
        setVisibleOrInvisible(titleLeftIv, false);
        EditTextUtils.bindCodeButton(phoneNumEt1, getCheckCodeTv1);
        bindInputWatchers();
        // Applies the initial password mode, which also sets the login button state.
        switchLoginMode(isSmsLoginMode);

        // The prefilled number comes from the caller in change-account mode and from the stored
        // session otherwise.
        if (isChangeAccount) {
            savedPhone = getIntent().getStringExtra("changeAccountPhone");
        } else {
            UserInfo2 vo = UserSessionManager.getInstance.getUserInfo(activity);
            if (vo != null) {
                savedPhone = vo.getPhone();
            }
        }

        // Both phone fields get the same number, so either mode starts prefilled.
        fillPhoneNumbers();
        AccountHelper.togglePasswordVisibility(psw11Et, eyeIv, isPasswordVisible);
        showPasswordChangedHint();
    }

    private void fillPhoneNumbers() {
        AccountHelper.setTextSafely(phoneNumEt, savedPhone);
        AccountHelper.setTextSafely(phoneNumEt1, savedPhone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @OnClick({2131298840, 2131296356, 2131297712, 2131297124, R.id.exception_view, 2131298399, 2131297582, 2131297095,
            2131298687})
    public void onClick(View v) {
        // Taps for which ClickUtils.isFastClick returns true are dropped before dispatch.
        if (ClickUtils.isFastClick()) {

            return;
        }
        switch (v.getId()) {
            case R.id.account_login_tv: {
                switchLoginMode(false);
                break;
            }
            case R.id.get_check_code_tv1: {
                requestSmsCode();
                break;
            }
            case R.id.msm_quick_login_tv: {
                switchLoginMode(true);
                break;
            }
            case R.id.eye_iv: {
                isPasswordVisible = !isPasswordVisible;
                AccountHelper.togglePasswordVisibility(psw11Et, eyeIv, isPasswordVisible);
                break;
            }
            case R.id.register_tv:
                // Registration receives the change-account flag as well.
                Intent intent = new Intent(context, RegisterActivity.class);
                intent.putExtra("isChangeAccountLogin",isChangeAccount);
                startActivity(intent);
                break;
            case R.id.login_tv: {
                if (isSmsLoginMode) {
                    // The button runs the login path of the current mode.
                    loginBySmsCode();
                } else {
                    loginByPassword();
                }
                break;
            }
            case R.id.forget_psw_tv: {
                PhoneUtils.openLoginOrForgetPassword(activity, false, false);
                break;
            }
            case R.id.skip: {
                // Outside change-account mode, skipping opens HomePageActivity first; in both
                // cases this screen closes.
                if (!isChangeAccount) {
                    openActivity(HomePageActivity.class);
                }
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    private void bindInputWatchers() {
        // The button starts in its disabled style; the watchers below update it.
        ViewUtils3.setButtonStyleCircle(loginTv, false);
        bindPhonePasswordWatchers(phoneNumEt, psw11Et);
        bindPhonePasswordWatchers(phoneNumEt1, pswEt);
    }

    private void bindPhonePasswordWatchers(EditText phoneEditText, EditText passwordEditText) {
        // isSmsLoginMode is still false when bindInputWatchers runs, so both pairs are bound with
        // true as the third argument.
        MoneyUtils.watchInputs(
                phoneEditText,
                passwordEditText,
                !isSmsLoginMode,
                enabled -> ViewUtils3.setButtonStyleCircle(loginTv, enabled)
        );
    }

    /**
     * SMS mode shows phoneNumEt1, rl2 and the code button with the phone icon; password mode shows
     * phoneNumEt and rl3 with the user icon. Both tab styles and the button state follow the new
     * mode.
     */
    private void switchLoginMode(boolean smsMode) {
        isSmsLoginMode = smsMode;

        setVisibleOrInvisible(getCheckCodeTv1, smsMode);

        setViewVisible(phoneNumEt1, smsMode);
        if (smsMode) {
            phoneIv.setImageResource(R.mipmap.add_manager_phone);
        } else {
            phoneIv.setImageResource(R.mipmap.add_manager_user);

        }
        setViewVisible(phoneNumEt, !smsMode);
        setViewVisible(rl2, smsMode);
        setViewVisible(rl3, !smsMode);

        updateTabStyle(accountLoginTv, accountLoginIv, !smsMode);
        updateTabStyle(msmQuickLoginTv, msmQuickLoginIv, smsMode);
        updateLoginButton();
    }

    private void updateLoginButton() {
        // The enabled state is computed from the pair that is visible in the current mode:
        // phoneNumEt1 with pswEt for SMS, phoneNumEt with psw11Et for password.
        boolean enabled = isSmsLoginMode
                ? EditTextUtils.isFormValid(phoneNumEt1, pswEt, isSmsLoginMode)
                : EditTextUtils.isFormValid(phoneNumEt, psw11Et, isSmsLoginMode);
        ViewUtils3.setButtonStyleCircle(loginTv, enabled);
    }

    private void updateTabStyle(TextView tabTextView, ImageView tabIcon, boolean active) {
        // The active tab gets the darker text colour and a visible icon; the inactive one is
        // dimmed and its icon hidden.
        int textColor = getResColor(active ? R.color.color_333333 : R.color.color_999999);

        setVisibleOrInvisible(tabIcon, active);
        tabTextView.setTextColor(textColor);
    }

    private void underlineText(TextView textView) {
        ViewUtils3.setUnderline(textView);
    }

    private void requestSmsCode() {
        // An empty number is ignored without a message; the current time in milliseconds is passed
        // alongside the parameters.
        String phone = phoneNumEt1.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", 1);
        params.put("codeType", 2);
        params.put("phone", phone);
        long longTime = System.currentTimeMillis();
        viewModel
                .requestVerifyCode(
                        longTime,
                        params
                );
    }

    /**
     * Set by the login methods right before the request so LoginResultObserver can pass them to
     * saveLoginInfo.
     */
    String phone;
    String password;

    private void loginBySmsCode() {
        phone = phoneNumEt1.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String code = EditTextUtils.getVerifyCode(pswEt);
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Loading is shown only after both inputs pass.
        showLoading();
        // In SMS mode the stored password is read from psw11Et, the password-mode field, since
        // pswEt holds the code here.
        password = psw11Et.getText().toString().trim();

        HashMap<String, Object> params = new HashMap<>();
        // loginType is 2 here and 1 in loginByPassword.
        params.put("clientType", 2);
        params.put("deviceId", DeviceUtils.getDeviceId(activity));
        params.put("loginType", 2);
        params.put("verifyCode", code);
        params.put("phone", phone);
        params.put("forceType", forceType);
        // Change-account logins also send the current user id and sign 1.
        if (isChangeAccount) {
            params.put("oldUserId", UserSessionManager.getInstance.getUserId(context));
            params.put("sign", 1);
        }
        viewModel
                .loginWithParams(
                        params
                );
    }

    public void loginByPassword() {
        phone = phoneNumEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The value sent comes from EditTextUtils.getPassword, which also receives the phone,
        // while the copy kept for saving is the field text from getInputText.
        String pwd = EditTextUtils.getPassword(psw11Et, phone);
        if (TextUtils.isEmpty(pwd)) {
            return;
        }
        showLoading();
        password = EditTextUtils.getInputText(psw11Et);
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", 2);
        params.put("deviceId", DeviceUtils.getDeviceId(activity));
        params.put("loginType", 1);
        params.put("password", pwd);
        params.put("phone", phone);
        params.put("forceType", forceType);
        if (isChangeAccount) {
            params.put("oldUserId", UserSessionManager.getInstance.getUserId(context));
            params.put("sign", 1);
        }
        viewModel
                .loginWithParams(
                        params
                );
    }

    private void saveLoginInfo(LoginInfo data, String phone, String password) {
        // A null result or payload stops here without saving or navigation.
        if (data == null) {
            return;
        }
        if (data.getData() == null) {
            return;
        }
        // Example: isEmptyPwd 0 opens SetPswActivity and leaves this screen open; any other value,
        // such as 1, runs onLoginSucceeded, which closes it.
        int empty = data.getData().getIsEmptyPwd();
        // Clears that cache entry to an empty string before the new account is saved.
        CacheHelper.get(context).put("person_nforv_user_bean", "");
        AccountHelper.saveLoginInfo(activity, phone, password, data);
        // 未设置过密码时先去设置密码
        if (empty == 0) {
            openActivity(SetPswActivity.class);
        } else {
            onLoginSucceeded();
        }
    }

    private void onLoginSucceeded() {
        // The message cache is cleared first so the new account starts without old messages.
        MsgCache.getInstance().clearAll();
        // pendingState opens HomePageActivity, roleEmployer opens AdminHomePageActivity and
        // roleAdmin opens AbsorptionHomePageActivity; any other state opens nothing but still
        // shows the toast and closes the screen.
        if (AppSession.sessionState == AppSession.pendingState) {
            openActivity(HomePageActivity.class);
        } else if (AppSession.sessionState == AppSession.roleEmployer) {
            openActivity(AdminHomePageActivity.class);
        } else if (AppSession.sessionState == AppSession.roleAdmin) {
            openActivity(AbsorptionHomePageActivity.class);
        }
        if (isChangeAccount) {
            ToastUtils.show("已切换登录");
        } else {
            ToastUtils.show("登录成功");
        }

        finish();
    }

    public void showPasswordChangedHint() {
        // Only a screen opened with the isT flag builds this notice.
        if (!isKickedOut) {
            return;
        }
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setContent("您的账号在其它设备登录或密码已被修改，请您重新登录！");
        dialog.setCenterText("我知道了");
    }

    public void showLoggedInElsewhereHint(boolean smsMode) {
        // The dialog offers kick-out as its confirm action and cancel-login as its cancel action;
        // the cancel handler does nothing.
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setContent("您的账号已在其他设备登录,请注意账号安全");
        dialog.setConfirmText("踢下线");
        dialog.setCancelText("取消登录");
        // The listener keeps the mode that was current when the error arrived, so the forced retry
        // repeats that same path.
        dialog.setConfirmListener(new KickOutDialogListener(this, smsMode));
    }

    private void loginWithMode(boolean smsMode) {
        if (smsMode) {
            loginBySmsCode();
        } else {
            loginByPassword();
        }
    }

    @Override
    protected void showError(String errorStr) {
        // 100051 shows the kick-out dialog instead of a toast; every other code gets the base
        // handling plus a toast of the parsed message.
        if (getErrorCode(errorStr) == 100051) {
            showLoggedInElsewhereHint(isSmsLoginMode);
        } else {
            super.showError(errorStr);
            ToastUtils.show(getErrorMessage(errorStr));
        }
        // After any error, the quick-login helper is dismissed if one exists.
        if (quickLoginHelper != null) {
            quickLoginHelper.dismiss();
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getParamsLoginInfo().observe(this, new LoginResultObserver(this));
        // Failures from getLoadState go through showError, so error routing stays in one place.
        viewModel.getLoadState().observe(this, new LoginErrorObserver(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the quick-login helper, if any, when the screen is destroyed.
        if (quickLoginHelper != null) {
            quickLoginHelper.release();
            quickLoginHelper = null;
        }
    }

    @Override
    public void handleEvent(EventMessage busEvent) {
        if (busEvent == null) {
            return;
        }
        // Bus event 1043 closes this screen; other codes are ignored.
        if (busEvent.getCode() == 1043) {
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 已在其他设备登录：确认"踢下线"后以 forceType 2 按原方式重新登录，取消则什么也不做
     */
    static final class KickOutDialogListener implements CommonHintDialog.ConfirmListener {
        private final LoginNewActivity activity;
        private final boolean smsMode;

        KickOutDialogListener(LoginNewActivity activity, boolean smsMode) {
            this.activity = activity;
            this.smsMode = smsMode;
        }

        @Override
        public void onConfirm() {
            // The raised forceType is not reset, so later attempts on this screen also force the
            // login.
            activity.forceType = 2;
            activity.loginWithMode(smsMode);
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 登录成功：保存登录信息并进入对应首页（或先去设置密码）
     */
    static final class LoginResultObserver implements Observer<LoginInfo> {
        private final LoginNewActivity activity;

        LoginResultObserver(LoginNewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(LoginInfo loginInfo) {
            // Passes the phone and password captured by the login method that sent this request.
            activity.saveLoginInfo(loginInfo, activity.phone, activity.password);
        }
    }

    /**
     * 登录失败：按错误码处理（100051 弹踢下线提示，其它提示错误信息）
     */
    static final class LoginErrorObserver implements Observer<String> {
        private final LoginNewActivity activity;

        LoginErrorObserver(LoginNewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(String errorStr) {
            activity.showError(errorStr);
        }
    }
}

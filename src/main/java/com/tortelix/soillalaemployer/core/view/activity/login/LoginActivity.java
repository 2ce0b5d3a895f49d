/*
 * Runs the login screen for three flows: normal login, admin login (adminType 1 or 2) and
 * switching to another account. initView reads the launch extras, and setupViews adjusts the
 * layout for those flags. The user then switches between a password form and an SMS code form.
 * Each login builds a parameter map and passes it to LoginViewModel. Results come back through the
 * LiveData observers registered in dataObserver, which save the login and open a home screen
 * chosen by AppSession.sessionState. Errors pass through showError, where one error code opens a
 * dialog that lets the user retry with forceType 2.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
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
import com.tortelix.soillalaemployer.core.data.bean.AppUpdateInfor;
import com.tortelix.soillalaemployer.core.data.bean.CodeInfo;
import com.tortelix.soillalaemployer.core.data.bean.LoginInfo;
import com.tortelix.soillalaemployer.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.MsgCache;
import com.tortelix.soillalaemployer.core.vm.LoginViewModel;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.extend.DoubleChoiceDialog;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.sms.VerifyCodeButton;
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
 * 登录界面
 */

public class LoginActivity extends AbsLifecycleActivity<LoginViewModel> {

    @BindView(R.id.root_rl)
    RelativeLayout root_rl;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.login_rl)
    RelativeLayout loginRl;
    @BindView(R.id.account_login_iv)
    ImageView accountLoginIv;
    @BindView(R.id.account_login_tv)
    TextView accountLoginTv;
    @BindView(R.id.msm_quick_login_iv)
    ImageView msmQuickLoginIv;
    @BindView(R.id.msm_quick_login_tv)
    TextView msmQuickLoginTv;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.psw_iv)
    ImageView pswIv;
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.get_check_code_tv1)
    TextView getCheckCodeTv1;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.forget_psw_tv)
    TextView forgetPswTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.title_center_tv)
    TextView titleCenterTv;
    @BindView(R.id.phone_num_et1)
    EditText phoneNumEt1;
    @BindView(R.id.psw11_et)
    EditText psw11Et;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.rl2)
    LinearLayout rl2;
    @BindView(R.id.rl3)
    LinearLayout rl3;
    @BindView(R.id.ll)
    LinearLayout ll;
    private boolean isMsmLogin = false;//是否是验证码登录
    private boolean isPswEyeOpen = false;//密码是否可见
    private boolean isFromOtherDevice = false;//是否是从其它设备踢下来的
    private VerifyCodeButton checkCodeTimer;
    /**
     * Copied into every login request map. It is raised to 2 only while the kick-offline confirm
     * callback re-runs the login.
     */
    private int forceType = 1;//1=第一次  2=第二次
    /**
     * Set when a login request is built and read later by the login observer, so the saved
     * credentials are always those of the most recent attempt.
     */
    private String loginPhone;
    private String loginPassword;
    private String userPhone;
    @BindView(R.id.tvLoginTitle)
    TextView tvLoginTitle;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvAdminTip)
    TextView tvAdminTip;
    //是否是切换账号登录
    private boolean isChangeAccountLogin;
    private int adminType = 0;//0=普通登录 1=雇主管理员登录 2=消纳场管理员登录

    /**
     * The extra keys written here must match the ones read in initView and fillSavedPhone. The
     * type argument becomes adminType.
     */
    public static void start(Context context, boolean isT, boolean isChangeAccountLogin, String changeAccountPhone, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isT", isT);
        intent.putExtra("isChangeAccountLogin", isChangeAccountLogin);
        intent.putExtra("changeAccountPhone", changeAccountPhone);
        intent.putExtra("adminType", type);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleBar();
        // These flags are read before setupViews because every layout branch in it depends on
        // them.
        isFromOtherDevice = getIntent().getBooleanExtra("isT", false);
        isChangeAccountLogin = getIntent().getBooleanExtra("isChangeAccountLogin", false);
        adminType = getIntent().getIntExtra("adminType", 0);
        setupViews();
        requestAppConfig();
    }

    private void setupViews() {
        // The skip view is hidden by default. Only account switching shows it, relabelled as a
        // cancel button.
        skip.setVisibility(View.GONE);
        if (isChangeAccountLogin) {
            loginRl.setVisibility(View.GONE);
            skip.setVisibility(View.VISIBLE);
            forgetPswTv.setVisibility(View.GONE);
            registerTv.setVisibility(View.GONE);
            skip.setText("取消");
            skip.setTextColor(ContextCompat.getColor(context, R.color.color_4e556c));
        }
        // Runs after the account-switch block, so an admin launch hides loginRl whether or not the
        // user is switching accounts.
        applyAdminMode();
        setStatusHeight(root_rl);
        setViewVisible(titleLeftIv, false);
        EditTextUtils.bindCodeButton(phoneNumEt1, getCheckCodeTv1);
        initInputWatchers();
        // isMsmLogin is still false here, so the screen always opens on the password form.
        setMsmLoginMode(isMsmLogin);
        fillSavedPhone();
        AccountHelper.togglePasswordVisibility(psw11Et, eyeIv, isPswEyeOpen);
        showKickedDialog();
    }

    private void applyAdminMode() {
        // In normal mode the layout is left untouched. adminType 1 gets the employer title and
        // tip, and any other nonzero value, such as 2, gets the second title and tip.
        if (adminType == 0) return;
        loginRl.setVisibility(View.GONE);
        tvLoginTitle.setVisibility(View.VISIBLE);
        tvLoginTitle.setText(adminType == 1 ? R.string.str_employer_admin_login : R.string.str_mub_admin_login);
        rlBottom.setVisibility(View.GONE);
        tvAdminTip.setVisibility(View.VISIBLE);
        tvAdminTip.setText(getString(adminType == 1 ? R.string.str_admin_tip1 : R.string.str_admin_tip2));
        phoneNumEt.setHint(R.string.str_six_num);
    }

    private void fillSavedPhone() {
        UserInfo2 userInfo = UserSessionManager.getInstance.getUserInfo(context);
        // The phone saved in the session is the default. When switching accounts it is replaced by
        // the intent extra, which is null if the extra was not supplied.
        if (userInfo != null) userPhone = userInfo.getPhone();
        if (isChangeAccountLogin) {
            userPhone = getIntent().getStringExtra("changeAccountPhone");
        }
        AccountHelper.fillPhone(phoneNumEt, userPhone);
        AccountHelper.fillPhone(phoneNumEt1, userPhone);
    }


    @OnClick({R.id.account_login_tv, R.id.msm_quick_login_tv, R.id.get_check_code_tv1, R.id.forget_psw_tv, R.id.register_tv, R.id.eye_iv, R.id.skip, R.id.login_tv, R.id.title_left_iv})
    public void onClick(final View view) {
        // Fast repeat clicks are dropped for every bound view before the switch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.account_login_tv:
                setMsmLoginMode(false);
                break;
            case R.id.msm_quick_login_tv:
                setMsmLoginMode(true);
                break;
            case R.id.register_tv:
                Intent intent = new Intent(context, RegisterActivity.class);
                intent.putExtra("isChangeAccountLogin", isChangeAccountLogin);
                startActivity(intent);
                break;
            case R.id.forget_psw_tv:
                PhoneUtils.openLoginOrForgetPassword(context, false, false);
                break;
            case R.id.get_check_code_tv1:
                requestCheckCode();
                break;
            case R.id.eye_iv:
                isPswEyeOpen = !isPswEyeOpen;
                AccountHelper.togglePasswordVisibility(psw11Et, eyeIv, isPswEyeOpen);
                break;
            case R.id.skip:
                // In normal mode, skip opens the home page before closing this screen. In
                // account-switch mode the button reads cancel and only closes the screen.
                if (!isChangeAccountLogin) {
                    openActivity(HomePageActivity.class);
                }
                finish();
                break;
            case R.id.login_tv:
                // The SMS form takes priority. In password mode, admin logins go through
                // checkAdminAndLogin, which may ask for confirmation before sending.
                if (isMsmLogin) loginByCode();
                else {
                    if (adminType == 0) loginByPassword();
                    else checkAdminAndLogin();
                }
                break;
        }
    }

    /**
     * 自动判断登录按钮
     */
    private void initInputWatchers() {
        ViewUtils3.setButtonStyleCircle(loginTv, false);

        watchInputs(phoneNumEt, psw11Et);   // 第一组
        watchInputs(phoneNumEt1, pswEt);    // 第二组
    }

    // 封装单组输入控件绑定逻辑
    private void watchInputs(EditText phone, EditText password) {
        // The count mode is evaluated once for each group, when the watchers are bound. At that
        // point isMsmLogin is still false, so normal mode passes 0 for both groups and admin mode
        // passes 2.
        ViewUtils3.bindEditTextStateByCount(phone, password, adminType > 0 ? 2 : !isMsmLogin ? 0 : 1, hasInput -> {
            boolean canClick = hasInput;

            // 普通登录时需额外判断手机号格式
            if (adminType == 0) {
                String phoneStr = phone.getText().toString().trim();
                canClick = hasInput && viewModel.isPhoneValid(phoneStr);
            }

            ViewUtils3.setButtonStyleCircle(loginTv, canClick);
        });
    }

    /**
     * @param isMsmLogin2 true = 短信验证码登录  false = 密码登录
     */
    private void setMsmLoginMode(boolean isMsmLogin2) {
        // Assigned first because updateLoginButton and later login clicks read the field.
        isMsmLogin = isMsmLogin2;
        // The SMS form shows phoneNumEt1, the code button and rl2, and pairs phoneNumEt1 with
        // pswEt. The password form shows phoneNumEt and rl3, and pairs phoneNumEt with psw11Et.
        // These pairs match the ones given to watchInputs.
        setViewVisible(getCheckCodeTv1, isMsmLogin2);
        setViewVisible(phoneNumEt1, isMsmLogin2);
        if (isMsmLogin2) {
            phoneIv.setImageResource(R.mipmap.add_manager_phone);
        } else {
            phoneIv.setImageResource(R.mipmap.add_manager_user);
        }

        setViewVisible(phoneNumEt, !isMsmLogin2);
        setViewVisible(rl2, isMsmLogin2);
        setViewVisible(rl3, !isMsmLogin2);

        setTabState(accountLoginTv, accountLoginIv, !isMsmLogin2);
        setTabState(msmQuickLoginTv, msmQuickLoginIv, isMsmLogin2);
        // Switching forms changes no text, so the text watchers do not fire and the button state
        // has to be recomputed here.
        updateLoginButton();
    }


    // 封装更新登录按钮的逻辑
    private void updateLoginButton() {
        // Only the pair of fields that is currently visible decides whether the button is enabled.
        boolean isFormValid = isMsmLogin
                ? EditTextUtils.isFormValid(phoneNumEt1, pswEt, isMsmLogin)
                : EditTextUtils.isFormValid(phoneNumEt, psw11Et, isMsmLogin);

        ViewUtils3.setButtonStyleCircle(loginTv, isFormValid);
    }


    /**
     * 切换tab选项样式
     */
    private void setTabState(TextView txtTv, ImageView imgIv, boolean isSelect) {
        int cor = getResColor(isSelect ? R.color.color_333333 : R.color.color_999999);
        //小三角
        setViewVisible(imgIv, isSelect);
        //如果要修改文字及其他请在下面补充
        txtTv.setTextColor(cor);
    }

    /**
     * 检查版本更新
     */
    public void requestAppConfig() {
        // The "" + concatenation turns a null versionName into the string "null" rather than
        // storing a null value.
        String localVerName = DeviceUtils.getPackageInfo2(this).versionName;
        String version = "" + localVerName;
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", version);
        map.put("appClient", 2);
        map.put("isTest", 0);
        // The response arrives through the getAppUpdateInfo observer registered in dataObserver.
        viewModel.checkAppUpdate(AppSession.cachedValue, map);
    }


    private void resetView(TextView tv) {
        ViewUtils3.centerInRelative(tv);
    }


    /**
     * 获取验证码
     */
    private void requestCheckCode() {
        final String phone = phoneNumEt1.getText().toString().trim();
        // An empty phone is ignored silently, while a malformed one shows a toast. Neither case
        // sends a request.
        if (TextUtils.isEmpty(phone))
            return;
        if (!viewModel.isPhoneValid(phone)) {
            ToastUtils.showLongToast("账号格式不正确");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientType", 1);
        map.put("codeType", 2);
        map.put("phone", phone);//手机号
        final long currentTime = System.currentTimeMillis();
        // The countdown is not started here. It starts only when the verify-code observer receives
        // a response, so a failed request leaves the button usable.
        viewModel.requestVerifyCode(currentTime, map);
    }


    /**
     * 验证码登录
     */
    private void loginByCode() {
        loginPhone = phoneNumEt1.getText().toString().trim();
        if (TextUtils.isEmpty(loginPhone)) return;

        String smsCode = EditTextUtils.getTrimmedText(pswEt);
        if (TextUtils.isEmpty(smsCode)) return;

        showLoading();
        // Even in SMS mode, the value saved as the password comes from the hidden password field
        // psw11Et, not from the code.
        loginPassword = psw11Et.getText().toString().trim();

        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", 2);
        params.put("deviceId", DeviceUtils.getDeviceId(context));
        params.put("loginType", 2);
        params.put("verifyCode", smsCode);
        params.put("phone", loginPhone);
        // The int is boxed into the map when put runs. When the confirm callback resets forceType
        // to 1 after this method returns, the map built here still holds 2.
        params.put("forceType", forceType);

        // For an account switch, the request also carries the user id of the current session and
        // sign 1.
        if (isChangeAccountLogin) {
            params.put("oldUserId", UserSessionManager.getInstance.getUserId(context));
            params.put("sign", 1);
        }

        viewModel.loginWithParams(params);
    }

    /**
     * 密码登录
     */
    public void loginByPassword() {
        loginPhone = phoneNumEt.getText().toString().trim();
        if (TextUtils.isEmpty(loginPhone))
            return;
        // If getPasswordValue returns empty, the method returns before the loading indicator
        // appears, so no request is sent.
        String pwd = EditTextUtils.getPasswordValue(psw11Et, loginPhone);
        if (TextUtils.isEmpty(pwd))
            return;
        showLoading();
        // The field text is kept for saving after login, while the request itself carries pwd from
        // getPasswordValue.
        loginPassword = EditTextUtils.getText(psw11Et);
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientType", 2);
        map.put("deviceId", DeviceUtils.getDeviceId(context));//设备号
        map.put("loginType", 1);//登录类型1=密码登录2=手机快捷登陆
        map.put("password", pwd);//密码登录时的密码
        map.put("phone", loginPhone);
        map.put("forceType", forceType);//1=第一次  2=第二次
        //如果是切换账号还要带上老的用户id和是否切换账号
        if (isChangeAccountLogin) {
            map.put("oldUserId", UserSessionManager.getInstance.getUserId(context));
            map.put("sign", 1);
        }
        viewModel.loginWithParams(map);
    }


    /**
     * 保存登录信息并跳转对应首页
     */
    private void handleLoginResult(LoginInfo info, String loginPhone, String loginPassword) {
        // With no response or no data, nothing is saved and the screen stays open.
        if (info == null || info.getData() == null) return;

        // 清除缓存
        CacheHelper.getInstance(context).put("person_nforv_user_bean", "");

        // 保存用户信息
        AccountHelper.saveLoginInfo(context, loginPhone, loginPassword, info);
        // Navigation runs after saveLoginInfo, so routing reads AppSession.sessionState as it
        // stands once the login has been saved.
        navigateAfterLogin();
    }

    private void navigateAfterLogin() {
        MsgCache.getInstance().loadCachedMessages();
        // sessionState is compared with three constants. If none matches, no home screen opens,
        // but the toast and finish still run.
        if (AppSession.sessionState == AppSession.pendingState) {
            openActivity(HomePageActivity.class);
        } else if (AppSession.sessionState == AppSession.roleEmployer) {
            openActivity(AdminHomePageActivity.class);
        } else if (AppSession.sessionState == AppSession.roleAdmin) {
            openActivity(AbsorptionHomePageActivity.class);
        }
        if (isChangeAccountLogin) ToastUtils.showShortToast("已切换登录");
        else ToastUtils.showShortToast("登录成功");
        finish();
    }


    /**
     * 从其它设备踢下来
     */
    public void showKickedDialog() {
        // Runs only when the screen was launched with the isT extra set to true.
        if (!isFromOtherDevice) return;

        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setContent("您的账号在其它设备登录或密码已被修改，请您重新登录！");
        dialog.setCenterText("我知道了");
    }


    /**
     * 弹出其它设备登录弹窗
     */
    public void showOtherDeviceDialog(final boolean isMsmLogin1) {
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setContent("您的账号已在其他设备登录,请注意账号安全");
        dialog.setCancelText("取消登录");
        dialog.setConfirmText("踢下线");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Kicking the other device applies to this one attempt only; later attempts on
                // this screen send forceType 1 again.
                forceType = 2;//踢下线
                // Retries in the mode that was active when the error arrived, because showError
                // passes the isMsmLogin value it had at that moment.
                loginByMode(isMsmLogin1);
                forceType = 1;
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void checkAdminAndLogin() {
        String phone = phoneNumEt.getText().toString().trim();
        String message = "";

        // The first digit of the account is compared with the chosen admin mode. For example, in
        // adminType 2 an account beginning with "1" gets a warning and needs confirmation. Any
        // other combination logs in directly.
        if (adminType == 2 && phone.startsWith("1")) {
            message = "经系统判断，该账号为雇主管理员是否继续登录";
        } else if (adminType == 1 && phone.startsWith("2")) {
            message = "经系统判断，该账号为消纳场管理员是否继续登录";
        }

        if (TextUtils.isEmpty(message)) {
            loginByPassword();
            return;
        }

        DoubleChoiceDialog dialog = new DoubleChoiceDialog(
                context,
                new SpannableString("温馨提示"),
                new SpannableString(message),
                "重新输入",
                "确认登录",
                R.layout.center_content_dialog_layout,
                confirmed -> {
                    // Only the confirm choice sends the login, and "重新输入" does nothing. The
                    // callback returns null because it has a value-returning function type.
                    if (confirmed) loginByPassword();
                    return null;
                },
                view -> null
        );
        dialog.show();
    }

    //-----------------------------------common-----------------------------------------


    //通过模式选择登录方式
    private void loginByMode(boolean isMsmLogin2) {
        if (isMsmLogin2) loginByCode();
        else loginByPassword();
    }

    /**
     * 统一处理请求错误
     */
    @Override
    protected void showError(String error) {

        // Error code 100051 opens the kick-offline dialog instead of the toast, and in that case
        // super.showError is skipped.
        int errorCode = getErrorCode(error);
        if (errorCode == 100051) {
            //登录别的设备
            showOtherDeviceDialog(isMsmLogin);
        } else {
            //其他错误 弹吐司
            super.showError(error);
            ToastUtils.showShortToast(getErrorMessage(error));
        }
        // The code countdown is reset on every error, login errors included, so the code button
        // becomes usable again after any failed request.
        if (checkCodeTimer != null) checkCodeTimer.reset();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        viewModel.getParamsLoginInfo().observe(this, new Observer<LoginInfo>() {
            @Override
            public void onChanged(@Nullable LoginInfo loginInfo) {
                handleLogin(loginInfo);
            }

            public void handleLogin(@Nullable LoginInfo resource) {
                // For an account switch, this posts EventMessage 1098 and removes the cached map
                // entry before the null check in handleLoginResult. Both steps run even when the
                // response is empty.
                if (isChangeAccountLogin) {
                    EventBus.getDefault().post(new EventMessage(1098));
                    CacheHelper.getInstance(context).remove("publish_map_infor_bean");
                }

                handleLoginResult(resource, loginPhone, loginPassword);
                // The guide flag is stored after handleLoginResult has already called finish. The
                // context is still valid at that point, so the write succeeds.
                if (resource != null && resource.getData() != null)
                    UserSessionManager.getInstance.setIsGuide(context, resource.getData().getIsGuide());
            }
        });

        //验证码
        viewModel.getVerifyCodeInfo().observe(this, new Observer<CodeInfo>() {
            @Override
            public void onChanged(@Nullable CodeInfo codeInfo) {
                handleCode(codeInfo);
            }

            public void handleCode(@Nullable CodeInfo resource) {
                // The timer is created the first time a code response arrives and is reused for
                // later requests.
                if (checkCodeTimer == null)
                    checkCodeTimer = new VerifyCodeButton();
                checkCodeTimer.startCountdown(getCheckCodeTv1);
            }
        });

        //检查更新
        viewModel.getAppUpdateInfo().observe(this, new Observer<AppUpdateInfor>() {
            @Override
            public void onChanged(@Nullable AppUpdateInfor appUpdateInfor) {
                handleAppUpdate(appUpdateInfor);
            }

            public void handleAppUpdate(@Nullable AppUpdateInfor resource) {
                // The update prompt appears only when the response carries data.
                if (resource.getData() != null)
                    CommonUtilsKt.updateShow(context, resource.getData());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and clearing the reference stops countdown ticks from updating the
        // code button after this activity is destroyed.
        if (checkCodeTimer != null) {
            checkCodeTimer.cancelTimer();
            checkCodeTimer = null;
        }
    }


    @Override
    public void handleEvent(EventMessage message) {
        if (message == null) {
            return;
        }
        // Message code 1043 closes this screen. Any other code is ignored.
        if (message.getCode() == 1043) {
            finish();
        }
    }


}

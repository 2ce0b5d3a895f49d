/*
 * Drives a password reset screen: the user enters a phone number, requests a verification code,
 * types the code and a new password, and submits them through LoginViewModel. initView prefills
 * the phone from the stored session and keeps the submit button disabled until the three input
 * fields report valid content. onClick routes taps to code requests, submission, back navigation
 * or password visibility. getForgetPsw validates the fields in order and sends the reset map, and
 * dataObserver reacts to the result by jumping to login and closing this screen. Event bus
 * messages can also close the screen, and the code button's countdown is cleared on destroy.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.os.Bundle;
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
import com.tortelix.soillalaemployer.core.vm.LoginViewModel;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ForgetPassWordActivity extends AbsLifecycleActivity<LoginViewModel> {

    @BindView(R.id.root_rl)
    RelativeLayout root_rl;
    @BindView(R.id.title_ll)
    LinearLayout title_ll;
    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.title_center_tv)
    TextView titleCenterTv;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.change_pwd)
    TextView changePwd;
    @BindView(R.id.get_check_code_tv1)
    TextView getCheckCodeTv1;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.psw11_et)
    EditText psw11Et;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Decides whether the back arrow and code button are enabled and whether showSchdule may
     * proceed. It starts false, so both buttons start enabled.
     */
    private boolean openDia = false;
    /**
     * Read from the inputs at submit time and captured by the dialog callback, so they must be set
     * before that callback runs.
     */
    private String phoneNum, newPsw, checkCode;
    private boolean defaultState = true;
    /**
     * Current visibility of the new password. Each eye tap flips it and reapplies it to psw11Et.
     */
    private boolean canSee = false;
    /**
     * Second condition checked by showSchdule, alongside openDia.
     */
    private boolean needSchedule = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.state.PageState> clazz, Object obj) {

    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);

        setStatusHeight(root_rl);
        // With openDia false, !openDia is true, so both the back arrow and the code button are
        // made clickable.
        initForgetView(openDia);

        // Applies the initial hidden state before any tap, so the eye icon and the field agree
        // from the start.
        AccountHelper.togglePasswordVisibility(psw11Et, eyeIv, canSee);
        UserInfo2 userInfo = UserSessionManager.getInstance.getUserInfo(context);
        if (userInfo != null) {
            // Prefills the phone only when a session user exists; otherwise the field keeps its
            // layout content.
            AccountHelper.setTextSafely(phoneNumEt, userInfo.getPhone());
        }

        // Submit starts disabled and is enabled only by the callback below, once the three fields
        // report valid content.
        ViewUtils3.setClickEnabled(changePwd, false);

        // 根据三个输入框的内容更新按钮状态
        ViewUtils3.bindThreeEditTextState(phoneNumEt, pswEt, psw11Et
                , isEnable -> {
                    ViewUtils3.setClickEnabled(changePwd, isEnable);
                });

        newPsw = pswEt.getText().toString();

        // Shows the content directly and hides the skip link on this screen.
        loadManager.showContent();
        skip.setVisibility(View.GONE);
    }

    /**
     * Sets the fixed title and button text, switches the middle field to code input and clears it,
     * and ties the code button to the phone field.
     */
    private void initForgetView(boolean open) {
        openDia = open;
        changePwd.setText("设置密码");
        EditTextUtils.setCodeInputType(pswEt);
        pswEt.setText("");
        titleCenterTv.setText("忘记密码");
        EditTextUtils.bindCodeButton(phoneNumEt, getCheckCodeTv1);
        setViewState(titleLeftIv, !openDia);
        setViewState(getCheckCodeTv1, !openDia);
    }

    private void setViewState(View view, boolean state) {
        ViewUtils3.setClickEnabled(view, state);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Observed with this activity as the lifecycle owner. A success shows a toast, sends the
        // user to login, records the profile sign-in and finishes this screen.
        viewModel.getForgetPasswordResult().observe(this, result -> {
            ToastUtils.showShortToast("修改密码成功！");
            CommonUtilsKt.jumpToLogin(activity);
            MobclickAgent.onProfileSignIn("example_id");
            finish();
        });
    }

    @OnClick({R.id.title_left_iv, R.id.change_pwd, R.id.get_check_code_tv1, R.id.eye_iv})
    public void onClick(View view) {
        // Clicks that ClickUtils reports as too fast are ignored, on top of the per-view debounce,
        // so no branch runs for them.
        if (!ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.title_left_iv:
                    finish();
                    break;
                case R.id.change_pwd:
                    getForgetPsw();
                    break;
                case R.id.get_check_code_tv1:
                    phoneNum = EditTextUtils.getPhone(phoneNumEt);
                    // Nothing is sent and no countdown starts when the phone field yields no
                    // number.
                    if (TextUtils.isEmpty(phoneNum)) {
                        return;
                    }
                    // The countdown starts before the request is sent, so the button is locked
                    // even while the request is in flight.
                    AccountHelper.startCountdown(getCheckCodeTv1);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("clientType", 1);
                    map.put("codeType", 3);
                    //手机号
                    map.put("phone", phoneNum);
                    // The current time in milliseconds is passed as the first argument, along with
                    // the map.
                    viewModel.requestVerifyCode(System.currentTimeMillis(), map);
                    break;
                case R.id.eye_iv:
                    canSee = !canSee;
                    AccountHelper.togglePasswordVisibility(psw11Et, eyeIv, canSee);
                    break;
            }
        }
    }

    private void getForgetPsw() {

        // Checks run in the order phone, code, password, and the first empty result ends the
        // submission silently. For example, a valid phone with an empty code field stops at the
        // second check.
        phoneNum = EditTextUtils.getPhone(phoneNumEt);
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        checkCode = EditTextUtils.getCode(pswEt);
        if (TextUtils.isEmpty(checkCode)) {
            return;
        }
        // The password is derived with the phone number as a second input. The simple-password
        // check below uses the raw text of the same field instead.
        newPsw = EditTextUtils.getPassword(psw11Et, phoneNum);
        if (TextUtils.isEmpty(newPsw)) {
            return;
        }
        if (EditTextUtils.isSimplePassword(EditTextUtils.getText(psw11Et))) {
            final CommonHintDialog dialog = new CommonHintDialog(activity);
            dialog.setContent(getString(R.string.pwd_easy_hint));
            dialog.setCancelText("不修改");
            dialog.setConfirmText("修改密码");
            // The cancel callback submits the reset with the password as typed. The confirm
            // callback only clears the new-password field so another can be chosen.
            dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                    // Same request as the else branch. It is built inside the callback because the
                    // callback fires later, using the field values captured at submit time.
                    showLoading();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("clientType", 2);
                    //设备 ID
                    map.put("deviceId", DeviceUtils.getDeviceId(context));
                    //验证码
                    map.put("verifyCode", checkCode);
                    //密码
                    map.put("pwd", newPsw);
                    map.put("phone", phoneNum);
                    //重置类型
                    map.put("resetType", 0);
                    viewModel.forgetPassword(null, map);
                }

                @Override
                public void onConfirm() {
                    psw11Et.setText("");
                }
            });
        } else {
            // A password that is not simple skips the dialog and submits straight away, showing
            // the loading state first.
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("clientType", 2);
            //设备 ID
            map.put("deviceId", DeviceUtils.getDeviceId(context));
            //验证码
            map.put("verifyCode", checkCode);
            //密码
            map.put("pwd", newPsw);
            //手机号
            map.put("phone", phoneNum);
            //重置类型
            map.put("resetType", 0);
            viewModel.forgetPassword(null, map);
        }


    }

    /**
     * Shows loading only when a phone and a password derived from the middle field are both
     * present. It sends no request itself.
     */
    public void checkInput() {
        String phone = EditTextUtils.getPhone(phoneNumEt);
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (TextUtils.isEmpty(EditTextUtils.getPassword(pswEt, phone))) {
            return;
        }
        showLoading();
    }

    /**
     * 自定义事件处理
     */
    @Override
    public void handleEvent(EventMessage event) {
        if (event != null) {
            // Only two event codes are handled. Any other code, and a null event, are ignored.
            switch (event.getCode()) {
                case 1043:
                    finish();
                    break;
                case 1141:
                    showSchdule();
                    break;
            }
        }

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public void showSchdule() {
        // Both openDia and needSchedule must be true before the dialog is requested. Its callback
        // does nothing with the result.
        if (!openDia) {
            return;
        }
        if (!needSchedule) {
            return;
        }
        CommonDialog.getInstance().showScheduleDialog(context, isTrue -> {
        });
    }


    @Override
    protected void onDestroy() {
        // Tells AccountHelper to clear the countdown view started on the code button, after the
        // activity's own teardown.
        super.onDestroy();
        AccountHelper.clearCountdownView();
    }
}

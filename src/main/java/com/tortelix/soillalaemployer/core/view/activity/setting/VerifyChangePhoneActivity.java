/*
 * Confirms a phone-number change by sending an SMS code to the new number and submitting that code
 * once all six digits are typed. On start the activity reads the password and the new number from
 * the intent and shows the number. It then requests a code and focuses the six-box input. A
 * complete entry builds a request carrying the code and two encoded passwords, which is passed to
 * the view model's cancelRecord. Any value from getRemoveResult opens
 * ChangePhoneSuccessfulActivity. A 60-second countdown, shared through static fields, keeps the
 * resend button disabled, and an error within a minute of sending re-enables the button early.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CodeInfo;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

import rokudol.com.pswtext.PswText;

/**
 * 更换手机号码---验证
 */
public class VerifyChangePhoneActivity extends AbsLifecycleActivity<PersonInforViewModel> {

    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.psw)
    PswText pswText;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * Plain password from the "psw" extra. It is encoded with both phone numbers when the code is
     * submitted, and it stays null if the extra is absent.
     */
    private String psw;
    private String newPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_change_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusBar.init();
        setTitleText("");
        // Without an intent both fields stay null, so the initial code request is built with a
        // null phone.
        if (getIntent() != null) {
            psw = getIntent().getStringExtra("psw");
            newPhone = getIntent().getStringExtra("newPhone");
        }
        initViews();
    }

    private void initViews() {
        phoneTv.setText(newPhone);
        // Requesting on open starts the countdown at once, so the resend button is disabled as
        // soon as the screen appears.
        requestVerifyCode();
        pswText.setPswColor(getResColor(R.color.black));
        pswText.setPswLength(6);
        pswText.setInputCallBack(new PswText.InputCallBack() {
            @Override
            public void onInputChange(String s) {
                // Only a full 6-character entry, matching setPswLength(6), triggers a submission,
                // so partial input sends nothing.
                if (!TextUtils.isEmpty(s) && s.length() == 6) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("verifyCode", s);
                    hashMap.put("newPhone", newPhone);
                    // The same psw is encoded twice: with the new number for newPassword, and with
                    // the session's current number for oldPassword.
                    hashMap.put("newPassword", EditTextUtils.encodePassword(newPhone, psw));
                    hashMap.put("oldPassword", EditTextUtils.encodePassword(AppSession.getPersonInfo().getPhone(), psw));
                    viewModel.cancelRecord(AppSession.getCachedValue(), hashMap);
                }

            }
        });
        pswText.requestFocus();
        // The keyboard is opened from a runnable posted 300 ms later, after requestFocus has
        // already run, rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) pswText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(pswText, 0);
            }

        }, 300);
    }

    @OnClick(R.id.tv_send_code)
    public void onViewClicked() {
        // Taps judged too fast by ClickUtils are dropped, on top of the debouncing listener set by
        // the view binding.
        if (ClickUtils.isFastClick()) {
            return;
        }
        requestVerifyCode();


    }

    private void requestVerifyCode() {
        // The countdown starts before the request is sent, so a failed send leaves the button
        // disabled until showError or the timer re-enables it.
        startCountdown(tvSendCode);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("clientType", 1);
        hashMap.put("codeType", 8);
        hashMap.put("phone", newPhone);
        // This timestamp is what showError measures its 60-second window from.
        sendTime = System.currentTimeMillis();
        viewModel.sendVerifyCode(sendTime, hashMap);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getRemoveResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The payload is cast but never read, so any emitted value counts as success.
                handleSuccess((BaseBean) o);
            }

            public void handleSuccess(@Nullable BaseBean baseBean) {
                Intent intent = new Intent(context, ChangePhoneSuccessfulActivity.class);
                context.startActivity(intent);
            }
        });
        viewModel.getCodeInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleCodeInfo((CodeInfo) o);
            }

            public void handleCodeInfo(@Nullable CodeInfo codeInfo) {

            }
        });
    }

    @Override
    protected void showError(String msg) {
        super.showError(msg);
        ToastUtils.showShortToast(getErrorMessage(msg));
        // 发送验证码后一分钟内失败，恢复发送按钮
        if (System.currentTimeMillis() - sendTime < 60 * 1000) {
            // For example, an error 20 s after sending gives 20000 < 60000, so the button is
            // reset. At 70 s the countdown has already finished on its own.
            resetSendButton();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer and button reference are static and outlive the activity, so both are cleared
        // here. A late tick then finds sendCodeView null and does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        sendCodeView = null;
    }


    /**
     * 用来显示倒计时的mButton
     */
    private static TextView sendCodeView;
    /**
     * 倒计时器
     */
    private static CodeCountDownTimer countDownTimer;

    /**
     * Set to false when a countdown starts and to true when it finishes or is reset. Once true,
     * remaining ticks leave the button untouched.
     */
    private static boolean codeExpired = false;

    private long sendTime;

    public static void startCountdown(TextView mButton) {
        if (mButton == null) {
            return;
        }
        mButton.setEnabled(false);
        sendCodeView = mButton;
        // Any running timer is cancelled, so only one countdown ever drives the shared button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        codeExpired = false;
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
    }

    public static void resetSendButton() {
        if (countDownTimer != null) {
            // onFinish is called directly without cancel, so the timer keeps running. Its later
            // ticks are ignored because codeExpired is true. The block below then overrides
            // onFinish's colour with color_fa8c16.
            countDownTimer.onFinish();
        }
        if (sendCodeView != null) {
            sendCodeView.setEnabled(true);
            sendCodeView.setText("重发验证码");
            sendCodeView.setTextColor(sendCodeView.getContext().getResources().getColor(R.color.color_fa8c16));
        }
        codeExpired = true;
    }

    // 自定义的CountDownTimer
    public static class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (codeExpired || sendCodeView == null) {
                return;
            }
            if (ViewUtils3.isViewAtTop(sendCodeView)) {
                // For example, 45200 ms remaining gives 45200 / 1000 = 45, shown as "45s后重发".
                String str = (millisUntilFinished / 1000) + "s后重发";

                ViewUtils3.setTextSafe(sendCodeView, str);
                sendCodeView.setTextColor(sendCodeView.getContext().getResources().getColor(R.color.color_666666_100));
            }
        }

        @Override
        public void onFinish() {
            // sendCodeView is null after onDestroy, so a timer that finishes late changes nothing.
            if (sendCodeView == null) {
                return;
            }
            sendCodeView.setText("重发验证码");
            sendCodeView.setTextColor(sendCodeView.getContext().getResources().getColor(R.color.color_ff9402));
            sendCodeView.setEnabled(true);
            codeExpired = true;
        }
    }
}

/*
 * Payment password screen that runs as a chain of instances of itself, one per step, with the step
 * chosen by the type extra. Each step reads a six-digit entry from the PswText and enables the
 * next button only at exactly six characters. dispatchPwd then either starts the next step,
 * carrying the entry as pwd (read back there as firstPwd), or compares the entry with firstPwd and
 * submits it through PersonInforViewModel. Results return through LiveData observers registered in
 * dataObserver. authType is carried through every step and decides what Back and success do.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import rokudol.com.pswtext.PswText;

public class PayPwdSettingActivity extends AbsLifecycleActivity<PersonInforViewModel> {

    /**
     * Step codes passed in the type extra. The set flow runs SET then CONFIRM and submits
     * payPwdType 1. The retrieve flow runs RETRIEVE_FIRST then RETRIEVE_SECOND and submits
     * payPwdType 2. The change flow runs RESET then INPUT_NEW and submits payPwdType 3, while
     * VERIFY_OLD sends the old password on its own.
     */
    public static final int TYPE_SET = 0;

    public static final int TYPE_CONFIRM = 1;

    public static final int TYPE_VERIFY_OLD = 2;

    public static final int TYPE_INPUT_NEW = 3;

    public static final int TYPE_RETRIEVE_FIRST = 4;

    public static final int TYPE_RETRIEVE_SECOND = 5;

    public static final int TYPE_RESET = 6;


    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.hint_tv)
    TextView hintTv;

    @BindView(R.id.set_tv)
    TextView setTv;

    @BindView(R.id.next_tv)
    TextView nextTv;

    @BindView(R.id.psw)
    PswText psw;

    private int type = TYPE_SET;

    /**
     * Entry from the previous step, read from the pwd extra. CONFIRM, INPUT_NEW and
     * RETRIEVE_SECOND require the new entry to equal it. getStringExtra replaces the empty default
     * with null when the extra is absent.
     */
    private String firstPwd = "";

    /**
     * Old password carried from RESET onward. RESET copies firstPwd into it, and restartWithType
     * forwards it while it is non-empty.
     */
    private String oldPwd = "";

    private String verifyCode = "";

    /**
     * Read from typeAuth. Values 1 and 2 change Back handling and the success outcome; any other
     * value gives plain close-on-Back behaviour.
     */
    private int authType = 0;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_paypwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("");
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            authType = getIntent().getIntExtra("typeAuth", 0);
            verifyCode = getIntent().getStringExtra("code");
            firstPwd = getIntent().getStringExtra("pwd");
            oldPwd = getIntent().getStringExtra("oldPwd");
        }

        switch (type) {
            case TYPE_SET:
                titleTv.setText("请为账号设置6位数字支付密码");
                setTv.setText("用于支付验证");
                hintTv.setVisibility(View.VISIBLE);
                break;
            case TYPE_CONFIRM:
                // When AppSession.defaultIndex is 1, the confirm step takes the modify-password
                // title and hides the hint.
                if (AppSession.defaultIndex == 1) {
                    titleTv.setText(getResources().getString(R.string.modify_pay_pwd));
                    hintTv.setVisibility(View.INVISIBLE);
                } else {
                    titleTv.setText("请再次输入密码");
                    hintTv.setVisibility(View.VISIBLE);
                }
                setTv.setText("以确认密码");
                nextTv.setText(getResources().getString(R.string.done));
                break;
            case TYPE_VERIFY_OLD:
                titleTv.setText("请输入旧的支付密码");
                setTv.setText(getResources().getString(R.string.input_old_pay_pwd_again));
                hintTv.setVisibility(View.INVISIBLE);
                break;
            case TYPE_INPUT_NEW:
                titleTv.setText("请再次输入新的支付密码");
                setTv.setText(getResources().getString(R.string.input_new_pay_pwd));
                nextTv.setText(getResources().getString(R.string.done));
                hintTv.setVisibility(View.INVISIBLE);
                break;
            case TYPE_RETRIEVE_FIRST:
                titleTv.setText("找回密码");
                ViewUtils2.setTextOrEmpty(setTv, "请输入新的支付密码");
                ViewUtils2.setTextOrEmpty(nextTv, "下一步");
                hintTv.setVisibility(View.INVISIBLE);
                break;
            case TYPE_RETRIEVE_SECOND:
                titleTv.setText("找回密码");
                ViewUtils2.setTextOrEmpty(setTv, "");
                ViewUtils2.setTextOrEmpty(nextTv, "完成");
                hintTv.setVisibility(View.INVISIBLE);
                break;
            case TYPE_RESET:
                // RESET is started with the previous screen's entry as pwd. Moving it into oldPwd
                // keeps it for the final change request, while this step's own entry becomes the
                // new password.
                oldPwd = firstPwd;
                titleTv.setText("请设置新的支付密码");
                ViewUtils2.setTextOrEmpty(setTv, "用于支付验证");
                ViewUtils2.setTextOrEmpty(nextTv, "下一步");
                hintTv.setVisibility(View.INVISIBLE);
                break;
        }

        psw.setPswColor(getResColor(R.color.black));
        psw.setPswLength(6);
        psw.setInputCallBack(new PswText.InputCallBack() {
            @Override
            public void onInputChange(String s) {

                // Example: with five digits the button stays disabled in the grey style; the sixth
                // digit enables it with the highlighted style.
                if (TextUtils.isEmpty(s) || s.length() != 6) {
                    nextTv.setEnabled(false);
                    nextTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    nextTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
                } else {
                    nextTv.setEnabled(true);
                    nextTv.setTextColor(ContextCompat.getColor(context, R.color.color_3B4161));
                    nextTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
                }
            }
        });

        setTitleLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authType == 1) {
                    showAbandonDialog(activity);
                } else if (authType == 2) {
                    showExitDialog(activity);
                } else {
                    finish();
                }
            }
        });

        psw.requestFocus();
        // The keyboard is requested 300 ms after psw takes focus rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) psw.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(psw, 0);
            }
        }, 300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same three-way handling as the title's back button. Back is always consumed, and other
        // keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (authType == 1) {
                showAbandonDialog(activity);
            } else if (authType == 2) {
                showExitDialog(activity);
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Same easy-password check as the next-button handler, but the button style is not reset when
     * the user chooses to retype. Only SET, RESET and RETRIEVE_FIRST, the steps that first collect
     * a new password, are checked.
     */
    private void checkEasyPwd() {
        String enterPwd = EditTextUtils.getText(psw);
        if (TextUtils.isEmpty(enterPwd)) {
            return;
        }
        if ((type == TYPE_SET) || (type == TYPE_RESET) || (type == TYPE_RETRIEVE_FIRST)) {
            if (EditTextUtils.isEasyPassword(enterPwd)) {
                // 密码过于简单时提示
                CommonHintDialog hintDialog = new CommonHintDialog(activity);
                hintDialog.setContent(getString(R.string.pwd_easy_hint));
                hintDialog.setCancelText("不修改");
                hintDialog.setConfirmText("修改密码");
                hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        // Cancel means keeping the simple password, so the flow continues with it.
                        dispatchPwd(psw.getPsw());
                    }

                    @Override
                    public void onConfirm() {
                        // Confirm means changing it, so the entry is cleared for retyping.
                        psw.clearPsw();
                        psw.requestFocus();
                    }
                });
            } else {
                dispatchPwd(psw.getPsw());
            }
        } else {
            dispatchPwd(psw.getPsw());
        }
    }


    /**
     * 确认放弃认证
     */
    public void showAbandonDialog(Activity context) {
        CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.setSingleButton(true);
        hintDialog.setContent("认证尚未完成，是否确认放弃");
        hintDialog.setCenterText("知道了");
        // The single button reloads person info, and the person-info observer then finishes this
        // screen.
        hintDialog.setOnClickCenter(() -> loadPersonInfo()
        );
    }

    /**
     * 未认证 确认退出认证
     */
    private void showExitDialog(Activity context) {
        CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.setSingleButton(false);
        hintDialog.setContent("企业结算户还未认证成功，是否退出。");
        hintDialog.setCancelText("退出认证");
        hintDialog.setConfirmText("继续认证");
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                // "Exit authentication" reloads person info and closes; "continue" does nothing
                // and stays on this step.
                loadPersonInfo();
            }

            @Override
            public void onConfirm() {
            }
        });
    }

    public void loadPersonInfo() {
        // Without a cached value no request is made, so the screen stays open.
        if (TextUtils.isEmpty(AppSession.getCachedValue())) {
            return;
        }
        showLoading();
        viewModel.loadPersonInfor(AppSession.getCachedValue());
    }

    @Override
    protected void showError(String message) {
        super.showError(message);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getPersonInfor().observe(this, new Observer<PersonInfor>() {
            @Override
            public void onChanged(@Nullable PersonInfor personInfor) {
                handleResult(personInfor);
            }

            public void handleResult(@Nullable PersonInfor personInfor) {
                // Stores the returned data in CacheHelper under person_nforv_user_bean, then posts
                // event 102 and closes.
                CacheHelper.get(activity).put("person_nforv_user_bean", personInfor.getData());
                postEvent(102);
                finish();
            }
        });

        viewModel.getSaveResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean personInfor) {
                handleResult(personInfor);
            }

            public void handleResult(@Nullable BaseBean personInfor) {
                // For authType 2, success moves on to company identification at step 5 instead of
                // showing the success dialog.
                if (authType == 2) {
                    // 引导去企业认证
                    Intent intent = new Intent(context, CompanyIdentificationActivity.class);
                    intent.putExtra("identify_step", 5);
                    context.startActivity(intent);
                    finish();
                } else {
                    showSuccessDialog();
                }
            }
        });

        // Handled the same way as getSaveResult.
        viewModel.getSubmitResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean personInfor) {
                handleResult(personInfor);
            }

            public void handleResult(@Nullable BaseBean personInfor) {
                if (authType == 2) {
                    // 引导去企业认证
                    Intent intent = new Intent(context, CompanyIdentificationActivity.class);
                    intent.putExtra("identify_step", 5);
                    context.startActivity(intent);
                    finish();
                } else {
                    showSuccessDialog();
                }
            }
        });

        // Restarts as RESET carrying this step's entry, which RESET reads as firstPwd, and then
        // finishes this instance.
        viewModel.getSaveUserInfoResult().observe(this, personInfor -> {
            restartWithType(TYPE_RESET, psw.getPsw());
            finish();
        });
    }

    @OnClick({R.id.next_tv})
    public void onViewClicked(View view) {
        // ClickUtils.isFastClick stops a quick double tap from submitting twice.
        if(ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.next_tv) {
            String enterPwd = EditTextUtils.getText(psw);
            // Only SET, RESET and RETRIEVE_FIRST are checked for simple passwords; the confirm
            // steps go straight to dispatch.
            if (((type == TYPE_SET) || (type == TYPE_RESET) || (type == TYPE_RETRIEVE_FIRST)) && EditTextUtils.isEasyPassword(enterPwd)) {
                // 密码过于简单时提示
                CommonHintDialog hintDialog = new CommonHintDialog(activity);
                hintDialog.setContent(getString(R.string.pwd_easy_hint));
                hintDialog.setCancelText("不修改");
                hintDialog.setConfirmText("修改密码");
                hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        dispatchPwd(psw.getPsw());
                    }

                    @Override
                    public void onConfirm() {
                        psw.clearPsw();
                        psw.requestFocus();
                        // The entry is now empty, so the button is put back into its disabled
                        // style.
                        nextTv.setEnabled(false);
                        nextTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                        nextTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
                    }
                });
            } else {
                dispatchPwd(psw.getPsw());
            }
        }
    }

    /**
     * Starts a fresh instance for the next step without finishing this one, so earlier steps stay
     * open beneath it. oldPwd and verifyCode are forwarded only when non-empty; authType is always
     * forwarded.
     */
    private void restartWithType(int type, String pwd) {
        Intent intent = new Intent(this, PayPwdSettingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pwd", pwd);
        if (!TextUtils.isEmpty(oldPwd)) {
            intent.putExtra("oldPwd", oldPwd);
        }
        if (!TextUtils.isEmpty(verifyCode)) {
            intent.putExtra("code", verifyCode);
        }
        intent.putExtra("typeAuth", authType);
        startActivity(intent);
    }

    private void startWithCode(Context context, int type, String code) {
        Intent intent = new Intent(context, PayPwdSettingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        intent.putExtra("typeAuth", authType);
        context.startActivity(intent);
    }

    /**
     * Example for the set flow: SET with 258014 starts CONFIRM with pwd 258014. When 258014 is
     * entered again in CONFIRM, it passes the equality check in setPayPwd and is submitted with
     * payPwdType 1.
     */
    private void dispatchPwd(String pwd) {
        switch (type) {
            case TYPE_SET:
                restartWithType(TYPE_CONFIRM, pwd);
                break;
            case TYPE_CONFIRM:
                setPayPwd(pwd, true);
                break;
            case TYPE_VERIFY_OLD:
                showLoading();
                HashMap<String, String> hashMap = new HashMap<>();
                // The old password goes through ClickUtils.encrypt alone, without the
                // ClickUtils.digest step applied to new passwords.
                hashMap.put("oldPayPwd", ClickUtils.encrypt(pwd,AppSession.cachedCity));
                viewModel.verifyInfo(hashMap);
                break;
            case TYPE_INPUT_NEW:
                changePayPwd(pwd, true);
                break;
            case TYPE_RETRIEVE_FIRST:
                restartWithType(TYPE_RETRIEVE_SECOND, pwd);
                break;
            case TYPE_RETRIEVE_SECOND:
                setPayPwd(pwd, false);
                break;
            case TYPE_RESET:
                restartWithType(TYPE_INPUT_NEW, pwd);
                break;
        }
    }

    private void changePayPwd(String pwd, boolean resetType) {
        // A mismatch with firstPwd shows the "passwords do not match" toast and sends nothing,
        // leaving the user on the same screen.
        if (!TextUtils.equals(firstPwd, pwd)) {
            ToastUtils.showShortToast("两次支付密码不一致");
            return;
        }
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        String sOldPwd = oldPwd;
        // An empty or null oldPwd is sent unchanged. Otherwise it is encrypted without a digest,
        // while the new password is digested first.
        if (!TextUtils.isEmpty(oldPwd)) {
            sOldPwd = ClickUtils.encrypt(oldPwd,AppSession.cachedCity);
        }
        String newPwd = ClickUtils.encrypt(ClickUtils.digest(pwd),AppSession.cachedCity);
        map.put("oldPayPwd", sOldPwd);
        map.put("newPayPwd", newPwd);
        // payPwdType 3 marks this change request; setPayPwd uses 1 for set and 2 for retrieve.
        map.put("payPwdType", 3);
        viewModel.saveRecord(AppSession.getCachedValue(),map);
    }

    private void setPayPwd(String pwd, boolean setType) {
        if (!TextUtils.equals(firstPwd, pwd)) {
            ToastUtils.showShortToast("两次支付密码不一致");
            return;
        }
        showLoading();
        String sPwd = ClickUtils.encrypt(ClickUtils.digest(pwd),AppSession.cachedCity);
        HashMap<String, Object> map = new HashMap<>();
        map.put("newPayPwd", sPwd);
        // setType is true when called from CONFIRM and false when called from RETRIEVE_SECOND.
        if (!setType) {
            map.put("payPwdType", 2);
        } else {
            map.put("payPwdType", 1);
        }
        viewModel.submitForm(AppSession.getCachedValue(),map);
    }

    /**
     * 设置成功提示
     */
    private void showSuccessDialog() {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        if (authType == 1) {
            dialog.setContent("恭喜", "您已认证完成", false);
        } else {
            dialog.setContent("恭喜", "您已成功设置支付密码", false);
        }
        dialog.setCenterText("完成");
        // authType 1 reloads person info, which closes this screen. Otherwise event 102 is posted
        // on EventBus, and each instance handling it finishes.
        dialog.setOnClickCenter(() -> {
            if (authType == 1) {
                loadPersonInfo();
            } else {
                EventBus.getDefault().post(new EventMessage(102));
            }
        });
    }


    @Override
    public void handleEvent(EventMessage msg2) {
        if (null != msg2) {
            if (msg2.getCode() == 102) {
                // Each open step that receives code 102 hides its keyboard and finishes, which
                // unwinds the whole chain.
                psw.hideKeyboard();
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}

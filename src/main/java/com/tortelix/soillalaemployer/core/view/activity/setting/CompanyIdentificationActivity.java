/*
 * Runs a multi-step enterprise real-name verification screen: entering company, legal-person and
 * bank details, confirming with an SMS code, waiting for a small deposit that activates the
 * account, and result pages for failure and success. The current step lives in identifyStep. The
 * launching Intent may preset it, and the handlers branch on it: updateSubmitButton picks the
 * button state and onSubmitClicked picks the action. Text watchers copy each input into a String
 * field, then validateInputs checks them and submitCompanyInfo sends them through the view model.
 * Observers registered in dataObserver move the screen on as results arrive: member creation leads
 * to step 2, a bind result reloads the wallet account and shows step 3, and a positive usable
 * balance opens the pay-password screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberAndWalletBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberWalletAccountBean;
import com.tortelix.soillalaemployer.core.view.activity.account.AccountManageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.KeyboardHelper;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.SmsCodeView;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.SpUtil;

import java.util.HashMap;
import java.util.List;

public class CompanyIdentificationActivity extends AbsLifecycleActivity<PersonInforViewModel> {
    @BindView(R.id.close_im)
    ImageView closeIm;
    @BindView(R.id.hint_rl)
    RelativeLayout hintRl;
    @BindView(R.id.information_ll)
    LinearLayout informationLl;
    @BindView(R.id.hint_img)
    ImageView hintImg;
    @BindView(R.id.send_sms_code)
    TextView sendSmsCode;
    @BindView(R.id.sms_code_view)
    SmsCodeView smsCodeView;
    @BindView(R.id.sms_code_ll)
    LinearLayout smsCodeLl;
    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.account_bank)
    TextView accountBank;
    @BindView(R.id.wait_pay_ll)
    LinearLayout waitPayLl;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.success_view)
    LinearLayout successView;
    @BindView(R.id.license)
    EditText license;
    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.id)
    EditText id;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.bank_account)
    EditText bankAccount;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.cnaps)
    EditText cnaps;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.confirm_pwd)
    EditText confirmPwd;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.keyboard_view_rl)
    RelativeLayout keyboardViewRl;
    @BindView(R.id.show_phone)
    EditText showPhone;
    @BindView(R.id.fail_view)
    LinearLayout failView;


    // 输入框内容
    private String licenseNo;
    /**
     * Each of these holds the trimmed text of one input and is written only by its watcher in
     * setupTextWatchers. They stay null until their field first changes, and TextUtils.isEmpty
     * treats that null as empty.
     */
    private String companyNameText;
    private String legalPersonName;
    private String idCardNo;
    private String bankNameText;
    private String bankAccountNo;
    private String phoneNo;
    private String bankCode;
    private String payPwd;
    private String payPwdConfirm;
    /**
     * Filled by the SmsCodeView change listener rather than a TextWatcher. It is null until the
     * first digit arrives, which is why updateSubmitButton tests for null before checking length.
     */
    private String smsCode;


    /**
     * Written by showSecondStep, showWaitPayStep and the member-and-wallet observer. Steps 4 and 5
     * are only reached through the Intent extra, because showFailStep and showSuccessStep do not
     * assign it.
     */
    private int identifyStep = 1;  // 1:信息录入, 2:验证码, 3:等待充值, 4:认证失败, 5:认证成功
    /**
     * Only 0 and 3 are acted on, in showSecondStep: 0 copies the typed phone and starts the
     * countdown, and 3 uses the session's person info. Any other value leaves showPhone for the
     * bank-card-list observer to fill.
     */
    private int identifyType = 0;  // 入口类型，决定第二步显示的手机号来源

    /**
     * Created on the first tap of the code view and reused after that, so the keyboard listener is
     * attached only once.
     */
    private KeyboardHelper keyboardHelper;
    /**
     * Read from the "click_hint" preference by loadClickHintState. It is false when the key is
     * absent.
     */
    private boolean clickHintShown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_companyidentification;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts in to the base class's event delivery, which handleEvent depends on.
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("企业实名认证");

        // 从 Intent 获取参数
        identifyStep = getIntent().getIntExtra("identify_step", 1);
        // Both extras have defaults: a launch without them opens step 1, the entry form, with type
        // 0, the typed-phone path.
        identifyType = getIntent().getIntExtra("type", 0);

        // 初始化页面
        if (identifyStep == 1) {
            hintRl.setVisibility(View.VISIBLE);
            informationLl.setVisibility(View.VISIBLE);
        } else if (identifyStep == 2) {
            // Resuming at step 2 resets the send button label first. With type 0, showSecondStep
            // then starts the countdown straight away.
            sendSmsCode.setText("获取验证码");
            showSecondStep();
        } else if (identifyStep == 3) {
            // Step 3 shows nothing yet. The wait-pay layout appears only when the wallet-account
            // observer receives its result.
            viewModel.loadWalletAccount(AppSession.getCachedValue());
        } else if (identifyStep == 4) {
            showFailStep();
        } else if (identifyStep == 5) {
            showSuccessStep();
        }

        // 设置输入框 TextWatcher
        setupTextWatchers();

        // 设置验证码输入监听
        smsCodeView.setTextContentChange(new SmsCodeView.OnCodeChangeListener() {
            @Override
            public void onCodeChanged(String code) {
                // The listener receives the whole current code, so deletions also arrive here.
                // Reaching six digits hides the custom keyboard, and the button is recomputed in
                // every case; for example, five digits at step 2 keeps it disabled.
                smsCode = code;
                if (code.length() == 6) {
                    keyboardViewRl.setVisibility(View.GONE);
                }
                updateSubmitButton();
            }
        });

        // 返回按钮拦截
        setTitleLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving after step 1 goes through the confirmation dialog. Only the entry form
                // closes directly.
                if (identifyStep != 1) {
                    showExitDialog(activity);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 显示退出确认弹窗
     */
    private void showExitDialog(Activity mActivity) {
        // Cancel, labelled as a return home, opens HomePageActivity. Confirm, labelled as
        // continuing verification, leaves the user on this screen.
        CommonHintDialog dialog = new CommonHintDialog(mActivity);
        dialog.setContent("请企业结算户还未认证成功，是否退出，返回首页。");
        dialog.setConfirmText("继续认证");
        dialog.setCancelText("返回首页");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                openActivity(HomePageActivity.class);
            }

            @Override
            public void onConfirm() {
                // 继续认证，不做处理
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Hides the hint banner once the preference records it as seen. A missing key reads as false,
     * so the banner stays visible.
     */
    private void loadClickHintState() {
        SharedPreferences sharedPreferences = SpUtil.getPreferences(activity, "click_hint");
        clickHintShown = sharedPreferences.getBoolean("click_hint", false);
        if (clickHintShown) {
            hintRl.setVisibility(View.GONE);
        } else {
            hintRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置输入框文本监听，并在特定输入框上限制输入
     */
    private void setupTextWatchers() {
        // 身份证号输入限制
        EditTextUtils.setIdCardFilter(id);

        // 限制文字长度
        EditTextUtils.setMaxLength(companyName, 50);
        // These caps limit companyName to 50 characters and the bank and legal-person names to 20.
        // The ID field gets its own character filter above.
        EditTextUtils.setMaxLength(bankName, 20);
        EditTextUtils.setMaxLength(name, 20);

        // 营业执照号
        license.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every watcher follows this pattern: store the trimmed text, then recompute the
                // button. A field holding only spaces therefore counts as empty and keeps step 1
                // disabled.
                licenseNo = s.toString().trim();
                updateSubmitButton();
            }
        });

        // 企业名称
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                companyNameText = s.toString().trim();
                updateSubmitButton();
            }
        });

        // 法定代表人姓名
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                legalPersonName = s.toString().trim();
                updateSubmitButton();
            }
        });

        // 身份证号
        id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                idCardNo = s.toString().trim();
                updateSubmitButton();
            }
        });

        // 开户银行
        bankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bankNameText = s.toString().trim();
                updateSubmitButton();
            }
        });

        // 银行账号
        bankAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bankAccountNo = s.toString().trim();
                updateSubmitButton();
            }
        });

        // 联行号
        cnaps.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bank branch code is later required to have at least 12 characters by
                // validateInputs. Here it is only stored.
                bankCode = s.toString().trim();
                updateSubmitButton();
            }
        });

        // 手机号
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNo = s.toString().trim();
                updateSubmitButton();
            }
        });

        // 密码
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means leading or trailing spaces never reach the length, match or
                // weak-password checks in validateInputs.
                payPwd = s.toString().trim();
                updateSubmitButton();
            }
        });

        // 确认密码
        confirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                payPwdConfirm = s.toString().trim();
                // Clearing either password field, as the weak-password dialog does, comes through
                // here and disables the step 1 button again.
                updateSubmitButton();
            }
        });
    }

    /**
     * 根据当前状态和输入内容更新底部按钮样式
     */
    private void updateSubmitButton() {
        // Step 1 requires all ten fields to be non-empty. Step 2 only needs six code characters
        // and keeps the label set by showSecondStep. Other steps are not handled here, so
        // showWaitPayStep styles the button itself.
        if (identifyStep == 1) {
            if (TextUtils.isEmpty(licenseNo) || TextUtils.isEmpty(companyNameText)
                    || TextUtils.isEmpty(legalPersonName) || TextUtils.isEmpty(idCardNo)
                    || TextUtils.isEmpty(bankNameText) || TextUtils.isEmpty(bankAccountNo)
                    || TextUtils.isEmpty(phoneNo) || TextUtils.isEmpty(bankCode)
                    || TextUtils.isEmpty(payPwd) || TextUtils.isEmpty(payPwdConfirm)) {
                submitTv.setEnabled(false);
                submitTv.setText("请先完成信息录入");
                submitTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                submitTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
            } else {
                submitTv.setEnabled(true);
                submitTv.setText("提交认证");
                submitTv.setTextColor(ContextCompat.getColor(context, R.color.color_3B4161));
                submitTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
            }
        } else if (identifyStep == 2) {
            // Fewer than six characters, for example "12345", leave the button grey and disabled.
            if (smsCode == null || smsCode.length() < 6) {
                submitTv.setEnabled(false);
                submitTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                submitTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
            } else {
                submitTv.setEnabled(true);
                submitTv.setTextColor(ContextCompat.getColor(context, R.color.color_3B4161));
                submitTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
            }
        }
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.close_im, R.id.send_sms_code, R.id.sms_code_view, R.id.submit_tv,
            R.id.view_tv, R.id.call_service, R.id.back_home, R.id.reapply,
            R.id.fail_back_home})
    public void onViewClicked(View view) {
        // Taps that come too close together are dropped before any branch runs, so a quick double
        // tap on submit does not act twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.close_im:
                hintRl.setVisibility(View.GONE);
                break;
            case R.id.send_sms_code:
                startSmsCountdown();
                break;
            case R.id.sms_code_view:
                // Tapping the code view shows the custom keyboard area again after a full code has
                // hidden it.
                if (keyboardViewRl.getVisibility() != View.VISIBLE) {
                    keyboardViewRl.setVisibility(View.VISIBLE);
                }
                if (keyboardHelper == null) {
                    keyboardHelper = new KeyboardHelper(activity, keyboardView);
                    keyboardHelper.setKeyboardListener(new KeyboardHelper.KeyboardListener() {
                        @Override
                        public void onInput(String digit) {
                            // Digits from the custom keyboard go into the code view. Its change
                            // listener then updates smsCode and the button.
                            smsCodeView.appendDigit(digit);
                        }

                        @Override
                        public void onDelete() {
                            smsCodeView.deleteDigit();
                        }
                    });
                }
                break;
            case R.id.submit_tv:
                // What submit does depends on identifyStep; see onSubmitClicked.
                onSubmitClicked();
                break;
            case R.id.view_tv:
                openActivity(AccountManageActivity.class);
                break;
            case R.id.call_service:
                PhoneUtils.callPhone(activity, "0000-0000000");
                break;
            case R.id.back_home:
                openActivity(HomePageActivity.class);
                break;
            case R.id.reapply:
                finish();
                break;
            case R.id.fail_back_home:
                openActivity(HomePageActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 开始短信验证码倒计时并请求发送验证码
     */
    private void startSmsCountdown() {
        // Restarts the countdown on the send button and recolours its text before the view model
        // is asked to send a new code.
        AccountHelper.startCountdown(sendSmsCode);
        sendSmsCode.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9402));

        // The current time in milliseconds is passed as the request id, together with the session
        // value.
        long requestId = System.currentTimeMillis();
        viewModel.sendSmsCode(requestId, AppSession.getCachedValue());
    }

    /**
     * 第一步信息验证
     */
    private void validateInputs() {
        // Expects every field to be non-null, which updateSubmitButton enforces before it enables
        // the button at step 1. Checks stop at the first failure. The lengths are minimums: a
        // 17-character licence number is rejected, while 18 or more passes this check.
        if (licenseNo.length() < 18) {
            ToastUtils.showShortToast("请输入18位营业执照号");
            return;
        }
        // An ID number that fails checkIdCard ends validation, and this method shows no toast of
        // its own for it.
        if (!EditTextUtils.checkIdCard(activity, idCardNo)) return;
        if (phoneNo.length() < 11) {
            ToastUtils.showShortToast("请输入11位手机号");
            return;
        }
        if (!ClickUtils.isMobile(phoneNo)) {
            ToastUtils.showShortToast("手机号码格式不正确");
            return;
        }
        if (bankCode.length() < 12) {
            ToastUtils.showShortToast("请输入12位联行号");
            return;
        }
        // Both passwords must have at least six characters before they are compared with each
        // other.
        if (payPwd.length() < 6 || payPwdConfirm.length() < 6) {
            ToastUtils.showShortToast("请输入6位支付密码");
            return;
        }
        if (!TextUtils.equals(payPwd, payPwdConfirm)) {
            ToastUtils.showShortToast("两次支付密码不一致");
            return;
        }
        // A weak password leads to a dialog. Cancel, labelled as keeping the password, submits
        // anyway. Confirm, labelled as changing it, clears both password fields.
        if (EditTextUtils.isWeakPassword(payPwd)) {
            CommonHintDialog dialog = new CommonHintDialog(activity);
            dialog.setContent(getString(R.string.pwd_easy_hint));
            dialog.setCancelText("不修改");
            dialog.setConfirmText("修改密码");
            dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                    submitCompanyInfo();
                }

                @Override
                public void onConfirm() {
                    pwd.setText("");
                    confirmPwd.setText("");
                }
            });
        } else {
            submitCompanyInfo();
        }
    }

    /**
     * 提交企业信息
     */
    private void submitCompanyInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // Keys are the names the view model's member-and-wallet request sends. The legal person's
        // name is reused as accountName, and accountType is fixed at 0.
        map.put("businesslicenseno", licenseNo);
        map.put("userName", companyNameText);
        map.put("legalPerson", legalPersonName);
        map.put("idCardNo", idCardNo);
        map.put("bank", bankNameText);
        map.put("bankAccount", bankAccountNo);
        map.put("bankCode", bankCode);
        map.put("mobilePhone", phoneNo);
        // Uses the confirmation copy, which validateInputs has matched to payPwd. It goes through
        // ClickUtils.digest and then ClickUtils.encrypt, keyed with AppSession.cachedCity.
        map.put("payPwd", ClickUtils.encrypt(ClickUtils.digest(payPwdConfirm), AppSession.cachedCity));
        map.put("accountName", legalPersonName);
        map.put("accountType", 0);
        // The result arrives through the getMemberAndWallet observer, which moves the screen to
        // step 2.
        viewModel.loadMemberAndWallet(AppSession.getCachedValue(), map);
    }

    @Override
    protected void dataObserver() {
        // Each observer is tied to this activity's lifecycle. Each one's onChanged casts the raw
        // value to the bean type its LiveData carries before handing it to onResult.
        super.dataObserver();

        // 信息提交成功，进入第二步
        viewModel.getMemberAndWallet().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onResult((MemberAndWalletBean) o);
            }
            public void onResult(@Nullable MemberAndWalletBean data) {
                // Any emitted value moves the screen on, null included. showSecondStep sets the
                // step again as well.
                identifyStep = 2;
                showSecondStep();
            }
        });

        // 银行卡列表
        viewModel.getBankCardList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onResult((BankCardListBean) o);
            }
            public void onResult(@Nullable BankCardListBean data) {
                // Only the first card's phone is shown. An empty result list leaves showPhone as
                // it was.
                if (data != null && data.getData() != null) {
                    BankCardListBean.DataBean dataBean = data.getData();
                    List<BankCardListBean.DataBean.QueryResultBean> queryResult = dataBean.getQueryResult();
                    if (!queryResult.isEmpty()) {
                        BankCardListBean.DataBean.QueryResultBean queryResultBean = queryResult.get(0);
                        // 展示手机号
                        showPhone.setText(queryResultBean.getPhone());
                    }
                }
            }
        });

        viewModel.getBindBankCardResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onResult((BaseBean) o);
            }
            public void onResult(@Nullable BaseBean baseBean) {
                // Any binding result, null included, triggers a wallet-account reload, and that
                // reload's observer is what shows step 3.
                viewModel.loadWalletAccount(AppSession.getCachedValue());
            }
        });

        // 收款账户信息
        viewModel.getWalletAccount().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onResult((MemberWalletAccountBean) o);
            }
            public void onResult(@Nullable MemberWalletAccountBean data) {
                // Switches to step 3 first, then fills each label with a fixed prefix followed by
                // the matching field of the response.
                showWaitPayStep();
                ViewUtils2.setTextOrEmpty(accountName, "收款户名：" + data.getData().getAccountName());
                ViewUtils2.setTextOrEmpty(account, "收款账户：" + data.getData().getBankAccount());
                ViewUtils2.setTextOrEmpty(accountBank, "收款银行：" + data.getData().getBank());
            }
        });

        // 可用余额大于 0 视为已打款激活
        viewModel.getWithdrawAccount().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onResult((MemberWalletAccountBean) o);
            }
            public void onResult(@Nullable MemberWalletAccountBean data) {
                // Missing data or an empty balance string returns here without any message.
                if (data == null || data.getData() == null) return;
                MemberWalletAccountBean.DataBean dataBean = data.getData();
                if (TextUtils.isEmpty(dataBean.getUsableBalanceStr()) || dataBean.getUsableBalanceStr() == null) {
                    return;
                }
                // The balance string is parsed as a decimal. For example, "0.01" is above 0, so
                // PayPwdSettingActivity opens with typeAuth 2 and this screen finishes. "0.00"
                // instead shows the not-yet-activated toast.
                double usableBalance = Double.parseDouble(dataBean.getUsableBalanceStr());
                if (usableBalance > 0) {
                    Intent intent = new Intent(CompanyIdentificationActivity.this, PayPwdSettingActivity.class);
                    intent.putExtra("typeAuth", 2);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShortToast("抱歉，您还没有打款激活账户，请您继续按照提示打款已激活账户，完成认证");
                }
            }
        });

    }

    /**
     * 进入第二步 - 短信验证
     */
    private void showSecondStep() {
        // The step is set before updateSubmitButton so the step-2 rule applies to the current
        // code. The button is then relabelled "next" and the form is swapped for the code area.
        identifyStep = 2;
        if (identifyType == 0) {
            showPhone.setText(phone.getText().toString().trim());
            AccountHelper.startCountdown(sendSmsCode);
        } else if (identifyType == 3) {
            showPhone.setText(AppSession.getPersonInfo().getMobilePhone());
        }
        updateSubmitButton();
        submitTv.setText("下一步");
        smsCodeLl.setVisibility(View.VISIBLE);
        hintRl.setVisibility(View.GONE);
        informationLl.setVisibility(View.GONE);
        hintImg.setImageResource(R.mipmap.company_identify_second_step);
    }

    /**
     * 请求当前用户的银行卡列表
     */
    private void requestAuthStatus(boolean immediate) {
        // The user id is cast to int before being sent with status 1. The bank-card-list observer
        // displays the phone of the first card returned.
        int userid = (int) UserSessionManager.getInstance.getUserId(activity);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userid);
        map.put("status", 1);
        // The immediate flag is passed through unchanged to the view model.
        viewModel.loadBankCardList(AppSession.getCachedValue(), map, immediate);
    }

    /**
     * 进入第三步 - 等待充值
     */
    private void showWaitPayStep() {
        // The button is enabled unconditionally here because the step-3 action, the activation
        // dialog, needs no input, and updateSubmitButton has no step-3 branch.
        identifyStep = 3;
        smsCodeLl.setVisibility(View.GONE);
        waitPayLl.setVisibility(View.VISIBLE);
        submitTv.setVisibility(View.VISIBLE);
        hintRl.setVisibility(View.GONE);
        hintImg.setImageResource(R.mipmap.company_identify_second_step);
        submitTv.setText("下一步");
        submitTv.setEnabled(true);
        submitTv.setTextColor(ContextCompat.getColor(context, R.color.color_3B4161));
        submitTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
    }

    /**
     * 认证成功页
     */
    private void showSuccessStep() {
        // Hides the toolbar, the button and every step area, and swaps in the third-step image.
        // identifyStep is left unchanged.
        toolbar.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);
        hintRl.setVisibility(View.GONE);
        submitTv.setVisibility(View.GONE);
        informationLl.setVisibility(View.GONE);
        waitPayLl.setVisibility(View.GONE);
        smsCodeLl.setVisibility(View.GONE);
        hintImg.setImageResource(R.mipmap.company_identify_third_step);
    }

    /**
     * 认证失败页
     */
    private void showFailStep() {
        // Unlike the success page, this hides the step image instead of swapping it.
        toolbar.setVisibility(View.GONE);
        hintRl.setVisibility(View.GONE);
        failView.setVisibility(View.VISIBLE);
        submitTv.setVisibility(View.GONE);
        informationLl.setVisibility(View.GONE);
        waitPayLl.setVisibility(View.GONE);
        smsCodeLl.setVisibility(View.GONE);
        hintImg.setVisibility(View.GONE);
    }

    /**
     * 提交短信验证码
     */
    private void submitSmsCode() {
        // Sends the code entered at step 2. The bind result observer then reloads the wallet
        // account.
        viewModel.bindBankCard(AppSession.getCachedValue(), smsCode);
    }

    /**
     * 显示虚拟账户激活弹窗
     */
    private void showActivationDialog() {
        // Confirming requests the withdraw account, whose observer checks the usable balance.
        // Cancel has no action.
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setContent(
                "请您再次确认，是否已经使用绑定账户对示例平台的虚拟账户充值小额金额以激活账户。");
        dialog.setConfirmText("我已打款激活");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                viewModel.loadWithdrawAccount(AppSession.getCachedValue());
            }
        });
    }

    /**
     * Steps 4 and 5 hide the button, so only steps 1 to 3 have an action here.
     */
    private void onSubmitClicked() {
        if (identifyStep == 1) {
            validateInputs();
        } else if (identifyStep == 2) {
            submitSmsCode();
        } else if (identifyStep == 3) {
            showActivationDialog();
        }
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        // Only a non-null event with code 102 closes this screen. Any other code is ignored.
        if (eventMessage != null && eventMessage.getCode() == 102) {
            finish();
        }
    }
}

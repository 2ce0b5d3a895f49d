/*
 * Confirms a bank-card operation with an SMS verification code. initView reads the flow type and
 * payment details from the launching intent. Depending on the type, it loads the user's first bank
 * card and the card's bank info to fill the masked phone, bank name and card tail, and it starts
 * or requests a code countdown. The code field shows the confirm button once six characters are
 * entered, and the send and confirm buttons dispatch to view-model requests chosen by type.
 * Results return through the LiveData observers registered in dataObserver, which cache data, post
 * event codes, open the next screen and finish. Both back paths post 1014 and close, except type
 * 2, which builds an abandon dialog.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.BankCardInformationBean;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.view.activity.absorption.PaymentMethodActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.PayPwdSettingActivity;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ViewUtils;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.MsgCodeHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class PhoneBankCardActivity extends AbsLifecycleActivity<AccountViewModel> {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private int ownerUserId = 0;
    /**
     * Selects the flow. On send: 1 requests a payment code, 2 and 3 resend an SMS code, and 0
     * requests a tranType 4 code. On confirm: 1 posts the order payment, 0 verifies with phone and
     * account, 4 and 5 submit with the order code, and every other type, including 2 and 3, goes
     * through checkAuthCode. Types 1, 3, 4 and 5 load the card list on start.
     */
    private int type = 0;
    private int eventType = 0;
    private int fieldType = 0;
    private String pwd = "";
    private String tradeAmount = "";
    private String remark = "";
    private String orderCode = "";
    private long orderId;

    /**
     * These start from the intent and are overwritten by the first card in the bank card list
     * response when that list is loaded.
     */
    String mobilePhone = "";
    String bankAccount = "";
    String bankName = "";
    /**
     * Keeps the first three and the characters from index 7 on; for example "13812345678" becomes
     * "138****5678".
     */
    String maskedPhone = "";
    /**
     * Last four characters of bankAccount, shown in the phone hint dialog after the bank name.
     */
    String cardTail = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_bank_card;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        orderId = getIntent().getLongExtra("orderId", 0);
        ownerUserId = getIntent().getIntExtra("ownerUserId", 0);
        type = getIntent().getIntExtra("type", 0);
        pwd = getIntent().getStringExtra("pwd");
        tradeAmount = getIntent().getStringExtra("tradeAmount");
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        bankAccount = getIntent().getStringExtra("bankAccount");
        orderCode = getIntent().getStringExtra("orderCode");
        eventType = getIntent().getIntExtra("eventType", 0);
        fieldType = getIntent().getIntExtra("fieldType", 0);

        setTitleText("");
        initStatusBar();
        // The card tail comes from the intent value right away, while the bank name only arrives
        // later through the getBankCardInfo observer.
        if (!TextUtils.isEmpty(bankAccount)) {
            // Needs at least four characters, otherwise substring throws; "6222001234567890" gives
            // "7890".
            cardTail = bankAccount.substring(bankAccount.length() - 4);
            queryCardInfo(bankAccount);
        }
        if (type == 3) {
            checkBindStatus(false);
        } else if (type == 2) {
            AccountHelper.startCountdown(tvSendCode);
            // For type 2 the phone must come from the intent as a non-null string of at least
            // seven characters, or substring throws.
            maskedPhone = mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7);
            tvName.setText(maskedPhone);
        } else if (type == 0) {
            requestTransferCode();
            AccountHelper.startCountdown(tvSendCode);
            maskedPhone = mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7);
            tvName.setText(maskedPhone);
        } else if (type == 4) {
            AccountHelper.startCountdown(tvSendCode);
            checkBindStatus(false);
        } else if (type == 5) {
            AccountHelper.startCountdown(tvSendCode);
            checkBindStatus(false);
        } else if (type == 1) {
            checkBindStatus(false);
        }
        // Shows the confirm button only at six or more characters: "12345" keeps it hidden and
        // "123456" shows it.
        EditTextUtils.addTextChangedCallback(etCode, new ValueCallback<String>() {
            @Override
            public void accept(String s) {
                if (s.length() >= 6) {
                    ViewUtils.setVisibleOrGone(tvConfirm, true);
                } else {
                    ViewUtils.setVisibleOrGone(tvConfirm, false);
                }
            }
        });
        // 重置左上角返回事件
        setTitleLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onKeyDown; both back paths must stay in step so that type 2 never leaves
                // without going through the abandon dialog.
                if (type == 2) {
                    showAbandonDialog(activity);
                } else {
                    EventBus.getDefault().post(new EventMessage(1014));
                    finish();
                }
            }
        });
    }

    private void checkBindStatus(boolean ifExit) {
        // The session user id is narrowed to int for the request parameters.
        int userId =
            (int) UserSessionManager.getInstance.getUserId(activity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // Requests only cards with status 1; the observer then takes the first entry of the
        // result.
        params.put("status", 1);
        viewModel.loadBankCardList(AppSession.getCachedValue(), params, ifExit);
    }

    /**
     * 调接口查询银行卡信息
     */
    private void queryCardInfo(String cardNumber) {
        // 参数拼接以及接口调用
        HashMap<String, Object> params = new HashMap<>();
        params.put("cardNumber", cardNumber);
        // The response is handled by the getBankCardInfo observer, which only updates bankName.
        viewModel.loadBankCardInfo(AppSession.getCachedValue(), params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 2) {
                showAbandonDialog(activity);
            } else {
                EventBus.getDefault().post(new EventMessage(1014));
                finish();
            }
            // The back key is always consumed here; other keys return false without calling super.
            return true;
        }
        return false;
    }

    /**
     * 展示放弃认证弹出框
     */
    public void showAbandonDialog(Activity context) {
        CommonHintDialog commonHintDialog = new CommonHintDialog(context);
        commonHintDialog.setSingleButton(true);
        commonHintDialog.setContent("认证尚未完成，是否确认放弃");
        commonHintDialog.setCenterText("知道了");
        // Confirming refreshes the person info; that observer caches the data, posts event 102 and
        // finishes.
        commonHintDialog.setOnClickCenter(() -> {
            queryByPhone();
        });
    }

    /**
     * 获取最新的用户信息
     */
    public void queryByPhone() {
        // With no cached session value, nothing is requested and the countdown is left running.
        if (TextUtils.isEmpty(AppSession.getCachedValue())) {
            return;
        }
        // Resets the shared countdown before leaving, so the next verification screen does not
        // inherit a running timer.
        AccountHelper.resetCountdown();
        viewModel.loadPersonInfo(AppSession.getCachedValue());
    }

    @Override
    protected void showError(String msg) {
        super.showError(msg);
    }

    private void showPhoneHintDialog() {
        MsgCodeHintDialog confirmDialog = new MsgCodeHintDialog(activity);
        // The text uses maskedPhone, bankName and cardTail as they stand at tap time, so parts are
        // empty until the card list and card info responses have arrived.
        confirmDialog
            .setContent("1.请确认" + maskedPhone + "是否是" + bankName + cardTail + "尾号银行卡的预留手机号码\n" + "2.请检查短信是否被手机安全软件拦截\n" + "3.若手机号已停用，建议换一张卡 绑定，或联系中信银行客服处理\n" +
                "4.由于运营商网络原因，可能存在 延迟，请耐心等待或重新获取\n" + "5.获取更多帮助，请联系青禾客服");
    }

    @OnClick({R.id.tv_send_code, R.id.tv_confirm, R.id.tv_code})
    public void onViewClicked(View view) {
        // Rapid repeated taps are ignored before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_code:
                if (type == 1) {
                    submitTransfer();
                } else if (type == 2 || type == 3) {
                    resendAuthCode();
                } else if(type ==0){
                    requestTransferCode();
                }

                break;
            case R.id.tv_code:
                showPhoneHintDialog();
                break;
            case R.id.tv_confirm:
                // The confirm button is already hidden below six characters; this guard covers an
                // empty field if it is reached anyway.
                String code = EditTextUtils.getText(etCode);
                if (TextUtils.isEmpty(code)) {
                    return;
                } else {
                    if (type == 1) {
                        submitOrderPayment(code);
                    } else if (type == 0) {
                        verifyBindCode(code);
                    } else if (type == 4 || type == 5) {
                        confirmWithOrder(code);
                    } else {
                        checkAuthCode(code);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交验证码及订单编号
     */
    private void confirmWithOrder(String code) {
        viewModel.submitTransfer(AppSession.getCachedValue(), code, orderCode);
    }

    /**
     * 获取验证码
     */
    private void requestTransferCode() {
        AccountHelper.startCountdown(tvSendCode);
        HashMap<String, Object> params = new HashMap<>();
        // tranType 4 with the card's phone and account; the timestamp is taken right before the
        // call and passed along with the session value.
        params.put("tranType", 4);
        params.put("mobilePhone", mobilePhone);
        params.put("bankAccount", bankAccount);
        long requestTime = System.currentTimeMillis();
        viewModel.sendVerifyCodeOther(requestTime, AppSession.getCachedValue(), params);
    }

    /**
     * 校验绑定码
     */
    private void verifyBindCode(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bankAccount", bankAccount);
        params.put("mobilePhone", mobilePhone);
        params.put("authCode", code);
        viewModel.submitUnbind(AppSession.getCachedValue(), params);
    }

    private void sendTransferCodeSimple() {
        AccountHelper.startCountdown(tvSendCode);
        HashMap<String, Object> params = new HashMap<>();
        // Same tranType as requestTransferCode, but without the phone and account parameters.
        params.put("tranType", 4);
        long requestTime = System.currentTimeMillis();
        viewModel.sendVerifyCodeOther(requestTime, AppSession.getCachedValue(), params);
    }

    /**
     * 重新获取验证码
     */
    private void resendAuthCode() {
        AccountHelper.startCountdown(tvSendCode);
        long requestTime = System.currentTimeMillis();
        // Shows the loading state before the SMS request is sent.
        showLoading();
        viewModel.sendSmsCode(requestTime, AppSession.getCachedValue());

    }

    private void checkAuthCode(String code) {
        HashMap params = new HashMap();
        params.put("authCode", code);
        // The code goes straight to submitBind; the local map is not passed on.
        viewModel.submitBind(AppSession.getCachedValue(), code);
    }

    /**
     * 发送打款验证码
     */
    private void submitTransfer() {
        AccountHelper.startCountdown(tvSendCode);
        HashMap params = new HashMap();
        // Formats the amount to two decimals, so "12.5" becomes "12.50" and "3" becomes "3.00";
        // tradeAmount must be a numeric string, or Double.valueOf throws.
        params.put("tradeAmount", "" + new DecimalFormat("0.00").format(Double.valueOf(tradeAmount)));
        params.put("payeeUserId", ownerUserId);
        params.put("payPwd", pwd);
        long requestTime = System.currentTimeMillis();
        viewModel.sendVerifyCode(requestTime, AppSession.getCachedValue(), params);
    }

    private void submitOrderPayment(String code) {
        HashMap params = new HashMap();
        // The order id from the intent, or 0 when it was not passed.
        params.put("tenantryOrderId", orderId);
        params.put("tradeAmount", "" + new DecimalFormat("0.00").format(Double.valueOf(tradeAmount)));
        params.put("remark", remark);
        params.put("payeeUserId", ownerUserId);
        params.put("authCode", code);
        viewModel.postTransfer(AppSession.getCachedValue(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getTransferResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object baseBean) {
                onTransferSuccess((BaseBean) baseBean);
            }

            public void onTransferSuccess(@Nullable BaseBean result) {
                // Payment success opens the success screen with tradeType 5 and the current type;
                // that screen only routes to the order detail when this type is 2.
                Intent intent = new Intent(PhoneBankCardActivity.this, PaySuccessActivity.class);
                intent.putExtra("amount", tradeAmount);
                intent.putExtra("tradeType", 5);
                intent.putExtra("type", type);
                PhoneBankCardActivity.this.startActivity(intent);
                PhoneBankCardActivity.this.finish();
            }
        });
        viewModel.getBindBankResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object baseBean) {
                onBindBankSuccess((BaseBean) baseBean);
            }

            public void onBindBankSuccess(@Nullable BaseBean result) {
                // A successful bind continues to the pay password setup with typeAuth 1 and
                // removes this screen.
                Intent intent = new Intent(PhoneBankCardActivity.this, PayPwdSettingActivity.class);
                intent.putExtra("typeAuth", 1);
                PhoneBankCardActivity.this.startActivity(intent);
                PhoneBankCardActivity.this.finish();
            }
        });
        viewModel.getUnbindResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object baseBean) {
                onUnbindSuccess((BaseBean) baseBean);
            }

            public void onUnbindSuccess(@Nullable BaseBean result) {
                // Event 126 tells other listeners that the unbind completed before this screen
                // closes.
                postEvent(126);
                finish();
            }
        });
        viewModel.getPersonInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onPersonInfo((PersonInfor) o);
            }

            public void onPersonInfo(@Nullable PersonInfor cacheBean) {
                // Caches the refreshed user data, then posts event 102 so other screens can reload
                // it.
                CacheHelper.getInstance(activity).put("person_nforv_user_bean", cacheBean.getData());
                postEvent(102);
                finish();
            }
        });
        viewModel.getBankCardList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object result) {
                onBankCardList((BankCardListBean) result);
            }

            public void onBankCardList(@Nullable BankCardListBean listBean) {
                // Only the first card is used; a null or empty result leaves the intent values in
                // place.
                if (listBean != null && listBean.getData() != null) {
                    /** 获取第一张银行卡 **/
                    List<BankCardListBean.DataBean.QueryResultBean> queryResult = listBean.getData().getQueryResult();
                    if (queryResult.isEmpty()) {
                        return;
                    }
                    BankCardListBean.DataBean.QueryResultBean bankCardBean = queryResult.get(0);
                    // 银行手机号码
                    mobilePhone = bankCardBean.getPhone();
                    // The card's reserved phone must be at least seven characters for the mask, as
                    // in initView.
                    maskedPhone = mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7);
                    tvName.setText(maskedPhone);

                    // 银行卡号
                    bankAccount = bankCardBean.getCardNumber();
                    if (!TextUtils.isEmpty(bankAccount)) {
                        cardTail = bankAccount.substring(bankAccount.length() - 4);
                    }
                    // 银行名称
                    bankName = bankCardBean.getBankName();
                }
            }

        });
        viewModel.getAccountResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object baseBean) {
                onAccountResult((BaseBean) baseBean);
            }

            public void onAccountResult(@Nullable BaseBean baseBean) {

                // Type 4 continues to the payment method screen with the event, field and order
                // ids. Type 5 opens PaySuccessActivity with no extras, so that screen sees type 0
                // and simply closes after its countdown. Other types ignore this result.
                if (type == 4) {

                    Intent intent = new Intent(context, PaymentMethodActivity.class);
                    intent.putExtra("eventType", eventType);
                    intent.putExtra("fieldType", fieldType);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    finish();
                } else if (type == 5) {
                    Intent intent = new Intent(activity, PaySuccessActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        viewModel.getBankCardInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object baseBean) {
                onBankCardInfo((BankCardInformationBean) baseBean);
            }

            public void onBankCardInfo(@Nullable BankCardInformationBean bankCardInformationBean) {
                // Each level of the response is checked in turn, and bankName stays unchanged if
                // any level is missing.
                if (bankCardInformationBean == null) {
                    return;
                }
                if (bankCardInformationBean.getData() == null) {
                    return;
                }
                if (bankCardInformationBean.getData().getJxcJuHeBankResult() == null) {
                    return;
                }
                // 银行名称
                bankName = bankCardInformationBean.getData().getJxcJuHeBankResult().getBankName();
            }
        });
    }

    /**
     * 倒计时，显示剩余秒数
     */
    private void startSendCodeCountdown() {
        // 禁用按钮
        tvSendCode.setEnabled(false);

        // 创建 CountDownTimer，时长 60 秒，间隔 1 秒
        new CountDownTimer(60000, 1000) {
            // Shows whole seconds left with the fraction dropped; for example 42,300 ms shows
            // "42s".
            public void onTick(long millisUntilFinished) {
                // 更新按钮文本，显示剩余秒数
                if(tvSendCode !=null){
                    tvSendCode.setText(millisUntilFinished / 1000 + "s");
                }
            }

            public void onFinish() {
                // 倒计时结束，恢复按钮状态
                if(tvSendCode !=null){
                    // The view may already be unbound when the timer ends, hence the null check
                    // before re-enabling the button and restoring its label.
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("获取验证码");
                }

            }

        }.start();
    }
}

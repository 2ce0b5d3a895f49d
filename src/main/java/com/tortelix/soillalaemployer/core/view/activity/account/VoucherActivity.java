/*
 * Lets the user top up an account: type an amount, pick Alipay, WeChat or UnionPay, then confirm.
 * Confirming runs validateAndRecharge, and when the amount and method pass its checks it calls
 * submitRecharge, which builds an order map and hands it to a PaymentHelper. An observed
 * wallet-password status can also lead to submitRecharge, or to a dialog offering to set a payment
 * password. payType and payHelper are the shared state: selectPayType sets payType and submission
 * reads it, while payHelper, created on the first submission, receives the resume and
 * activity-result callbacks the payment flow needs. An event with code 120 opens the success
 * screen and closes this one.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.WalletAboutPswBean;
import com.tortelix.soillalaemployer.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.PaySettingActivity;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ShareUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * @description: 充值代金券
 */
public class VoucherActivity extends AbsLifecycleActivity<AccountViewModel> {
    /**
     * Filled from the layout by VoucherActivity_ViewBinding; the three *Select images are the
     * check marks that selectPayType toggles, and the three rows are the tap targets.
     */
    @BindView(R.id.enter_num_et)
    EditText enterNumEt;
    @BindView(R.id.zfb_iv)
    ImageView zfbIv;
    @BindView(R.id.zhifu_pay_select)
    ImageView zhifuPaySelect;
    @BindView(R.id.zfb_pay_rl)
    RelativeLayout zfbPayRl;
    @BindView(R.id.wei_pay_image)
    ImageView weiPayImage;
    @BindView(R.id.wei_pay_select)
    ImageView weiPaySelect;
    @BindView(R.id.wei_pay_linear)
    RelativeLayout weiPayLinear;
    @BindView(R.id.union_pay_iv)
    ImageView unionPayIv;
    @BindView(R.id.union_pay_select)
    ImageView unionPaySelect;
    @BindView(R.id.union_pay_rl)
    RelativeLayout unionPayRl;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    //支付类型
    private int payType = -1;

    /**
     * Codes stored in payType, where -1 means nothing is chosen yet. They differ from the
     * paymentMethod numbers put in the order: WeChat sends 2, Alipay 3 and UnionPay 1.
     */
    public static final int ALIPAY_PAY_TYPE = 0;
    public static final int WECHAT_PAY_TYPE = 1;
    public static final int UNION_PAY_TYPE = 2;

    /**
     * Null until the first submitRecharge, then reused; while it is null, onResume and
     * onActivityResult do nothing.
     */
    PaymentHelper payHelper = null;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusBar.init();
        setTitleText("充值");
        setBackIcon(R.mipmap.back);
        // setFilters replaces any filters declared in the layout, so DecimalInputFilter alone
        // restricts what can be typed.
        InputFilter[] filters = {new DecimalInputFilter(10000000)};
        enterNumEt.setFilters(filters);
        // Moving the cursor to the end on focus makes new digits append to the number instead of
        // landing in its middle.
        enterNumEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.moveCursorToEnd(enterNumEt);
            }
        });
        enterNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, trimmed. A leading dot becomes "0." and the rest
                // is discarded: ".5" turns into "0.". Two leading zeros collapse to "0": "007"
                // turns into "0", while "07" is left alone. setText calls this watcher again, but
                // neither "0." nor "0" matches a rule, so the rewriting stops after one pass.
                String value = enterNumEt.getText().toString().trim();
                if (!TextUtils.isEmpty(value)) {
                    if (value.substring(0,1).equals(".")) {
                        enterNumEt.setText("0.");
                    } else if (value.length() > 1 && value.substring(0,1).equals("0") && value.substring(1,2).equals("0")) {
                        enterNumEt.setText("0");
                    }
                }
            }
        });
    }

    @OnClick({R.id.zfb_pay_rl, R.id.wei_pay_linear, R.id.union_pay_rl, R.id.sure_tv})
    public void onClick(View view) {
        // Fast repeated taps are ignored before dispatch, so neither a selection nor a recharge
        // runs twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.zfb_pay_rl:
                selectPayType(ALIPAY_PAY_TYPE);
                break;
            case R.id.wei_pay_linear:
                selectPayType(WECHAT_PAY_TYPE);
                break;
            case R.id.union_pay_rl:
                selectPayType(UNION_PAY_TYPE);
                break;
            case R.id.sure_tv:
                // Confirm goes through validation; only the three row taps change payType.
                validateAndRecharge();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Observed with this activity as lifecycle owner, so status updates reach onPasswordStatus
        // only while the screen is active.
        viewModel.getWalletPswInfo().observe(this, this::onPasswordStatus);
    }

    private void onPasswordStatus(@Nullable WalletAboutPswBean aboutPswBean) {
        // A missing bean or missing data does nothing, and so does any pwdExist value other than 1
        // or 0.
        if (aboutPswBean == null || aboutPswBean.getData() == null) {
            return;
        }
        int pwdExist = aboutPswBean.getData().getPwdExist();
        if (pwdExist == 1) {
            submitRecharge();
        } else if (pwdExist == 0) {
            showSetPasswordDialog();
        }
    }

    private void submitRecharge() {
        // Checked before the helper is created, so a missing WeChat app stops the order with a
        // toast and nothing is sent.
        if (payType == WECHAT_PAY_TYPE && !ShareUtils.isInstalled(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShortToast("请先安装微信");
            return;
        }
        if (payHelper == null) {
            payHelper = new PaymentHelper();
        }
        // Parses the entered text and formats it with two decimals, so "12.5" gives "12.50" and
        // "3" gives "3.00"; the amount goes into the order as this string, not as a number.
        String doubleMoney = new DecimalFormat("0.00").format(Double.valueOf(EditTextUtils.getText((TextView) enterNumEt)));
        HashMap<String, Object> orderParams = new HashMap<>();
        // tradeType, payeeUserId and clientType are the same for every recharge; only the amount,
        // the payer and paymentMethod vary.
        orderParams.put("tradeType", 0);//充值
        orderParams.put("tradeAmount", doubleMoney);
        orderParams.put("payeeUserId", 0);
        orderParams.put("payerUserId", AppSession.getPersonInfo().getUserId());
        orderParams.put("clientType", 2);

        // The switch has no default, so a payType of -1 reaches no payment call and no order is
        // sent.
        switch (payType) {
            case WECHAT_PAY_TYPE://微信
                orderParams.put("paymentMethod", 2);
                payHelper.payByWechat(orderParams, activity);
                break;
            case ALIPAY_PAY_TYPE://支付宝
                orderParams.put("paymentMethod", 3);
                payHelper.payByAlipay(orderParams, activity);
                break;
            case UNION_PAY_TYPE://银联
                orderParams.put("paymentMethod", 1);
                payHelper.payByUnion(orderParams, activity);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user returns from an external payment app, this screen's resume is passed to
        // the active pay client; before any payment has started there is no client to notify.
        if (payHelper != null && payHelper.getPayClient() != null) {
            payHelper.handleResume(payHelper.getPayClient());
        }
    }

    private void showSetPasswordDialog() {
        CommonHintDialog hintDialog = new CommonHintDialog(this);
        hintDialog.show();
        hintDialog.setContent("您的账号还未设置支付密码");
        hintDialog.setCancelText("跳过");
        hintDialog.setConfirmText("去设置");
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the payment settings; cancel only closes the dialog, and the
                // recharge does not continue.
                openActivity(PaySettingActivity.class);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void validateAndRecharge() {
        // The checks run in order: empty amount, a zero amount, then a missing payment method.
        // The first failure shows its toast and stops.
        if (TextUtils.isEmpty(EditTextUtils.getText((TextView) enterNumEt))) {
            ToastUtils.showShortToast("充值金额不可为空");
        } else if (Double.parseDouble(EditTextUtils.getText((TextView) enterNumEt)) <= 0) {
            ToastUtils.showShortToast("充值金额不能少于零");
        } else if (payType == -1) {
            ToastUtils.showShortToast("请选择充值方式");
        } else {
            submitRecharge();
        }
    }

    private void selectPayType(int type) {
        payType = type;
        // All marks are hidden first, so exactly one shows for a known type; the value is stored
        // even when it matches no case.
        zhifuPaySelect.setVisibility(View.INVISIBLE);
        weiPaySelect.setVisibility(View.INVISIBLE);
        unionPaySelect.setVisibility(View.INVISIBLE);
        switch (type) {
            case ALIPAY_PAY_TYPE:
                zhifuPaySelect.setVisibility(View.VISIBLE);
                break;
            case WECHAT_PAY_TYPE:
                weiPaySelect.setVisibility(View.VISIBLE);
                break;
            case UNION_PAY_TYPE:
                unionPaySelect.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (null == message) {
            return;
        }
        // Only code 120 is acted on: the success screen opens and this activity finishes, so going
        // back does not return to the form.
        if (message.getCode() == 120) {
            FeedBackResultActivity.start(activity, "充值成功");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (payHelper != null && payHelper.getPayClient() != null) {
            // Every result, whatever its requestCode, goes to the pay client once a payment has
            // started.
            payHelper.handleActivityResult(payHelper.getPayClient(), requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher;
    }
}

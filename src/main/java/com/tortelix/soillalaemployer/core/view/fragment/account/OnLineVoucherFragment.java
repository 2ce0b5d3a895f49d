/*
 * Drives online top-up of the wallet. The user enters an amount, picks one of three payment
 * channels and taps confirm; validateAndPay checks the amount and channel and passes a parameter
 * map to PaymentHelper for Alipay, WeChat or UnionPay. The three checkboxes act as a radio group
 * through their change listeners, and the confirm button shows only while the amount field has
 * text. Payment results come back through onResume and onActivityResult, which both delegate to
 * the helper's current payment. An event with code 120 opens the success page and closes the
 * activity.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.WalletAboutPswBean;
import com.tortelix.soillalaemployer.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.PaySettingActivity;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ShareUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 在线充值
 */
public class OnLineVoucherFragment extends AbsLifecycleFragment<AccountViewModel> {
    @BindView(R.id.money_edit)
    EditText moneyEdit;
    @BindView(R.id.alipay_checkbox)
    CheckBox alipayCheckbox;
    @BindView(R.id.weipay_checkbox)
    CheckBox weipayCheckbox;
    @BindView(R.id.unipay_checkbox)
    CheckBox unipayCheckbox;
    @BindView(R.id.confir)
    TextView confirm;

    /**
     * Defaults to WeChat to match the checkbox ticked in initView; validateAndPay overwrites it
     * from the checkboxes before each submit, with -1 meaning no channel is ticked.
     */
    private int payType = TYPE_WEIXIN;

    /**
     * Local channel codes held in payType; submitRecharge sends different paymentMethod values to
     * the helper: 3 for Alipay, 2 for WeChat and 1 for UnionPay.
     */
    public static final int TYPE_ALIPAY=0;//支付宝
    public static final int TYPE_WEIXIN=1;//微信
    public static final int TYPE_UNIONPAY=2;//银联

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_voucher;
    }


    PaymentHelper payHelper;

    /**
     * The helper is created together with the fragment, so onResume and onActivityResult can query
     * it before any payment has started.
     */
    public OnLineVoucherFragment() {
        payHelper = new PaymentHelper();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();

        // The box is ticked before the listeners are attached, so this initial check does not run
        // the unchecking logic.
        weipayCheckbox.setChecked(true);

        // Checking any box unchecks the other two; unchecking does nothing, so all three can end
        // up unticked, which validateAndPay reports with a toast.
        alipayCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                weipayCheckbox.setChecked(false);
                unipayCheckbox.setChecked(false);
            }
        });
        weipayCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                alipayCheckbox.setChecked(false);
                unipayCheckbox.setChecked(false);
            }
        });
        unipayCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                alipayCheckbox.setChecked(false);
                weipayCheckbox.setChecked(false);
            }
        });
        moneyEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.onFocusGained(moneyEdit);
            }
        });
        // An argument of 99999 limits what can be typed; the 100 to 50000 range is enforced
        // separately in validateAndPay.
        InputFilter[] filters = {new DecimalInputFilter(99999)};
        moneyEdit.setFilters(filters);
        //控制提交按钮可见和不可见
        EditTextUtils.addTextChangedListener(moneyEdit, s -> {
            // The confirm button is gone while the field is empty and becomes visible as soon as
            // one character is typed, for example 1.
            if (TextUtils.isEmpty(moneyEdit.getText().toString()) || moneyEdit.getText().toString().equals("")) {
                ViewUtils3.setVisibleOrGone(confirm, false);
            } else {
                ViewUtils3.setVisibleOrGone(confirm, true);
            }
        });
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        //钱包密码信息数据
        viewModel.getWalletPswInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onDataChanged((WalletAboutPswBean) o);

            }

            // Acts only on a non-null bean that has data: pwdExist 1 submits the recharge, 0 opens
            // the set-password dialog, and any other value does nothing.
            public void onDataChanged(@Nullable WalletAboutPswBean bean) {
                if (bean != null) {
                    if (bean.getData() != null) {
                        if (bean.getData().getPwdExist() == 1) {
                            // 已设置，直接发起充值
                            submitRecharge();
                        } else if (bean.getData().getPwdExist() == 0) {
                            // 未设置，提示设置密码弹框
                            showSetPasswordDialog();
                        }
                    }
                }
            }
        });
    }

    private void submitRecharge() {
        // WeChat payment needs the WeChat app, so the request stops with a toast before any
        // parameters are built when the app is not installed.
        if (payType == TYPE_WEIXIN && !ShareUtils.isInstalled(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShortToast("请先安装微信");
            return;
        }
        if (payHelper == null) {
            payHelper = new PaymentHelper();
        }
        // The amount is reformatted to two decimals, so 150 becomes 150.00 and 100.5 becomes
        // 100.50; non-numeric text makes Double.valueOf throw NumberFormatException.
        String value = new DecimalFormat("0.00").format(Double.valueOf(EditTextUtils.getText((TextView) moneyEdit)));
        HashMap<String, Object> rechargeParams = new HashMap<String, Object>();
        // 充值类型
        rechargeParams.put("tradeType", 0);
        // 充值金额
        rechargeParams.put("tradeAmount", value);
        // 会员id
        rechargeParams.put("payerUserId", AppSession.getPersonInfo().getUserId());
        // 客户端类型
        rechargeParams.put("clientType", 2);
        // The branches differ only in paymentMethod and in which helper call they make; a payType
        // outside the three constants sends nothing.
        switch (payType) {
            // 支付宝支付
            case TYPE_ALIPAY:
                rechargeParams.put("paymentMethod", 3);
                payHelper.aliPay(rechargeParams, activity);
                break;
            // 微信支付
            case TYPE_WEIXIN:
                rechargeParams.put("paymentMethod", 2);
                payHelper.weChatPay(rechargeParams, activity);
                break;
            // 银联支付
            case TYPE_UNIONPAY:
                rechargeParams.put("paymentMethod", 1);
                payHelper.unionPay(rechargeParams, activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from an external payment app resumes the fragment, so the result of a
        // pending payment is checked here; when there is no current payment nothing happens.
        if (payHelper.getCurrentPay() != null) {
            payHelper.checkPayResult(payHelper.getCurrentPay());
        }
    }

    /**
     * 提示设置支付密码
     */
    private void showSetPasswordDialog() {
        // 提示设置密码弹框
        CommonHintDialog dialog = new CommonHintDialog(activity);
        // The dialog is shown first and then given its texts and listener; confirm opens
        // PaySettingActivity, and the cancel callback is empty.
        dialog.show();
        dialog.setContent("您的账号还未设置支付密码");
        dialog.setCancelText("跳过");
        dialog.setConfirmText("去设置");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                OnLineVoucherFragment.this.openActivity(PaySettingActivity.class);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure with a toast: empty text, the literal
     * 0, below 100, above 50000, then no channel ticked. For example, 80 fails the minimum check
     * and 60000 fails the maximum, while 100 and 50000 both pass.
     */
    private void validateAndPay() {
        if (TextUtils.isEmpty(EditTextUtils.getText((TextView) moneyEdit))) {
            ToastUtils.showShortToast("充值金额不可为空");
            return;
        }
        if (EditTextUtils.getText((TextView) moneyEdit).equals("0")) {
            ToastUtils.showShortToast("充值金额不能少于零");
            return;
        }
        if (Double.parseDouble(moneyEdit.getText().toString())<100.00) {
            ToastUtils.showShortToast("充值金额不能少于100元");
            return;
        }
        if (Double.parseDouble(moneyEdit.getText().toString())>50000) {
            ToastUtils.showShortToast("充值金额不能大于50000元");
            return;
        }
        // The channel is read from the checkboxes on every submit; if several were ticked, the
        // first in the order Alipay, WeChat, UnionPay would win.
        if (alipayCheckbox.isChecked()) {
            payType = TYPE_ALIPAY;
        } else if (weipayCheckbox.isChecked()) {
            payType = TYPE_WEIXIN;
        } else if (unipayCheckbox.isChecked()) {
            payType = TYPE_UNIONPAY;
        } else {
            payType = -1;
        }

        if (payType == -1) {
            ToastUtils.showShortToast("请选择充值方式");
            return;
        }

        submitRecharge();
    }


    @OnClick(R.id.confir)
    public void onViewClicked() {
        // A tap that ClickUtils.isFastClick reports as a rapid repeat is ignored, so it does not
        // start a second validation and payment.
        if (ClickUtils.isFastClick()) {
            return;
        }
        validateAndPay();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are handed to the helper together with the payment in progress; when no
        // payment is current they are ignored.
        if (payHelper.getCurrentPay() != null) {
            payHelper.handleActivityResult(payHelper.getCurrentPay(), requestCode, resultCode, data);
        }
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (message == null) {
            return;
        }
        // Event code 120 is treated as a completed recharge: the feedback page opens with a
        // success message and the hosting activity is finished.
        if (message.getCode() == 120) {
            FeedBackResultActivity.start(activity, "充值成功");
            activity.finish();
        }
    }
}

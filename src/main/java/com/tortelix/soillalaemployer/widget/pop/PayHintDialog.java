/*
 * Shows a bottom-anchored payment prompt filled from a PayInformation bean: the amount, the title
 * and the order text, plus payment rows whose labels and visibility depend on AppSession's confirm
 * type and on the bean's pay-information and pay-type flags. Clicks on the payment rows keep the
 * payMode field and the confirm button's label in step. A confirm click hands payMode to the
 * ConfirmListener and then dismisses the dialog. Registering the listener also starts a wallet
 * request, and its reply greys out or preselects the balance row. For confirm type 2 with too
 * little balance, the reply turns the button into a recharge path that looks up the account and
 * opens one of two recharge screens. setProjectOrderId must be called before
 * setOnClickConfirmListener, or the wallet request carries no order id.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.QyByIdBean;
import com.tortelix.soillalaemployer.core.data.bean.WalletInfor;
import com.tortelix.soillalaemployer.core.view.activity.account.RechargeQyActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.RechargeQyInfoActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.tortelix.soillalaemployer.util.MoneyFormatter;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.pay.LoadingHelper;
import com.lorvinix.http.rx.MainThreadScheduler;
import com.lorvinix.util.ClickUtils;

import java.text.DecimalFormat;
import java.util.HashMap;

public class PayHintDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close_im)
    ImageView closeIm;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.actual_amount)
    TextView actualAmount;
    @BindView(R.id.service_charge)
    TextView serviceCharge;
    @BindView(R.id.order_information)
    TextView orderInformation;
    @BindView(R.id.order_pay)
    TextView orderPay;
    @BindView(R.id.pay_way_hint)
    TextView payWayHint;
    @BindView(R.id.tv_qy_info)
    TextView tvQyInfo;
    @BindView(R.id.confirm)
    CardView confirm;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_y)
    TextView tvY;
    @BindView(R.id.information_rl)
    RelativeLayout informationRl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.cb_wx)
    CheckedTextView cbWx;
    @BindView(R.id.cb_zfb)
    CheckedTextView cbZfb;
    @BindView(R.id.cb_ysf)
    CheckedTextView cbYsf;
    @BindView(R.id.cb_ye)
    CheckedTextView cbYe;
    @BindView(R.id.cb_xx)
    CheckedTextView cbXx;
    @BindView(R.id.rl_xx)
    RelativeLayout rlXx;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.rl_ysf)
    RelativeLayout rlYsf;
    @BindView(R.id.rl_ye)
    RelativeLayout rlYe;
    /**
     * Stays null until setOnClickConfirmListener is called. While it is null, a confirm click only
     * dismisses the dialog and a close click does nothing.
     */
    private ConfirmListener confirmListener;
    /**
     * These match the values that the rl_ye row (0) and the rl_xx row (1) write into payMode.
     */
    public static final int PAY_MODE_BALANCE = 0;
    public static final int PAY_MODE_OFFLINE = 1;
    public static final int CONFIRM_TYPE_PAY = 0;
    public static final int CONFIRM_TYPE_ORDER = 1;
    /**
     * Holds the value passed to onConfirm: 0 from rl_ye, 1 from rl_xx, 2 from rl_wx, 3 from rl_zfb
     * and 4 from rl_ysf. It starts at 2, the same value the rl_wx row selects.
     */
    private int payMode = 2;
    PayInformation payInformation;
    /**
     * Read only when requestWalletInfo builds its request map. If it has not been set by then, the
     * map holds null under "projectOrderId", which HashMap accepts.
     */
    String projectOrderId;
    /**
     * Each request replaces this helper, and the callbacks read the field, so they always use the
     * most recently created helper.
     */
    LoadingHelper loadingHelper;

    /**
     * The constructor calls show() itself, so the dialog is already visible when it returns. The
     * listener and the order id are attached afterwards, while it is showing.
     */
    public PayHintDialog(@NonNull Context context, PayInformation payInformation) {
        super(context);
        this.payInformation = payInformation;
        this.context = context;
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_hint;
    }

    @Override
    protected void initViews() {
        // Taps outside the window do not dismiss the prompt.
        setCanceledOnTouchOutside(false);
        // With no bean, the dialog closes before any field is read, so no view is filled.
        if (payInformation == null) {
            dismiss();
            return;
        }
        // getTotalAmount must be a numeric string, because parseDouble throws on null or on text
        // such as "¥5". For example, "100" becomes 100.0.
        Double dou = Double.parseDouble(payInformation.getTotalAmount());

        // Only confirm type 1 changes the layout here. Other types keep the layout's defaults
        // until the wallet reply arrives.
        if (AppSession.getPersonInfo().getConfirmType() == 1) {
            // Pay-information 0 shows the received amount and the service charge and hides the
            // payment rows, and 1 does the reverse. Any other value leaves these views as they are
            // in the layout.
            if (payInformation.getPayInformation() == 0) {
                sureTv.setText("确认");
                // the amount received is the total minus a fixed service charge of 2
                Double addS = dou - 2;
                // Worked example: a total of "100" gives addS = 98.0, which MoneyFormatter turns
                // into the text after the label.
                actualAmount.setText("到账金额：" + MoneyFormatter.formatAmount(addS + ""));
                actualAmount.setVisibility(View.VISIBLE);
                serviceCharge.setVisibility(View.VISIBLE);
                llPay.setVisibility(View.GONE);
            } else if (payInformation.getPayInformation() == 1) {
                actualAmount.setVisibility(View.GONE);
                serviceCharge.setVisibility(View.GONE);
                llPay.setVisibility(View.VISIBLE);
            }
            // Pay type 1 reveals the rl_xx row. The label changes here only if payMode is already
            // 0 or 1, and the pay type 2 branch changes nothing.
            if (payInformation.getPayType() == 1) {
                if (payMode == 0) {
                    sureTv.setText("立即付款");
                } else if (payMode == 1) {
                    sureTv.setText("立即下单");
                }
                rlXx.setVisibility(View.VISIBLE);
            } else if (payInformation.getPayType() == 2) {
            }
        }

        // The "0.00" pattern always prints two decimals, so 12.5 is shown as "¥12.50" and 100 as
        // "¥100.00".
        money.setText("¥" + new DecimalFormat("0.00").format(dou));
        title.setText(payInformation.getTitle());
        orderPay.setText(payInformation.getOrderInformation());

    }

    /**
     * One handler serves the close icon, the confirm card and the five payment rows, and it tells
     * them apart by view id.
     */
    @OnClick({R.id.close_im, R.id.confirm, R.id.rl_xx, R.id.rl_wx, R.id.rl_zfb, R.id.rl_ysf, R.id.rl_ye})
    public void onViewClicked(View view) {
        // A rejected click changes neither the checked boxes nor payMode.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Closing only notifies the listener and does not dismiss the dialog itself.
            case R.id.close_im:
                if (confirmListener != null) {
                    confirmListener.onClose();
                }
                break;
            case R.id.confirm:
                if (confirmListener != null) {
                    // an enterprise account without enough balance has to recharge first
                    if (AppSession.getPersonInfo().getConfirmType() == 2
                            && sureTv.getText().toString().equals("立即充值")) {
                        // The handler returns without dismissing. checkQyAccount dismisses only
                        // after its lookup succeeds, so on failure the dialog stays open.
                        checkQyAccount();
                        return;
                    }
                    // The listener receives payMode as it stands at this moment, so the last row
                    // clicked, or the value the wallet reply forced, decides the mode.
                    confirmListener.onConfirm(payMode);
                    if (payMode == 0) {
                        sureTv.setText("身份验证中...");
                    }
                }
                // This line is also reached when no listener is set, so the confirm card always
                // closes the dialog unless the recharge branch above returns first.
                dismiss();
                break;
            // Each row click checks its own box, clears the other four, sets the button label and
            // writes payMode. Only rl_xx uses the "立即下单" label, and the other four rows use
            // "立即付款".
            case R.id.rl_xx:
                cbYsf.setChecked(false);
                cbWx.setChecked(false);
                cbZfb.setChecked(false);
                cbYe.setChecked(false);
                cbXx.setChecked(true);
                sureTv.setText("立即下单");
                payMode = 1;
                break;
            case R.id.rl_wx:
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                cbYsf.setChecked(false);
                cbYe.setChecked(false);
                cbXx.setChecked(false);
                sureTv.setText("立即付款");
                payMode = 2;
                break;
            case R.id.rl_zfb:
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                cbYsf.setChecked(false);
                cbYe.setChecked(false);
                cbXx.setChecked(false);
                sureTv.setText("立即付款");
                payMode = 3;
                break;
            case R.id.rl_ysf:
                cbYsf.setChecked(true);
                cbWx.setChecked(false);
                cbZfb.setChecked(false);
                cbYe.setChecked(false);
                cbXx.setChecked(false);
                sureTv.setText("立即付款");
                payMode = 4;
                break;
            case R.id.rl_ye:
                cbWx.setChecked(false);
                cbZfb.setChecked(false);
                cbYsf.setChecked(false);
                cbYe.setChecked(true);
                cbXx.setChecked(false);
                sureTv.setText("立即付款");
                payMode = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Opens a ChoosePaymentModeDialog seeded with the current payMode. The chosen mode replaces
     * payMode; mode 0 gets the "立即付款" label and any other mode gets "立即下单".
     */
    private void showPaymentModeDialog() {
        new ChoosePaymentModeDialog(context, payMode).setOnClickConfirmListener(new ChoosePaymentModeDialog.PaymentModeListener() {
            @Override
            public void onConfirm(int mode) {
                if (mode == 0) {
                    payMode = mode;
                    sureTv.setText("立即付款");
                } else {
                    payMode = mode;
                    sureTv.setText("立即下单");
                }
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Every call starts a new wallet request before the listener is stored, so projectOrderId has
     * to be set before this call.
     */
    public void setOnClickConfirmListener(ConfirmListener confirmListener) {
        requestWalletInfo();
        this.confirmListener = confirmListener;
    }

    public void setProjectOrderId(String projectOrderId) {
        this.projectOrderId = projectOrderId;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    /**
     * The LoadingHelper casts the dialog's context to Activity, so this path requires the dialog
     * to have been built with an Activity.
     */
    private void requestWalletInfo() {
        loadingHelper = new LoadingHelper() {
            @Override
            public Activity getActivity() {
                return (Activity) context;
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        map.put("projectOrderId", projectOrderId);
        loadingHelper.showLoading();
        // The request sends the session's cached value and the order-id map, and the subscription
        // is handed to the helper that shows the loading state.
        loadingHelper.addSubscription(loadingHelper.apiService.queryTenantryWallet(AppSession.getCachedValue(), map)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<WalletInfor>() {
                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        // The loading view is hidden here and again in onSuccess and onFailure, so
                        // it disappears whichever callback runs.
                        if (loadingHelper != null)
                            loadingHelper.hideLoading();
                    }

                    @Override
                    public void onSuccess(WalletInfor result) {
                        if (loadingHelper != null) {
                            loadingHelper.hideLoading();
                        }

                        // With no data in the reply, the balance text and the rows keep their
                        // current state.
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        String totalAmount = result.getData().getTotalAmount();
                        // The wallet total is shown exactly as received, without the two-decimal
                        // formatting used for the order amount.
                        tvMoney.setText("¥" + totalAmount);
                        switch (AppSession.getPersonInfo().getConfirmType()) {
                            case 1:
                                // Worked example: a wallet of "50" against an order of "100" gives
                                // 50 < 100, so the balance row is greyed, its box is hidden and
                                // the row stops taking clicks. Equal amounts count as enough.
                                if (Double.parseDouble(totalAmount) < Double.parseDouble(payInformation.getTotalAmount())) {
                                    tvY.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                                    tvMoney.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                                    cbYe.setVisibility(View.GONE);
                                    rlYe.setClickable(false);
                                } else {
                                    tvY.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                                    tvMoney.setTextColor(ContextCompat.getColor(context, R.color.color_666666_100));
                                    cbYe.setVisibility(View.VISIBLE);
                                    rlYe.setClickable(true);
                                }
                                break;

                            // Confirm type 2 hides the rl_wx, rl_zfb and rl_ysf rows and
                            // preselects the balance with payMode 0, whatever the balance is. If
                            // the balance is too low, the label becomes "立即充值", and onViewClicked
                            // turns that into checkQyAccount.
                            case 2:
                                rlWx.setVisibility(View.GONE);
                                rlZfb.setVisibility(View.GONE);
                                rlYsf.setVisibility(View.GONE);
                                payMode = 0;
                                cbYe.setChecked(true);
                                cbWx.setChecked(false);
                                if (Double.parseDouble(totalAmount) < Double.parseDouble(payInformation.getTotalAmount())) {
                                    tvY.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                                    tvMoney.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                                    tvQyInfo.setVisibility(View.VISIBLE);
                                    rlYe.setClickable(false);
                                    sureTv.setText("立即充值");
                                } else {
                                    tvY.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                                    tvMoney.setTextColor(ContextCompat.getColor(context, R.color.color_666666_100));
                                    sureTv.setText("立即付款");
                                }
                                // Pay type 1 shows the balance box and the rl_xx row. Any other
                                // pay type hides the balance box, while payMode stays 0.
                                if (payInformation.getPayType() == 1) {
                                    cbYe.setVisibility(View.VISIBLE);
                                    rlXx.setVisibility(View.VISIBLE);
                                } else {
                                    cbYe.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (loadingHelper != null) {
                            loadingHelper.hideLoading();
                        }
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Sends only the session's cached value. A nonzero userId opens RechargeQyInfoActivity with
     * the sendEmail extra, a zero userId opens RechargeQyActivity, and the dialog then closes.
     */
    private void checkQyAccount() {
        loadingHelper = new LoadingHelper() {
            @Override
            public Activity getActivity() {
                return (Activity) context;
            }
        };
        loadingHelper.showLoading();
        loadingHelper.addSubscription(loadingHelper.apiService.getRechargeById(AppSession.getCachedValue())
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<QyByIdBean>() {

                    @Override
                    public void onSuccess(QyByIdBean result) {
                        if (loadingHelper != null) {
                            loadingHelper.hideLoading();
                        }

                        // The screens are started from the dialog's context, which the helper
                        // above already requires to be an Activity.
                        if (result.getData().getUserId() != 0) {
                            context.startActivity(new Intent(context, RechargeQyInfoActivity.class)
                                    .putExtra("sendEmail", result.getData().getSendEmail()));
                        } else {
                            context.startActivity(new Intent(context, RechargeQyActivity.class));
                        }
                        dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (loadingHelper != null) {
                            loadingHelper.hideLoading();
                        }
                        ToastUtils.showLongToast(msg);
                    }
                }));
    }

    /**
     * onConfirm receives one of the payMode values 0 to 4 listed on the field. onClose is called
     * only from the close icon, and the listener must dismiss the dialog itself if it wants it
     * gone.
     */
    public interface ConfirmListener {
        void onConfirm(int payMode);

        void onClose();
    }
}

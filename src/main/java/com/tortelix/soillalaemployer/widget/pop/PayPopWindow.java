/*
 * Shows a bottom-anchored payment sheet for a fixed amount, loads the user's wallet balance, and
 * reports the chosen payment type to a caller-supplied listener. The constructor stores the amount
 * and shows the dialog. initViews starts the wallet query, and every outcome of that query
 * (success, failure, no network) runs showWalletPayMode, which fills in the amount and leaves only
 * the wallet row visible. Taps on a payment row record a PAY_TYPE_* code in selectedPayType and
 * move the tick image. Confirm either redirects to top-up when the shortage notice is visible or
 * hands selectedPayType to PayListener.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.PayWayInfor;
import com.tortelix.soillalaemployer.core.data.bean.WalletInfor;
import com.tortelix.soillalaemployer.core.view.activity.account.VoucherActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.pay.LoadingHelper;
import com.lorvinix.http.rx.MainThreadScheduler;
import com.lorvinix.util.ClickUtils;

import java.text.DecimalFormat;
import java.util.List;

public class PayPopWindow extends BaseDialog {
    @BindView(R.id.pay_close)
    ImageView closeImage;
    @BindView(R.id.pay_type_linear)
    LinearLayout typeLinear;
    @BindView(R.id.zhifu_pay_linear)
    RelativeLayout zhifuLinear;
    @BindView(R.id.wei_pay_linear)
    RelativeLayout weiLinear;
    @BindView(R.id.union_pay_linear)
    RelativeLayout unionLinear;
    @BindView(R.id.walet_pay_linear)
    RelativeLayout waletLinear;
    @BindView(R.id.total_work)
    TextView totalWork;
    @BindView(R.id.total_work_hint)
    TextView total_work_hint;
    @BindView(R.id.wait_to_pay)
    TextView waitToPay;
    @BindView(R.id.money)
    TextView moneyTv;

    @BindView(R.id.union_pay_image)
    ImageView unionPayImage;
    @BindView(R.id.union_pay_select)
    ImageView unionPaySelect;
    @BindView(R.id.walet_pay_image)
    ImageView waletPayImage;
    @BindView(R.id.walet_pay_select)
    ImageView waletPaySelect;
    @BindView(R.id.wait_to_pay_hint)
    TextView waitToPayHint;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.zhifu_pay_image)
    ImageView zhifuPayImage;
    @BindView(R.id.zhifu_pay_select)
    ImageView zhifuPaySelect;
    @BindView(R.id.wei_pay_image)
    ImageView weiPayImage;
    @BindView(R.id.wei_pay_select)
    ImageView weiPaySelect;
    @BindView(R.id.money_hint)
    TextView moneyHint;
    @BindView(R.id.pay_tv)
    TextView activityAbsorptionButTv;
    @BindView(R.id.available_money)
    TextView availableMoney;
    @BindView(R.id.not_available_money)
    TextView notAvailableMoney;

    /**
     * Array order is Alipay, WeChat, UnionPay, wallet, so each index equals the matching
     * PAY_TYPE_* constant and selectPayImage can index it directly.
     */
    @BindViews({R.id.zhifu_pay_select, R.id.wei_pay_select
            , R.id.union_pay_select, R.id.walet_pay_select})
    ImageView[] selectImages;

    /**
     * Amount to pay; showWalletPayMode and showPayContent format it, and the wallet balance is
     * compared against it.
     */
    private Double payAmount;
    private PayListener payListener;
    private LoadingHelper presenter;
    /**
     * Starts at -1, so confirming before any row is tapped passes -1 to the listener.
     */
    private int selectedPayType = -1;

    /*支付宝、微信、银联、账户余额*/
    public static final int PAY_TYPE_ALIPAY = 0, PAY_TYPE_WECHAT = 1, PAY_TYPE_UNION = 2, PAY_TYPE_WALLET = 3;


    @Override
    public int getLayoutId() {
        return R.layout.popwindow_pay_layout;
    }

    /**
     * payAmount is assigned before show() so the amount is already in place when the dialog's
     * setup and the wallet callbacks format it.
     */
    public PayPopWindow(@NonNull Context context, Double payAmount) {
        super(context);
        this.payAmount = payAmount;
        show();

    }

    @Override
    protected void initViews() {
        // Tapping outside does not close the sheet; only the close button or a confirm path calls
        // dismiss.
        setCanceledOnTouchOutside(false);
        /*查询钱包余额*/
        loadWalletInfo();
    }

    /**
     * Formats the amount with two decimals (12.5 becomes "12.50", 3 becomes "3.00"), writes it to
     * moneyTv and totalMoneyTv via showPayContent, then hides every payment row except the wallet.
     */
    private void showWalletPayMode() {
        /*展示选择支付方式的布局*/
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String total = decimalFormat.format(payAmount);
        // moneyTv is null when views are not bound, for example after the binding's unbind, so a
        // late network callback stops here instead of touching views.
        if (moneyTv == null) {
            return;
        }
        moneyTv.setText(total);
        showPayContent();
        waletLinear.setVisibility(View.VISIBLE);
        zhifuLinear.setVisibility(View.GONE);
        weiLinear.setVisibility(View.GONE);
        unionLinear.setVisibility(View.GONE);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    @OnClick({R.id.pay_close, R.id.confir,
            R.id.union_pay_linear, R.id.walet_pay_linear,
            R.id.wei_pay_linear, R.id.zhifu_pay_linear})
    public void onClick(View v) {
        // A tap that ClickUtils.isFastClick() reports as too quick is ignored entirely, on top of
        // the per-view debouncing the binding installs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.pay_close:
                dismiss();
                break;
            case R.id.union_pay_linear:
                // Each row case stores the code for confirmPay and updates the tick images with
                // the same code.
                selectedPayType = PAY_TYPE_UNION;
                selectPayImage(PAY_TYPE_UNION);
                break;
            case R.id.walet_pay_linear:
                selectedPayType = PAY_TYPE_WALLET;
                selectPayImage(PAY_TYPE_WALLET);
                break;
            case R.id.wei_pay_linear:
                selectedPayType = PAY_TYPE_WECHAT;
                selectPayImage(PAY_TYPE_WECHAT);
                break;
            case R.id.zhifu_pay_linear:
                selectedPayType = PAY_TYPE_ALIPAY;
                selectPayImage(PAY_TYPE_ALIPAY);
                break;
            case R.id.confir:
                confirmPay();
                break;
        }
    }

    /**
     * Example: selectIndex 2 sets the selected image on union_pay_select and clears the Alipay,
     * WeChat and wallet ticks; an index outside 0 to 3, such as -1, clears all four.
     */
    private void selectPayImage(int selectIndex) {
        for (int i = 0; i < selectImages.length; i++) {
            ImageView iv = selectImages[i];
            if (i == selectIndex) {
                iv.setImageResource(R.mipmap.selected);
            } else {
                iv.setImageBitmap(null);
            }
        }
    }

    private void confirmPay() {
        // The shortage notice's visibility doubles as the insufficient-balance flag; this class
        // only ever sets it to visible, in the wallet success callback.
        if (notAvailableMoney.getVisibility() == View.VISIBLE) {
            final CommonHintDialog dialog = new CommonHintDialog(context);
            dialog.setContent("账户可用余额不足，请充值！");
            dialog.setConfirmText("去充值");
            dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                    dismiss();
                }

                @Override
                public void onConfirm() {
                    // Opens the top-up screen, then closes this payment sheet.
                    Intent intent = new Intent(context, VoucherActivity.class);
                    context.startActivity(intent);
                    dismiss();
                }
            });
            return;
        }

        // The listener is optional; the sheet is dismissed after confirming whether or not one is
        // set.
        if (payListener != null) {
            payListener.onPayWaySelected(selectedPayType);
        }
        dismiss();
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    /**
     * Swaps rl out for ll and writes the formatted total; returns early when rl is not bound.
     */
    public void showPayContent() {
        if (rl == null) {
            return;
        }
        rl.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String total = decimalFormat.format(payAmount);
        totalMoneyTv.setText(total);
    }


    private void loadPayWays() {
        presenter = new LoadingHelper() {
            @Override
            public Activity getActivity() {
                return null;
            }
        };
        // Requests the available payment ways with the cached session value and 1; results arrive
        // on the main thread, and only a response whose data and payWays list are both non-null
        // reaches showPayWays.
        presenter.addSubscription(presenter.apiService.getPayWays(AppSession.getCachedValue(), 1)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<PayWayInfor>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                    }

                    @Override
                    public void onSuccess(PayWayInfor result) {
                        if (result != null && result.getData() != null &&
                                result.getData().getPayWays() != null) {
                            showPayWays(result.getData().getPayWays());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                }));
    }

    private void loadWalletInfo() {
        // Replaces presenter, so the dismiss-listener cleanup acts on this helper; getActivity
        // casts context, so the dialog needs an Activity context.
        presenter = new LoadingHelper() {
            @Override
            public Activity getActivity() {
                return (Activity) context;
            }
        };
        // Loading is shown before the request, and each callback below hides it.
        presenter.showLoading();
        presenter.addSubscription(presenter.apiService.queryTenantryWallet(AppSession.getCachedValue(), null)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<WalletInfor>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        // With no network the sheet still shows the wallet layout and amount, just
                        // without a balance.
                        showWalletPayMode();
                        if (presenter != null) {
                            presenter.hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(WalletInfor walletInfor) {
                        if (presenter != null) {
                            presenter.hideLoading();
                        }
                        // The layout is shown first, then the balance text is filled in if the
                        // response carries data.
                        showWalletPayMode();
                        if (walletInfor != null && walletInfor.getData() != null) {

                            availableMoney.setText("(剩余¥" + walletInfor.getData().getWallet() + ")");
                    /*判断余额是否充足，不足就显示提示*/
                            if (Double.parseDouble(walletInfor.getData().getWallet()) < payAmount) {
                                notAvailableMoney.setText("余额不足，剩余" + walletInfor.getData().getWallet() + "元");
                                notAvailableMoney.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // On failure the sheet still shows, and the server's error message is
                        // toasted.
                        showWalletPayMode();
                        if (presenter != null) {
                            presenter.hideLoading();
                        }
                        ToastUtils.showShortToast(errorMsg);
                    }
                }));
    }

    /**
     * Leaves the wallet row as the only visible option, the same visibility as showWalletPayMode.
     */
    private void showPayWays(List<PayWayInfor.DataBean.PayWaysBean> payWays) {
        /*默认余额支付*/
        waletLinear.setVisibility(View.VISIBLE);
        zhifuLinear.setVisibility(View.GONE);
        weiLinear.setVisibility(View.GONE);
        unionLinear.setVisibility(View.GONE);

    }


    /**
     * Cleanup runs when a dismiss listener is registered: the current presenter's loading
     * indicator is hidden and its subscriptions cleared at that moment.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        if (presenter != null) {
            presenter.hideLoading();
            presenter.clearSubscriptions();
        }
    }


    /**
     * Receives one of the PAY_TYPE_* codes, or -1 when no row was chosen.
     */
    public interface PayListener {
        void onPayWaySelected(int payWayCode);
    }


}

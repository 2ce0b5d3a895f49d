/*
 * Shows the wallet screen. On each resume it asks AccountViewModel to load wallet info for the
 * cached session value, and a LiveData observer stores the returned amounts and renders them
 * either masked or as a BigDecimal sum. A five-entry menu routes taps to recharge, withdraw,
 * transaction detail, bank card or certification screens, and confirm type 2 both swaps the last
 * two entries and makes recharge query the server first. Withdraw asks the view model whether a
 * pay password exists, and a second observer either opens withdrawal with the cached balance
 * strings or prompts to set one. The hide flag is shared by that observer and the eye-icon toggle,
 * and it is persisted in preferences.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.QyByIdBean;
import com.tortelix.soillalaemployer.core.data.bean.WalletInfor;
import com.tortelix.soillalaemployer.core.view.activity.setting.CertificationInfoNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.PaySettingActivity;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.tortelix.soillalaemployer.util.PreferenceUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.pay.LoadingHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.http.rx.MainThreadScheduler;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.math.BigDecimal;

/**
 * 我的钱包页
 */
public class AccountManageActivity extends AbsLifecycleActivity<AccountViewModel> {
    /**
     * A new helper is created on each confirm-type-2 recharge, and the subscriber callbacks
     * dismiss whatever instance this field holds when they run.
     */
    LoadingHelper loadingDialog;

    @BindView(R.id.home_ll)
    LinearLayout home_ll;
    @BindView(R.id.money_tv)
    TextView moneyTv;

    @BindView(R.id.freeze_money_desc_tv)
    TextView freezeMoneyDescTv;


    @BindView(R.id.freeze_money_tv)
    TextView freezeMoneyTv;

    @BindView(R.id.account_open_iv)
    ImageView accountOpenIv;

    /**
     * Holds the last wallet data from the observer; setupMenu replaces the initial null with an
     * empty bean, so it is non-null once initView has run.
     */
    private WalletInfor.DataBean walletData = null;

    /**
     * 可用余额
     */
    private String availableBalance = "0.00";
    /**
     * 冻结金额
     */
    private String frozenBalance = "0.00";

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * True means the amounts are masked with asterisks; it is read from the "isOpen" preference in
     * setupMenu and written back on every toggle, so the choice survives restarts.
     */
    boolean accountHidden = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Content is shown at once; the wallet figures arrive later through the observer that
        // onResume triggers.
        loadManager.showContent();
        setTitleText("\u6211\u7684\u94b1\u5305");
        setupMenu();
        // For confirm type 2 the bank-card entry rl4 is hidden and rl5, which opens certification
        // info, is shown; other types leave both views as the layout declares them.
        if (AppSession.getPersonInfo().getConfirmType() == 2) {
            findViewById(R.id.rl5).setVisibility(View.VISIBLE);
            findViewById(R.id.rl4).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshWallet();
    }

    private void setupMenu() {
        // The ids, icons and labels are matched by array slot, and the switch below handles v
        // values 0 to 4, one per slot, so adding an entry means extending all three arrays and the
        // switch together.
        ViewUtils3.bindMenuItems(activity,
                new int[]{R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5},
                new int[]{R.mipmap.ac_chong, R.mipmap.ac_mingxi, R.mipmap.ac_mingxi, R.mipmap.ac_bank, R.mipmap.ac_bank},
                new String[]{"\u5145\u503c", "\u63d0\u73b0", "\u4ea4\u6613\u660e\u7ec6", "\u94f6\u884c\u5361\u7ba1\u7406", "\u4f01\u4e1a\u5bf9\u516c\u8d26\u6237"},
                v -> {
                    // Drops taps that ClickUtils reports as too fast, so a double tap does not
                    // open two screens.
                    if (ClickUtils.isFastClick()) return;
                    switch (v) {
                        case 0:
                            // Confirm type 2 goes through a server lookup before a recharge screen
                            // is chosen; every other type opens VoucherCenterActivity directly.
                            if (AppSession.getPersonInfo().getConfirmType() == 2) {
                                checkAndRecharge();
                            } else {
                                openActivity(VoucherCenterActivity.class);
                            }
                            break;
                        case 1:
                            withdraw();
                            break;
                        case 2:
                            openActivity(TransactionDetailActivity.class);
                            break;
                        case 3:
                            openActivity(BankCardActivity.class);
                            break;
                        case 4:
                            openActivity(CertificationInfoNewActivity.class);
                            break;
                    }
                }
        );
        // Placeholder so that walletData is not null before the first wallet response.
        walletData = new WalletInfor.DataBean();
        accountHidden = PreferenceUtils.getBoolean(context, "isOpen");
    }

    private void checkAndRecharge() {
        // The anonymous subclass only supplies the host activity; the api, the dialog and the
        // disposable handling come from LoadingHelper.
        loadingDialog = new LoadingHelper() {
            @Override
            public Activity getActivity() {
                return AccountManageActivity.this.activity;
            }
        };
        loadingDialog.showDialog();
        // Requests the record for the cached session value, delivers the result on the main thread
        // through MainThreadScheduler, and registers the subscription with the helper.
        loadingDialog.addDisposable(loadingDialog.api.getRechargeById(AppSession.getCachedValue()).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<QyByIdBean>() {
            @Override
            public void onSuccess(QyByIdBean qyByIdBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                }
                // A non-zero userId opens RechargeQyInfoActivity carrying the record's sendEmail
                // value; a userId of 0 opens RechargeQyActivity.
                if (qyByIdBean.getData().getUserId() != 0) {
                    startActivity(new Intent(activity, RechargeQyInfoActivity.class)
                            .putExtra("sendEmail", qyByIdBean.getData().getSendEmail()));
                } else {
                    startActivity(new Intent(activity, RechargeQyActivity.class));
                }
            }

            // On failure the dialog is dismissed and the server message is shown; no screen is
            // opened.
            @Override
            public void onFailure(String errMsg) {
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                }
                ToastUtils.showLongToast(errMsg);
            }
        }));


    }

    /**
     * The generated binding already wraps this method in a debouncing listener, and the
     * isFastClick check adds a second guard.
     */
    @OnClick({R.id.account_open_iv, R.id.tv_check_freeze_money_list})
    public void onClick(View view) {
        if (com.lorvinix.util.ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.account_open_iv:
                toggleBalanceVisibility();
                break;
            case R.id.tv_check_freeze_money_list:
                // Passes the balance strings last written by the wallet observer, or their "0.00"
                // defaults if no data has arrived yet.
                Intent intent = new Intent(this, MyPreFreeZeBalanceListActivity.class);
                intent.putExtra("available_balance",availableBalance);
                intent.putExtra("freeze_balance",frozenBalance);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setText(TextView view, String text) {
        if (view == null) return;
        ViewUtils3.setTextSafe(view, text);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The raw Observer casts each emission to WalletInfor; a null value or null data leaves
        // both the fields and the views unchanged.
        viewModel.getWalletInfo().observe(this, new Observer() {

            @Override
            public void onChanged(@Nullable Object o) {
                updateWallet((WalletInfor) o);
            }


            public void updateWallet(@Nullable WalletInfor walletLiveData) {
                if (walletLiveData == null || walletLiveData.getData() == null) {
                    return;
                }
                walletData = walletLiveData.getData();

                // The balance strings are refreshed before the masking check, so the extras sent
                // to other screens stay current even while the amounts are hidden. The available
                // extra is the total amount alone.
                availableBalance = walletData.getTotalAmount() + "";
                frozenBalance = walletData.getFrozenAmount() + "";

                if (walletData == null) {
                    return;
                }

                if (accountHidden) {
                    accountOpenIv.setImageResource(R.mipmap.account_close);
                    moneyTv.setText("******");
                    freezeMoneyTv.setText("******");
                } else {
                    accountOpenIv.setImageResource(R.mipmap.account_open);
                    // The large figure is total plus frozen, so a total of 100 and a frozen amount
                    // of 20 display as 120; the second line shows the frozen amount alone.
                    moneyTv.setText(new BigDecimal(walletData.getTotalAmount()).add(new BigDecimal(walletData.getFrozenAmount())) + "");
                    freezeMoneyTv.setText("" + walletData.getFrozenAmount());
                }
            }
        });


        // Answers the check started by withdraw(). Data 1 opens WithdrawDepositActivity with the
        // two balance strings, any other value prompts for a pay password, and a null result does
        // nothing.
        viewModel.getHasPayPsw().observe(this, checkHasPayPswBean -> {
            if (checkHasPayPswBean != null) {
                if (checkHasPayPswBean.getData() == 1) {
                    Intent intent = new Intent(AccountManageActivity.this, WithdrawDepositActivity.class);
                    intent.putExtra("available_balance",availableBalance);
                    intent.putExtra("freeze_balance",frozenBalance);
                    startActivity(intent);
                } else {
                    showSetPasswordDialog();
                }
            }
        });
    }

    private void withdraw() {
        // The result of this check arrives through the getHasPayPsw observer registered in
        // dataObserver.
        showLoading();
        viewModel.checkHasPayPsw(AppSession.getCachedValue());
    }

    /**
     * 显示设置支付密码弹窗
     */
    private void showSetPasswordDialog() {
        // The dialog is shown before its text and listener are set. Confirm opens
        // PaySettingActivity, and cancel does nothing further in this class.
        CommonHintDialog dialog = new CommonHintDialog(AccountManageActivity.this);
        dialog.show();
        dialog.setContent("\u60a8\u8fd8\u672a\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801");
        dialog.setCancelText("\u6682\u4e0d\u8bbe\u7f6e");
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setConfirmText("\u7acb\u5373\u8bbe\u7f6e");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                openActivity(PaySettingActivity.class);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // 使用 viewModel 来获取钱包信息
        refreshWallet();
    }

    /**
     * 刷新钱包信息的通用方法
     */
    private void refreshWallet() {
        // Shared by onResume and onRetry; the results reach the views only through the
        // getWalletInfo observer.
        viewModel.loadWalletInfo(AppSession.getCachedValue());
    }

    private void toggleBalanceVisibility() {
        // Flips the flag, stores it under "isOpen" and redraws from walletData without a new
        // request, using the same total-plus-frozen sum as the wallet observer.
        accountHidden = !accountHidden;
        if (accountHidden) {
            accountOpenIv.setImageResource(R.mipmap.account_close);
            PreferenceUtils.putBoolean(context, "isOpen", accountHidden);
            moneyTv.setText("******");
            freezeMoneyTv.setText("******");
        } else {
            accountOpenIv.setImageResource(R.mipmap.account_open);
            PreferenceUtils.putBoolean(context, "isOpen", accountHidden);
            // walletData is null only before setupMenu runs, and in that case zeros are shown.
            if (walletData == null) {
                moneyTv.setText("0.00");
                freezeMoneyTv.setText("0.00");
            } else {
                moneyTv.setText(new BigDecimal(walletData.getTotalAmount()).add(new BigDecimal(walletData.getFrozenAmount())) + "");
                freezeMoneyTv.setText("" + walletData.getFrozenAmount());
            }
        }
    }
}

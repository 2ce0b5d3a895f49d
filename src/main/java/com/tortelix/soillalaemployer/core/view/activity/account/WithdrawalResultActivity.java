/*
 * Shows the outcome of a bank withdrawal. It takes the amount, bank name, order number and success
 * flag from the launching Intent and picks the failure or success text and icon. On success,
 * back_tv asks AccountViewModel for the withdrawal detail. The observer registered in dataObserver
 * receives the result, opens TransactionDetailsActivity and closes this screen. A separate
 * countdown path keeps its label and timer in static fields, updates the label each second and
 * closes the activity when the timer ends.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.WithdrawalDetailBean;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

public class WithdrawalResultActivity extends AbsLifecycleActivity<AccountViewModel> {

    @BindView(R.id.bank_tv)
    TextView bankTv;
    @BindView(R.id.cash_withdrawal_tv)
    TextView cashWithdrawalTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.cash_out_iv)
    ImageView cashOutIv;
    @BindView(R.id.cash_out_tv)
    TextView cashOutTv;
    /**
     * These are replaced in initView by the Intent extras, so they hold null when an extra is
     * absent.
     */
    private String amount = "";
    private String bankName = "";
    private String orderNumber = "";

    /**
     * Static, so one label is shared by every instance of this activity; onDestroy clears it.
     */
    private static TextView returnTv;
    public static ReturnCountdownTimer countDownTimer;
    /**
     * The default of 1 is always overwritten in initView; a missing "isSuccess" extra yields 0,
     * which takes the failure branch.
     */
    private int resultState = 1;

    /**
     * Set by onFinish so that late onTick calls stop writing to the label; startCountdown resets
     * it.
     */
    private boolean finished = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        amount = getIntent().getStringExtra("amount");
        bankName = getIntent().getStringExtra("bankName");
        resultState = getIntent().getIntExtra("isSuccess", 0);
        orderNumber = getIntent().getStringExtra("orderNumber");
        initTitleBar();
        setTitleText("提现详情");
        // The failure branch hides back_tv, so the detail request in onViewClicked can only be
        // triggered after a successful withdrawal.
        if (resultState == 0) {
            cashOutTv.setText("提现失败");
            backTv.setVisibility(View.GONE);
            cashOutIv.setImageResource(R.mipmap.fail);
        } else {
            cashOutTv.setText("提现成功");
            backTv.setVisibility(View.VISIBLE);
            cashOutIv.setImageResource(R.mipmap.identify_success);
        }
        bankTv.setText(bankName);
        cashWithdrawalTv.setText(amount);
    }

    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_result;
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        // Taps that ClickUtils reports as too fast are dropped, so one press does not send
        // repeated detail requests.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The result does not return here; it arrives through the LiveData observed in
        // dataObserver.
        viewModel.loadWithdrawalDetail(AppSession.getCachedValue(), orderNumber);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is bound to this activity's lifecycle, so it delivers updates only while
        // the activity is at least started.
        viewModel.getWithdrawalDetail().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                openDetails((WithdrawalDetailBean) o);
            }

            public void openDetails(@Nullable WithdrawalDetailBean bean) {
                Intent intent = new Intent(context, TransactionDetailsActivity.class);
                intent.putExtra("entity",bean.getData());
                context.startActivity(intent);
                // Finishing after starting the detail screen removes this result page from the
                // back stack.
                finish();
            }
        });
    }

    /**
     * 开始倒计时
     *
     * @param textView 倒计时显示的UI
     */
    public void startCountdown(TextView textView) {
        if (null == textView) {
            return;
        }
        // The label stays disabled until onFinish re-enables it, so it can't be tapped while
        // counting.
        textView.setEnabled(false);
        returnTv = textView;
        returnTv.getContext();
        // Cancels any timer still running, so two countdowns never drive the shared label at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for three seconds, ticking once per second.
        countDownTimer = new ReturnCountdownTimer(3000, 1000);
        countDownTimer.start();
        finished = false;
    }

    /**
     * 设置倒计时的效果
     */
    public class ReturnCountdownTimer extends CountDownTimer {

        public ReturnCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (finished) {
                return;
            }
            if (returnTv == null) {
                return;
            }
            // The label is rewritten only when ViewUtils3.isViewAtTop returns true for it. Seconds
            // use integer division, so 2999 ms left shows "返回2s".
            if (ViewUtils3.isViewAtTop(returnTv)) {
                returnTv.setText("返回" + millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            // When onDestroy has already cleared returnTv, the method returns before finish(), so
            // the activity is not closed from here.
            if (returnTv == null) {
                return;
            }
            returnTv.setText("返回");
            returnTv.setEnabled(true);
            finished = true;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the destroyed activity's label is not held beyond its
        // lifetime.
        if (returnTv != null) {
            returnTv = null;
        }
    }
}

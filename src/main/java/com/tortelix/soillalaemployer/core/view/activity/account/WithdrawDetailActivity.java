/*
 * Shows a withdrawal's result, then closes itself. initView labels the withdrawal way from the
 * withdrawWay extra (1, 2 or 3, matching the WAY_ constants) and shows the amount from the money
 * extra. It then starts a countdown on a Handler that rewrites the confirm button every second and
 * calls finish() when the count runs out. Tapping confirm finishes early, and onDestroy removes
 * the pending countdown callback.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.util.ClickUtils;

/**
 * 提现详情界面
 * 提现方式: 1.支付宝 2.微信 3.银行卡
 */
public class WithdrawDetailActivity extends BaseActivity {
    public final static int WAY_ALIPAY = 1;
    public final static int WAY_WECHAT = 2;
    public final static int WAY_BANK = 3;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.account_type)
    TextView accountType;
    @BindView(R.id.money_hint)
    TextView moneyHint;
    @BindView(R.id.money)
    TextView moneyTv;
    @BindView(R.id.confirm)
    TextView confirm;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle bundle) {
        showTitleBar();
        setTitleText("提现详情");
        String money = getIntent().getStringExtra("money");
        // A missing extra gives 0, which matches none of the branches, so accountType keeps its
        // layout text.
        int withdrawWay = getIntent().getIntExtra("withdrawWay", 0);
        if (withdrawWay == WAY_ALIPAY) {
            accountType.setText("支付宝");
        } else if (withdrawWay == WAY_WECHAT) {
            accountType.setText("微信");
        } else if (withdrawWay == WAY_BANK) {
            accountType.setText("银行卡");
        }
        moneyTv.setText(money + "元");
        startCountdown();
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    /**
     * Starting at 3, the runnable shows 3s, 2s, 1s and 0s, one second apart; after the 0s run the
     * counter is -1 and finish() is called, about three seconds after the start.
     */
    int countdownSeconds = 3;
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // confirm is null once the binding has been undone, and returning here also ends the
            // chain of reposts.
            if (confirm == null) {
                return;
            }
            confirm.setText("返回 (" + countdownSeconds + "s)");
            // The next run is posted before finish() is checked, so one callback is still pending
            // after finishing; onDestroy removes it.
            handler.postDelayed(countdownRunnable, 1000);
            countdownSeconds--;
            if (countdownSeconds < 0) {
                finish();
            }
        }
    };
    Handler handler = new Handler();

    private void startCountdown() {
        handler.post(countdownRunnable);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }
}

/*
 * Shows a payment or submission success screen that closes itself after a three-second countdown.
 * initView reads the flow details from the launching intent and starts the timer. The timer's
 * ticks write the remaining seconds on the back_tv label. When the timer ends, or when back_tv is
 * tapped, type 2 routes to the order detail screen and any other type just closes. In the type 2
 * case the countdown end also shows a choice dialog when the order came from publishing. The timer
 * is cancelled in onDestroy so it cannot fire after the screen is gone.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.manager.AddManagerActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.widget.pop.PublishOrderSuccessDialog;
import com.lorvinix.base.AbsLifecycleActivity;

import xw.library.view.CountdownTimer;

/**
 * 类描述：提交成功
 */
public class PaySuccessActivity extends AbsLifecycleActivity<AccountViewModel> {


    @BindView(R.id.cash_out_iv)
    ImageView cashOutIv;
    @BindView(R.id.cash_out_tv)
    TextView cashOutTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    /**
     * Flow selector read from the "type" extra: 2 means an order flow that leads on to
     * OrderOnDetailActivity, and every other value, including the default 0 when the extra is
     * absent, only finishes.
     */
    private int type=0;
    private int projectId;
    private String projectName;
    private int tradeType = 0;
    private String tradeAmount = "";
    /**
     * Only read when type is 2 at countdown end; true shows the publish-success dialog instead of
     * jumping straight to the order detail.
     */
    private boolean ifFromPublish = false;
    private long orderId;

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView(Bundle bundle) {
        setStatusHeight(rootLl);
        initStatusBar();
        type=getIntent().getIntExtra("type", 0);

        projectId = getIntent().getIntExtra("projectId", 0);
        projectName = getIntent().getStringExtra("projectName");
        type = getIntent().getIntExtra("type", 0);
        tradeType = getIntent().getIntExtra("tradeType", 0);
        tradeAmount = getIntent().getStringExtra("tradeAmount");
        ifFromPublish = getIntent().getBooleanExtra("ifFromPublish", false);
        // Defaults to 0 when the launcher passes no "orderId", and is forwarded unchanged to the
        // order detail and add-manager screens.
        orderId = getIntent().getLongExtra("orderId", 0);

        // Started as soon as the views are bound, so the screen leaves on its own after about 3 s
        // unless back_tv is tapped first.
        startCountdown();
    }

    /**
     * Manual exit: same routing as the countdown end for type 2, but it never shows the publish
     * dialog, even when ifFromPublish is true.
     */
    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        if(type==2){
            Intent intent = new Intent(activity, OrderOnDetailActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("ifFromPublish", true);
            startActivity(intent);
            finish();
        }else{
            finish();
        }
    }

    CountdownTimer countDownTimer;
    private void startCountdown() {
        // Cancels any earlier timer so a second call never leaves two countdowns that would both
        // run onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountdownTimer(3000);
        countDownTimer.setListener(new CountdownTimer.OnCountdownListener() {
            @Override
            public void onFinish() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (type == 2) {
                    if (ifFromPublish) {
                        // "View order" finishes this screen after opening the detail, while "add
                        // manager" leaves it on the back stack beneath AddManagerActivity.
                        new PublishOrderSuccessDialog(context).setOnClickListener(new PublishOrderSuccessDialog.OnOrderSuccessListener() {
                            @Override
                            public void onViewOrder() {
                                Intent intent = new Intent(activity, OrderOnDetailActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("ifFromPublish", true);
                                startActivity(intent);
                                finish();
                            }
                            @Override
                            public void onAddManager() {
                                Intent intent = new Intent(activity, AddManagerActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("projectId", projectId);
                                intent.putExtra("projectName", projectName);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("ifFromPublish", true);
                                startActivity(intent);
                            }
                        });
                    } else {

                        Intent intent = new Intent(activity, OrderOnDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("ifFromPublish", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after the view binding has been cleared, which sets backTv to
                // null.
                if (backTv != null) {
                    // Integer division drops the fraction, so the +1 makes the label read 3, 2, 1
                    // rather than 2, 1, 0; for example 2400 ms left gives 2 + 1, shown as
                    // "完成（3s）".
                    backTv.setText("完成（" + ((millisUntilFinished / 1000) + 1) + "s）");
                }
            }
        });
        countDownTimer.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onFinish cannot start activities or call finish on a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}

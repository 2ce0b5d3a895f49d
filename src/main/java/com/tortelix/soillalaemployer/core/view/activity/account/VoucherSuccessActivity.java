/*
 * Shows the result screen after a top-up. initView reads the amount from the intent extra
 * tradeAmount, hides the title bar and writes that amount into the two text views; the back button
 * closes the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

public class VoucherSuccessActivity extends AbsLifecycleActivity<AccountViewModel> {
    @BindView(R.id.success)
    ImageView success;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    /**
     * 充值金额
     */
    private String tradeAmount = "";
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        setStatusHeight(rootRl);
        // Must be read before showAmounts(), which only formats this field.
        tradeAmount = getIntent().getStringExtra("tradeAmount");
        hideTitleBar();
        showAmounts();
    }

    private void showAmounts() {
        // The amount is put into the text exactly as sent, with no parsing or rounding: for "100"
        // both texts end in "100元".
        amountTv.setText("恭喜您成功充值"+tradeAmount+"元");
        balanceTv.setText(tradeAmount+"元");
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        // Taps that ClickUtils.isFastClick() flags are ignored, on top of the debouncing the
        // binding already applies.
        if(ClickUtils.isFastClick()){
            return;
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_success;
    }
}

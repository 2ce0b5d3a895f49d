/*
 * Shows a recharge status screen with a refresh text. Tapping the text, unless it counts as a fast
 * repeat, opens VoucherSuccessActivity and closes this screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

public class RechargingStateActivity extends AbsLifecycleActivity<AccountViewModel> {


    @BindView(R.id.refresh_state_tv)
    TextView refreshStateTv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharging_state;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        hideLoading();
        setTitleText("充值状态");
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @OnClick(R.id.refresh_state_tv)
    public void onViewClicked() {
        // ClickUtils.isFastClick drops rapid repeat taps, so a double tap does not start the
        // success screen twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, VoucherSuccessActivity.class);
        intent.putExtra("tradeAmount","");
        startActivity(intent);
        // Finishing here means back from the success screen skips this status screen.
        finish();
    }
}

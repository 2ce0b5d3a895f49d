/*
 * Shows the recharge info screen with a status line and a tappable text that dials a fixed number.
 * The screen is reached from RechargeQyActivity's dialog.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.lorvinix.base.AbsLifecycleActivity;

public class RechargeQyInfoActivity extends AbsLifecycleActivity<AccountViewModel> {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv)
    TextView tv;
    int sendEmailFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_qy_info;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleText("充值中心");
        loadManager.showContent();
        // When the "sendEmail" extra is missing it reads as 0. Only the value 1 hides the status
        // line, and any other value leaves it visible. RechargeQyActivity starts this screen
        // without the extra, so the status line shows in that case.
        sendEmailFlag=getIntent().getIntExtra("sendEmail",0);
        if(sendEmailFlag==1){
            tvStatus.setVisibility(View.GONE);
        }

    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @OnClick(R.id.tv)
    public void onViewClicked() {
        PhoneUtils.callPhone(activity, "400-000-0000");
    }
}

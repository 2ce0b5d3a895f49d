/*
 * Routes the three rows of the payment settings screen. Set and modify both open
 * PayPwdSettingActivity with a type extra that chooses its mode, and forget opens
 * IdentityCheckActivity. Each launch first passes the ClickUtils fast-click check, so a rapid
 * second tap opens nothing.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.account.IdentityCheckActivity;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

/**
 * 支付设置：设置支付密码、修改支付密码（先验证原密码）、忘记支付密码（先验证身份）。
 */
public class PaySettingActivity extends AbsLifecycleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("支付设置");
        findViewById(R.id.set_pay_pwd_rl).setOnClickListener(v -> openPayPwdSetting(PayPwdSettingActivity.TYPE_SET));
        findViewById(R.id.modify_pay_pwd_rl).setOnClickListener(v -> openPayPwdSetting(PayPwdSettingActivity.TYPE_VERIFY_OLD));
        findViewById(R.id.forget_pay_pwd_rl).setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            startActivity(new Intent(this, IdentityCheckActivity.class));
        });
    }

    /**
     * Shared by the set and modify rows; only the type extra differs between them.
     */
    private void openPayPwdSetting(int type) {
        if (ClickUtils.isFastClick()) return;
        Intent intent = new Intent(this, PayPwdSettingActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}

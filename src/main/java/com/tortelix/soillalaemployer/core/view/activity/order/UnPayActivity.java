/*
 * Hosts UnPayFragment in the fragment_content container of the activity_order layout, under a
 * title bar that shows the un_pay_list string.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.os.Bundle;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.order.UnPayFragment;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 未支付列表
 */
public class UnPayActivity extends AbsLifecycleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText(getResources().getString(R.string.un_pay_list));
        addFragment(new UnPayFragment(), R.id.fragment_content);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }
}

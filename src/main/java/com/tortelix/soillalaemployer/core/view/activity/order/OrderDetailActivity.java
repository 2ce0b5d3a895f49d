/*
 * Shows one order's details by hosting an OrderDetailFragment in the content frame. The orderId
 * extra is handed to the fragment through its arguments bundle, and a missing extra arrives as 0.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.order.OrderDetailFragment;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 订单详情 Activity
 */
public class OrderDetailActivity extends AbsLifecycleActivity<OrderViewModel> {

    @BindView(R.id.content)
    FrameLayout content;

    private long orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_d;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        orderId = getIntent().getLongExtra("orderId", 0);
        setTitleText("订单详情");


        // A new fragment is built each time initView runs, and replace removes any fragment
        // already in R.id.content.
        OrderDetailFragment generalStatusFragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orderId",orderId);
        generalStatusFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, generalStatusFragment);
        // commitAllowingStateLoss lets the commit proceed even after the activity state has been
        // saved, at the cost that this change may not be restored later.
        transaction.commitAllowingStateLoss();


    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

}

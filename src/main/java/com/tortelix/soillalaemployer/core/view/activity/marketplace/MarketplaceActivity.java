/*
 * Opens the marketplace home as a page of its own. It puts a new MarketplaceFragment into the
 * generic fragment container layout, which other single-fragment pages share.
 */
package com.tortelix.soillalaemployer.core.view.activity.marketplace;

import android.os.Bundle;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.marketplace.MarketplaceFragment;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 市场页：单独打开的市场首页（MarketplaceFragment）。
 */
public class MarketplaceActivity extends AbsLifecycleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addFragment(MarketplaceFragment.newInstance(), R.id.fragment_container_fl);
    }
}

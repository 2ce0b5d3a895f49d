/*
 * Hosts the information home fragment as the only content of a plain fragment container.
 */
package com.tortelix.soillalaemployer.core.view.activity.information;

import android.os.Bundle;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.home.InformationHomeFragment;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 资讯页：单独打开的资讯首页（InformationHomeFragment）。
 */
public class InformationActivity extends AbsLifecycleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A new fragment instance is added on every initView call, with nothing checking for an
        // existing one.
        addFragment(InformationHomeFragment.newInstance(), R.id.fragment_container_fl);
    }
}

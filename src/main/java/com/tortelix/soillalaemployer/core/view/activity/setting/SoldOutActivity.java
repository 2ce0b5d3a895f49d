/*
 * Shows the sold-out list screen: a title bar labelled "下架机械", with a `SoldOutFragment` placed
 * into the `fragment_layout` container.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.os.Bundle;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.settings.SoldOutFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;

public class SoldOutActivity extends AbsLifecycleActivity<CommonModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        ViewUtils3.setupToolbar(this,toolbar,"下架机械",true);
        addSoldOutFragment();
    }

    private void addSoldOutFragment() {

        SoldOutFragment fragment = new SoldOutFragment();
        // `allowAll` is set before `addFragment`, so the value is already in place when the
        // fragment's lifecycle starts.
        fragment.allowAll = false;
        addFragment(fragment, R.id.fragment_layout);
    }
}

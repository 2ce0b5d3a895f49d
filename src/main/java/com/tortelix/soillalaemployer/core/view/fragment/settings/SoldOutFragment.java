/*
 * Hosts four list tabs for buying, selling, renting-wanted and renting-out posts in a view pager.
 * The tab pages are built only on first visibility, and each copies the listener and allowAll at
 * that moment, so setListener and allowAll must be set before the fragment is first shown.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseViewPagerFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;

import java.util.List;

public class SoldOutFragment extends BaseViewPagerFragment<CommonModel> {
    //传给每个列表页的 marketMode
    public boolean allowAll = false;
    SoldOutListFragment.UserShopsListener listener;
    public SoldOutFragment() {

    }


    public void setListener(SoldOutListFragment.UserShopsListener listener) {
        this.listener = listener;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"求购", "出售", "求租", "出租"};
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager_sold_out;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showContent();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        createTabFragments();
    }

    //为每个标签创建一个列表页，type 从 1 开始
    private void createTabFragments() {
        // Four pages, one per title, get type 1 to 4 in title order; setupViewPager runs only
        // after all are added.
        for (int i = 0; i <= 3; i++) {
            SoldOutListFragment fr = new SoldOutListFragment();
            fr.setShopsListener(listener);
            fr.marketMode = allowAll;
            Bundle bundle = new Bundle();
            bundle.putInt("type", i+1);
            fr.setArguments(bundle);
            fragments.add(fr);
        }
        setupViewPager();
    }
}

/*
 * Builds a three-tab favorites screen on top of the shared view-pager base. The order of tabTitles
 * must match the order in which initFragments adds fragments. The first two fragments get an int
 * "type" argument of 0 and 1, and the third is added without arguments. setupViewPager runs only
 * after all three are in the list.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.soillalaemployer.base.BaseViewPageActivity;
import com.tortelix.soillalaemployer.core.view.fragment.marketplace.SearchStoreListFragment;
import com.tortelix.soillalaemployer.core.view.fragment.settings.CollectInformationFragment;
import com.tortelix.soillalaemployer.core.view.fragment.settings.collect.MyCollectListFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.lorvinix.base.BaseFragment;

import java.util.List;

public class MyCollectActivity   extends BaseViewPageActivity<CommonModel> {

    /**
     * Index i labels the fragment at position i in fragments, so reordering one of them means
     * reordering the other.
     */
    String[] tabTitles = {"机械","店铺","资讯"};

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        setTitleText("我的收藏");
        initFragments();
    }

    @Override
    protected String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    private void initFragments() {
       addFragment(new MyCollectListFragment(),0);
       addFragment(new SearchStoreListFragment(),1);
       // Unlike the first two tabs, this fragment gets no "type" bundle.
       CollectInformationFragment fragment=new CollectInformationFragment();
       fragments.add(fragment);
       setupViewPager();
    }

    private void addFragment(BaseFragment fragment,int type){
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}

/*
 * Hosts two ExceptionOrderCountFragment pages in the base class's view pager, one for each of the
 * two tab titles added in initData. The pages are built only on first visibility, so
 * setExceptionType must be called before then for both pages to receive the value.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.soillalaemployer.base.BaseViewPagerFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单统计fragment容器
 */
public class OrderCountFragment extends BaseViewPagerFragment<CommonModel> {
    private List<String> tabTitles = new ArrayList<>();
    private String exceptionType;

    @Override
    public void initData(Bundle paramBundle1) {
        super.initData(paramBundle1);
        initViews();
        tabTitles.add("未处理异常");
        tabTitles.add("已处理异常");
    }
    /**
     * Only stored here; it takes effect when createPages runs on first visibility, and later calls
     * do not reach pages already built.
     */
    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        setupTabs();
    }

    @Override
    protected String[] getTabTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Copies the first two titles into titleArray and builds fragments before setupViewPager,
     * since getTabTitles and getFragments simply return those fields.
     */
    private void setupTabs() {
        String[] exceptionArray=new String[2];
        for (int i = 0; i < 2; i++) {
            exceptionArray[i] = tabTitles.get(i);
        }
        titleArray = exceptionArray;
        //设置页卡
        createPages();
        setupViewPager();
    }

    private void createPages() {
        fragments = new ArrayList<>();
        ExceptionOrderCountFragment undisposedFragment = new ExceptionOrderCountFragment();
        fragments.add(undisposedFragment);
        ExceptionOrderCountFragment disposedFragment = new ExceptionOrderCountFragment();
        fragments.add(disposedFragment);
        // Filters 0 and 1 line up with the first and second tab titles, so fragment order must
        // match title order.
        undisposedFragment.setFilter(0,exceptionType);
        disposedFragment.setFilter(1,exceptionType);
    }

}

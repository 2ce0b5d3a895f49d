/*
 * Base class for a fragment with tabs over a NestedViewPager. initView finds the tab layout, pager
 * and title bar in a fixed layout and creates empty title and page lists. A subclass then calls
 * setupViewPager once its getTabTitles and getFragments results are ready. setupViewPager copies
 * the titles, builds a ViewPagerAdapter on the child fragment manager and links the tab strip to
 * the pager.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.ViewPagerAdapter;
import com.tortelix.soillalaemployer.widget.NestedViewPager;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.lorvinix.state.ContentState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class MyCouponViewPagerFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> {
    protected ViewPagerAdapter pagerAdapter;
    public SlidingTabLayout tabLayout;
    public NestedViewPager viewPager;
    protected RelativeLayout titleBar;
    protected TextView titleView;
    protected String[] tabTitles;
    protected List<Fragment> fragments;
    protected List<String> titles;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager_my_coupon;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // Switches the base class's loadManager to ContentState before any pages exist.
        loadManager.showState(ContentState.class);
        tabLayout = (SlidingTabLayout) findView(R.id.tab_layout);
        viewPager = (NestedViewPager) findView(R.id.view_pager);
        titleBar = (RelativeLayout) findView(R.id.rl_title_bar);
        titleView = (TextView) findView(R.id.tv_title);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    /**
     * Must run after initView, which creates titles, and after the subclass has filled its titles
     * and pages.
     */
    protected void setupViewPager() {
        titles.addAll(Arrays.asList(getTabTitles()));
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getFragments(), titles);
        viewPager.setAdapter(pagerAdapter);
        // Allowing as many offscreen pages as there are titles keeps every page alive; for
        // example, both pages of a two-tab pager stay created while switching tabs.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setViewPager(viewPager, titles.toArray(getTabTitles()));
    }

    protected abstract String[] getTabTitles();

    protected abstract List<Fragment> getFragments();

    /**
     * page is a zero-based pager index, so 0 selects the first tab.
     */
    protected void setCurrentPage(int page, boolean smoothScroll) {
        viewPager.setCurrentItem(page, smoothScroll);
    }

    protected void showTitleBar(String titleName) {
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText(titleName);
    }
}

/*
 * Fragment version of the tabbed pager base. initView switches the load manager to its content
 * state, looks up the tab layout, pager and title bar, and creates the list fields. setupViewPager
 * then builds the adapter on the child fragment manager from getTabTitles and getFragments and
 * links the tabs to the pager.
 */
package com.tortelix.soillalaemployer.base;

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

public abstract class BaseViewPagerFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> {
    public SlidingTabLayout tabLayout;
    public NestedViewPager viewPager;
    protected ViewPagerAdapter pagerAdapter;
    protected RelativeLayout titleBar;
    protected TextView titleText;

    protected List<String> titles;
    protected List<Fragment> fragments;
    protected String[] titleArray;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loadManager.showState(ContentState.class);
        tabLayout = (SlidingTabLayout) findView(R.id.tab_layout);
        viewPager = (NestedViewPager) findView(R.id.view_pager);
        titleBar = (RelativeLayout) findView(R.id.rl_title_bar);
        titleText = (TextView) findView(R.id.tv_title);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    protected void setupViewPager() {
        titles.addAll(Arrays.asList(getTabTitles()));
        // getChildFragmentManager makes the page fragments belong to this fragment rather than to
        // the activity.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getFragments(), titles);
        viewPager.setAdapter(pagerAdapter);
        // One offscreen page per tab keeps every page alive while swiping.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setViewPager(viewPager, titles.toArray(getTabTitles()));
    }

    //左右切换
    protected void setCurrentItem(int item, boolean smoothScroll) {
        // item is a zero-based page index, and smoothScroll animates the change.
        viewPager.setCurrentItem(item,smoothScroll);
    }

    protected void showTitle(String title) {

        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    protected abstract String[] getTabTitles();

    protected abstract List<Fragment> getFragments();
}

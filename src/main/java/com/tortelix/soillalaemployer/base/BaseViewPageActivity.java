/*
 * Base activity that shows subclass fragments as tabbed pages: a SlidingTabLayout above a
 * NestedViewPager. ButterKnife binds the tab layout, pager and root layout in onCreate, and
 * initView creates the title and fragment lists. When setupViewPager is called, it builds the
 * pager adapter from getTabTitles and getFragments and links the tabs to the pager.
 */
package com.tortelix.soillalaemployer.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.ViewPagerAdapter;
import com.tortelix.soillalaemployer.widget.NestedViewPager;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.base.AbsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseViewPageActivity<T extends AbsViewModel> extends AbsLifecycleActivity<T> {

    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    protected NestedViewPager viewPager;
    protected ViewPagerAdapter pagerAdapter;

    protected List<String> titles;
    protected List<Fragment> fragments;
    protected String[] titleArray;
    @BindView(R.id.rl)
    RelativeLayout rl;


    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        if (hasCustomBackground()) {
            viewPager.setBackgroundColor(getBackgroundColor());
        }
    }

    /**
     *  设置rl布局的显示
     * @param done
     */
    public void setRootVisible (boolean done){
        // Null-checked because rl is set only once ButterKnife has bound the views.
        if (rl!=null) rl.setVisibility(done?View.VISIBLE:View.GONE);
    }

    protected void setupViewPager() {
        titles.clear();
        // titles is cleared first, so a second call replaces the tabs instead of doubling them.
        titles.addAll(Arrays.asList(getTabTitles()));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragments(), titles);
        viewPager.setAdapter(pagerAdapter);
        // With one offscreen page per tab, no page is destroyed on swipe; with 3 tabs the limit is
        // 3, above the 2 other pages.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setViewPager(viewPager, titles.toArray(getTabTitles()));
    }

    protected void setupTabs(String[] tabs) {
        tabLayout.setViewPager(viewPager, tabs);
    }

    protected int getBackgroundColor() {
        return ContextCompat.getColor(this, R.color.color_F5F5F5);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tabLayout, viewPager and rl through the matching binding class, which throws if
        // any of them is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    public  int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    /**
     * The paged screens set their title and title-bar actions (setTitleText, setTitleRightListener); the shared
     * layout has no title bar of its own, so the base adds one.
     */
    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    protected abstract String[] getTabTitles();

    protected abstract List<Fragment> getFragments();

    protected boolean hasCustomBackground() {
        return false;
    }
}

/*
 * Sets up a two-tab pager of SoilTickerFragment pages, dry first and wet second, all sharing one
 * site's siteId, siteName and isViewHistory from the arguments. initView reads the arguments and
 * fills the title list. onFirstVisible then builds the title array and the pages, calls the base
 * setupViewPager, and selects the requested page.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.soillalaemployer.core.vm.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class MyCashCouponFragment extends MyCouponViewPagerFragment<CommonModel> {
    // 干土券
    public static final int TYPE_DRY = 1;
    // 湿土券
    public static final int TYPE_WET = 0;

    /**
     * Titles in tab order; they must line up with the page order in addTickerFragments.
     */
    private List<String> tabTitles2 = new ArrayList<>();
    private int siteId = 0;
    /**
     * Index of the tab selected first, taken from the "page" argument; it is 0 when missing, and 1
     * opens the wet tab.
     */
    private int initialPage = 0;
    private String siteName = "";
    private boolean isViewHistory;

    @Override
    protected String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Arguments are read before super.initView, and the title list is filled after it. The base
     * initView is what creates the fragments list, so pages can only be added later.
     */
    @Override
    public void initView(Bundle bundle) {

        if (getArguments() != null) {
            siteId = getArguments().getInt("siteId", 0);
            siteName = getArguments().getString("siteName");
            isViewHistory = getArguments().getBoolean("isViewHistory");
            initialPage = getArguments().getInt("page");
        }
        super.initView(bundle);
        showLoading();
        tabTitles2.add("干土券");
        tabTitles2.add("湿土券");
    }

    @Override
    protected void onFirstVisible() {

        super.onFirstVisible();
        initTabs();
    }

    /**
     * Order matters here: tabTitles and fragments must be filled before setupViewPager, because
     * the base class reads both through getTabTitles and getFragments when it builds the adapter.
     */
    private void initTabs() {
        int length = tabTitles2.size();
        tabTitles = new String[length];
        for (int i = 0; i < length; i++) {
            tabTitles[i] = tabTitles2.get(i);
        }
        addTickerFragments();
        setupViewPager();
        setCurrentPage(initialPage, true);
    }


    /**
     * The two pages get identical arguments except type: TYPE_DRY (1) for the first page and
     * TYPE_WET (0) for the second.
     */
    private void addTickerFragments() {
        SoilTickerFragment fr = new SoilTickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_DRY);
        bundle.putInt("siteId", siteId);
        bundle.putString("siteName", siteName);
        bundle.putBoolean("isViewHistory", isViewHistory);
        fr.setArguments(bundle);
        fragments.add(fr);
        fr = new SoilTickerFragment();
        bundle = new Bundle();
        bundle.putInt("type", TYPE_WET);
        bundle.putInt("siteId", siteId);
        bundle.putString("siteName", siteName);
        bundle.putBoolean("isViewHistory", isViewHistory);
        fr.setArguments(bundle);
        fragments.add(fr);

    }
}

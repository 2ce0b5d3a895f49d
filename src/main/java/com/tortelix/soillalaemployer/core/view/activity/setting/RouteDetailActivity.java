/*
 * Shows trip-count details in two tabs, normal and abnormal trips, each backed by its own
 * RouteFragment, and pushes date filters into both fragments together. initView builds the tab
 * titles, creates the fragments and sets up the pager. After that, date filters come from two
 * places: a delayed today-only filter when the screen is opened with type 1, or an activity result
 * with request code 1002. Every filter loops over the whole fragment list, so each filter reaches
 * both tabs.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.tortelix.soillalaemployer.base.BaseViewPageActivity;
import com.tortelix.soillalaemployer.core.view.fragment.settings.RouteFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;

import java.util.ArrayList;
import java.util.List;

public class RouteDetailActivity extends BaseViewPageActivity<CommonModel> {

    private List<String> tabTitles = new ArrayList<>();

    private RouteFragment currentFragment;

    private int projectOrMachine = 1;
    /**
     * Read from the "type" extra and defaults to 0. Only the value 1 triggers the automatic today
     * filter.
     */
    private int entryType = 0;

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);

        initStatusBar();

        entryType = getIntent().getIntExtra("type",0);

        ViewUtils3.setupToolbar(this, toolbar, "趟数详情", true);

        tabTitles.add("正常趟数");
        tabTitles.add("异常趟数");

        // Must come after both titles are added, since initTabs copies exactly two entries from
        // tabTitles.
        initTabs();

        if (entryType == 1) {
            // The filter is posted to run 200 ms later rather than immediately inside initView.
            // Start and end are both today, which gives a one-day range.
            new Handler().postDelayed(() -> filterByDate(DateUtils.getToday(), DateUtils.getToday()), 200);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1002) {
            String searchType = data.getStringExtra("searchType");
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");

            // searchType "0" maps to case 1 and applies startDate to endDate as a range. "1" maps
            // to case 2 and applies only startDate as a single day. Other numbers change nothing,
            // and a missing or non-numeric value makes parseInt throw.
            switch (Integer.parseInt(searchType) + 1) {
                case 1 :
                    filterByDate(startDate,endDate);
                    break;
                case 2 :
                    for (int i = 0; i < fragments.size(); i++) {
                        RouteFragment fragment = (RouteFragment)fragments.get(i);
                        if (fragment != null) {
                            fragment.setSingleDate(startDate);
                        }
                    }
                    break;
            }
        }
    }

    private void filterByDate(String startDate, String endDate) {
        for (int i = 0; i < fragments.size(); i++) {
            RouteFragment fragment = (RouteFragment)fragments.get(i);
            if (fragment != null) {
                fragment.setDateRange(startDate, endDate);
            }
        }
    }

    @Override
    protected String[] getTabTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    protected boolean hasTabs() {
        return true;
    }

    private void initTabs() {
        titleArray = new String[2];
        // Fills the title array before setupViewPager runs. Its order must match the order in
        // which initFragments adds the fragments.
        for (int i = 0; i < 2; i++) {
            titleArray[i] = tabTitles.get(i);
        }

        initFragments();
        setupViewPager();
    }


    private void initFragments() {
        projectOrMachine = 1;
        currentFragment = new RouteFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("byProjectOrMachine", projectOrMachine);
        // The first tab (normal trips) gets byNormalOrException 1 and the second (abnormal trips)
        // gets 2. Both use byProjectOrMachine 1, and currentFragment ends up pointing at the
        // second fragment.
        bundle1.putInt("byNormalOrException", 1);
        currentFragment.setArguments(bundle1);
        fragments.add(currentFragment);

        currentFragment = new RouteFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("byProjectOrMachine", projectOrMachine);
        bundle2.putInt("byNormalOrException", 2);
        currentFragment.setArguments(bundle2);
        fragments.add(currentFragment);
    }



}

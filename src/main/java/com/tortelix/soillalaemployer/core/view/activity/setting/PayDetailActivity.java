/*
 * Payment detail screen with two tabs, paid and pending, each backed by its own PayFragment.
 * initView builds the tab titles, then initTabs copies them into the inherited titleArray and
 * creates both fragments. Only after that does it set up the view pager, so the titles and
 * fragments exist before the pager reads them. Date filters arrive either at start, when the
 * launching intent has type 1, or as a result from another screen, and are pushed to each fragment
 * in the list.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.tortelix.soillalaemployer.base.BaseViewPageActivity;
import com.tortelix.soillalaemployer.core.view.fragment.settings.PayFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;

import java.util.ArrayList;
import java.util.List;

public class PayDetailActivity extends BaseViewPageActivity<CommonModel> {
    private List<String> tabTitles = new ArrayList<>();
    private int type;
    private PayFragment payFragment;
    private int projectOrMachine = 1;



    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        // A missing extra yields 0, which skips the today filter below.
        type = getIntent().getIntExtra("type",0);
        ViewUtils3.setupToolbar(this, toolbar, "支付详情", true);
        tabTitles.add("已支付");
        tabTitles.add("待支付");

        initTabs();
        if (type == 1) {
            // For type 1 both tabs are narrowed to today, with start and end equal. The call is
            // posted 200 ms later rather than run inline.
            new Handler().postDelayed(() -> {
                filterByDate(DateUtils.getCurrentDate(), DateUtils.getCurrentDate());
            }, 200);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 1002) {
            String type = data.getStringExtra("searchType");
            String start_date = data.getStringExtra("startDate");
            String end_date = data.getStringExtra("endDate");
            // searchType is 0-based. Adding 1 maps "0" to a date range and "1" to a single date,
            // which uses the start date; any other value does nothing.
            switch (Integer.parseInt(type) + 1) {
                case 1:
                    filterByDate(start_date, end_date);
                    break;
                case 2:
                    for (int i = 0; i < fragments.size(); i++) {
                        PayFragment fragment = (PayFragment) fragments.get(i);
                        // Null entries are skipped. The cast expects PayFragment entries, and
                        // initFragments adds only those.
                        if (fragment == null) continue;
                        fragment.setSingleDate(start_date);
                    }
                    break;
            }

        }
    }

    private void filterByDate(String start, String end) {
        for (int i = 0; i < fragments.size(); i++) {
            PayFragment fragment = (PayFragment) fragments.get(i);
            if (fragment == null) continue;
            fragment.setDateRange(start, end);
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

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void initTabs() {
        titleArray = new String[2];
        for (int i = 0; i < 2; i++) {
            titleArray[i] = tabTitles.get(i);
        }
        initFragments();
        setupViewPager();
    }

    private void initFragments() {
        // Both fragments share byProjectOrMachine 1 and differ only in byPayOrNoPay: 1 for the
        // first tab (paid) and 2 for the second (pending), matching the title order.
        projectOrMachine = 1;
        payFragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("byProjectOrMachine",projectOrMachine);
        bundle.putInt("byPayOrNoPay",1);
        payFragment.setArguments(bundle);
        fragments.add(payFragment);
        payFragment = new PayFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("byProjectOrMachine",projectOrMachine);
        bundle1.putInt("byPayOrNoPay",2);
        payFragment.setArguments(bundle1);
        fragments.add(payFragment);
    }
}

/*
 * Builds a four-tab pager of schedule lists. The first tab is unfiltered, and the other three get
 * a "type" argument of 2, 3 and 4, matching the constants. initView fills tabTitles, then initTabs
 * copies them into titleArray, creates the fragments in the same order and calls setupViewPager.
 * getTabTitles and getFragments return these inherited fields, so titles and fragments must stay
 * index-aligned.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseViewPageActivity;
import com.tortelix.soillalaemployer.core.view.fragment.home.ScheduleListFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.ScheduleListrFragment;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.util.ViewUtils3;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends BaseViewPageActivity<ProjectListViewModel> {
    //异常处理：2     待支付：3     异常待支付：4
    public static final int TYPE_EXCEPTION_HANDLING =2;
    public static final int TYPE_TO_PAY =3;
    public static final int TYPE_EXCEPTION_TO_PAY =4;
    private List<String> tabTitles = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showBackTitle();
        ViewUtils3.setupToolbar(this, toolbar, "待办事项", true);
        // The title order must match the fragment order in initFragments: the title at index i
        // labels fragment i.
        tabTitles.add("全部");
        tabTitles.add("异常处理");
        tabTitles.add("待支付");
        tabTitles.add("异常待支付");
        initTabs();
    }

    @Override
    protected String[] getTabTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    private void initTabs() {
        // The size is fixed at 4. tabTitles needs at least four entries or get throws, and any
        // extra entries are ignored.
        titleArray = new String[4];
        for (int i = 0; i < 4; i++) {
            titleArray[i] = tabTitles.get(i);
        }
        initFragments();
        // Called last so that getTabTitles and getFragments already return the filled array and
        // list.
        setupViewPager();
    }

    private void initFragments() {
        // The "all" tab is a different fragment class and gets an empty Bundle with no "type".
        Fragment fragment = new ScheduleListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragments.add(fragment);

        Fragment fragment2 = new ScheduleListrFragment();
        Bundle args2 = new Bundle();
        // The literals 2, 3 and 4 below equal TYPE_EXCEPTION_HANDLING, TYPE_TO_PAY and
        // TYPE_EXCEPTION_TO_PAY.
        args2.putInt("type", 2);
        fragment2.setArguments(args2);
        fragments.add(fragment2);

        Fragment fragment3 = new ScheduleListrFragment();
        Bundle args3 = new Bundle();
        args3.putInt("type", 3);
        fragment3.setArguments(args3);
        fragments.add(fragment3);

        Fragment fragment4 = new ScheduleListrFragment();
        Bundle args4 = new Bundle();
        args4.putInt("type", 4);
        fragment4.setArguments(args4);
        fragments.add(fragment4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

}

/*
 * Hosts the information tabs in a view pager. initView styles the header and collects four tab
 * titles. On first visibility, setupTabs turns each title into an InformationListFragment and
 * fills the inherited titleArray and fragments, which getTabTitles and getFragments hand to the
 * pager. Titles must be collected before setupTabs runs.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseViewPagerFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class InformationHomeFragment extends BaseViewPagerFragment<CommonModel> {
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;
    private  List<String> titles3 = new ArrayList<>();

    public static InformationHomeFragment newInstance() {

        return new InformationHomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_home;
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
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        registerEventBus();
        HeaderStyler.applyHeaderStyle(homeTitleLl, true);

        // These exact strings are passed on as titleName and matched by InformationListFragment to
        // pick its category, so changing one changes that tab's query.
        titles3.add("推荐");
        titles3.add("行业资讯");
        titles3.add("机械百科");
        titles3.add("最新政策");


    }

    private void setupTabs() {
        titleArray = new String[titles3.size()];
        for (int i = 0; i < titleArray.length; i++) {
            titleArray[i] = titles3.get(i);
            addTabFragment(titles3.get(i));
        }
        // Runs only after titleArray and fragments are filled, so titles and pages line up at the
        // same indices.
        setupViewPager();
    }

    private void addTabFragment(String title) {
        InformationListFragment fragment = new InformationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titleName", title);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        setupTabs();
    }

}

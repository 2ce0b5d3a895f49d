/*
 * Shows orders as four tabbed pages, each a GetOrderFragment given an order-type code and the
 * projectId read from the host activity's intent. initData fills the tab titles and projectId. On
 * first visibility, setupTabs copies the titles into the inherited titleArray, builds the pages
 * and wires the pager and tab listener. An event with code 136 jumps back to the first page, and
 * the search button opens OrderSearchActivity for the same project.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseViewPagerFragment;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderSearchActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单主界面，按订单状态分页展示
 */
public class OrderFragment extends BaseViewPagerFragment<OrderViewModel> {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.root_rl)
    LinearLayout rootRl;

    private List<String> tabTitles = new ArrayList<>();
    /**
     * These codes are passed to each page as "order_type"; their numeric order differs from the
     * tab order, which is working (4), stopped (7), finished (3), cancelled (5).
     */
    public static final int TYPE_WORKING = 4;//开工中类型
    public static final int TYPE_FINISHED = 3;//已完工类型
    public static final int TYPE_CANCELLED = 5;//已取消
    public static final int TYPE_STOPPED = 7;//已停工

    @Override
    protected String[] getTabTitles() {
        // Filled by setupTabs(), so this is null before onFirstVisible() has run.
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    /**
     * Read from the activity intent, defaulting to 0 when the extra is absent, and copied into
     * every page's arguments and into the search intent.
     */
    private int projectId;

    @Override
    public void handleEvent(EventMessage message) {
        // Only code 136 is acted on; a null message and any other code are ignored.
        if (message == null) return;
        if(message.getCode() == 136){
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        initStatusBar();

        setStatusHeight(rootRl);

        // The order of these titles must match the order pages are added in createFragments, since
        // tab i shows fragment i.
        tabTitles.add("开工中");
        tabTitles.add("停工中");
        tabTitles.add("已完工");
        tabTitles.add("已取消");

        // createFragments copies this value into each page, so it must be set before setupTabs
        // runs.
        projectId = activity.getIntent().getIntExtra("projectId",0);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        setupTabs();
    }

    /**
     * Titles are copied into titleArray before the pager is set up because getTabTitles returns
     * that array. Each call appends four more pages to the inherited fragments list, so this is
     * meant to run once.
     */
    private void setupTabs() {
        titleArray = new String[tabTitles.size()];
        for (int i = 0; i < titleArray.length; i++) titleArray[i] = tabTitles.get(i);
        createFragments();
        setupViewPager();
        setupTabListener();
    }

    private void setupTabListener() {
       tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
           @Override
           public void onTabSelect(int position) {
               if (!ViewUtils3.checkConfirm(activity)) return;
           }

           @Override
           public void onTabReselect(int position) {

           }
       });
    }

    //创建4个Fragment
    private void createFragments() {
        // The four blocks differ only in the type code; every page receives the same projectId.
        GetOrderFragment mechanicalGetOrderFragment1 = new GetOrderFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("order_type", TYPE_WORKING);//开工中类型
        bundle1.putInt("projectId",projectId);
        mechanicalGetOrderFragment1.setArguments(bundle1);
        fragments.add(mechanicalGetOrderFragment1);

        GetOrderFragment mechanicalGetOrderFragment2 = new GetOrderFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("order_type", TYPE_STOPPED);//停工中类型
        bundle2.putInt("projectId",projectId);
        mechanicalGetOrderFragment2.setArguments(bundle2);
        fragments.add(mechanicalGetOrderFragment2);

        GetOrderFragment mechanicalGetOrderFragment3 = new GetOrderFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("order_type", TYPE_FINISHED);//完成类型
        bundle3.putInt("projectId",projectId);
        mechanicalGetOrderFragment3.setArguments(bundle3);
        fragments.add(mechanicalGetOrderFragment3);

        GetOrderFragment mechanicalGetOrderFragment4 = new GetOrderFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("order_type", TYPE_CANCELLED);//已取消类型
        bundle4.putInt("projectId",projectId);
        mechanicalGetOrderFragment4.setArguments(bundle4);
        fragments.add(mechanicalGetOrderFragment4);
    }

    @OnClick({R.id.tv_order_search})
    public void onViewClicked() {
        // isFastClick drops rapid repeat taps before the confirmation check runs, and only when
        // both pass is the search screen started.
        if (ClickUtils.isFastClick()) return;
        if (!ViewUtils3.checkConfirm(activity)) return;
        startActivity(new Intent(activity, OrderSearchActivity.class).putExtra("projectId",projectId));
    }
}

/*
 * Shows the machines of one order as swipeable tabs of DriverListFragment pages, split into
 * ongoing and exited machines. initView reads the order id and type from the intent and asks
 * OrderViewModel for the first page of machines. Tabs are built only after that response or a
 * code-1016 event arrives, because the tab titles carry the counts it returns. Selecting a page
 * refreshes that page. TYPE_EXITED_ONLY gets a single exited tab and setRootVisible(false); every
 * other type gets both tabs.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseViewPageActivity;
import com.tortelix.soillalaemployer.core.data.bean.MachineInfor;
import com.tortelix.soillalaemployer.core.view.fragment.order.DriverListFragment;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.event.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 司机列表
 */
public class DriverListActivity extends BaseViewPageActivity<OrderViewModel> {

    /**
     * Order-type values passed under ORDER_TYPE_KEY. initView falls back to TYPE_ALL (0) when the
     * extra is absent, and the value is sent to the server as orderState.
     */
    public static int TYPE_ALL = 0;
    public static int TYPE_ONGOING = 1;
    public static int TYPE_COMPLETED = 2;

    public static int TYPE_EXITED_ONLY = 3;
    public static String ORDER_TYPE_KEY = "order_type";

    private DriverListFragment currentFragment;


    FragmentTransaction fragmentTransaction;

    private int orderType;
    private long orderId;

    /**
     * Tab labels with machine counts; setupTabs reads its first one or two entries by index.
     */
    private List<String> tabTitles = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        // orderType and orderId are read first because loadMachineList and the tab setup use them.
        orderType = getIntent().getIntExtra(ORDER_TYPE_KEY, 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        super.initView(savedInstanceState);
        initStatusBar();
        setTitleText(getString(R.string.order_mechanicals));
        if (orderType == TYPE_EXITED_ONLY) {
            setRootVisible(false);
        } else {
            setRootVisible(true);
        }
        loadMachineList();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The cast holds because every page added to fragments here is a
                // DriverListFragment; switching tabs reloads the newly selected list.
                currentFragment = (DriverListFragment) (fragments.get(position));
                currentFragment.onRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getBackgroundColor() {
        return ContextCompat.getColor(context, R.color.color_F5F5F5);
    }

    protected boolean isFixedTab() {
        return true;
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
    protected boolean hasCustomBackground() {
        return true;
    }

    /**
     * Copies one title for TYPE_EXITED_ONLY and two otherwise, then adds the matching pages and
     * builds the pager. tabTitles must already hold that many entries, or get throws.
     */
    private void setupTabs() {
        if (orderType == TYPE_EXITED_ONLY) {
            titleArray = new String[1];
            for (int i = 0; i < titleArray.length; i++) {
                titleArray[i] = tabTitles.get(i);
            }
            addExitedTab();
        } else {
            titleArray = new String[2];
            for (int i = 0; i < titleArray.length; i++) {
                titleArray[i] = tabTitles.get(i);
            }
            addOngoingAndExitedTabs();
        }
        setupViewPager();
    }


    /**
     * Requests page 1 with 20 items for this order; exitMachine is fixed at 1 in this request.
     */
    private void loadMachineList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 20);
        map.put("id", orderId);
        map.put("exitMachine", 1);
        map.put("orderState", orderType);
        viewModel.loadMachineInfor(AppSession.getCachedValue(), map, false);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getMachineInfor().observe(this, new Observer<MachineInfor>() {
            @Override
            public void onChanged(@Nullable MachineInfor dataBean) {
                // Tabs are set up only when the response carries a non-null machine list.
                if (dataBean != null && dataBean.getData() != null && dataBean.getData().getMachineListVoList() != null) {
                    // With 3 ongoing and 1 exited machine, the titles read "进行中（3)" and "已退出（1)".
                    tabTitles.add(0, "进行中（" + dataBean.getData().getOngoingMachineCount() + ")");
                    tabTitles.add(1, "已退出（" + dataBean.getData().getExitMachineCount() + ")");
                    setupTabs();

                }

            }
        });

    }

    /**
     * exitMachine 2 marks this page as the exited one; the order type and order id travel with it
     * as arguments.
     */
    private void addExitedTab() {
        DriverListFragment exitedFragment = new DriverListFragment();
        Bundle exitedBundle = new Bundle();
        exitedBundle.putInt("type", orderType);
        exitedBundle.putInt("exitMachine", 2);
        exitedBundle.putLong("orderId", orderId);
        exitedFragment.setArguments(exitedBundle);
        fragments.add(exitedFragment);
    }

    /**
     * The ongoing page (exitMachine 1) is added before the exited page, matching tabTitles entries
     * 0 and 1.
     */
    private void addOngoingAndExitedTabs() {


        DriverListFragment ongoingFragment = new DriverListFragment();
        Bundle args = new Bundle();
        args.putInt("type", orderType);
        args.putInt("exitMachine", 1);
        args.putLong("orderId", orderId);
        ongoingFragment.setArguments(args);
        fragments.add(ongoingFragment);

        DriverListFragment exitedFragment = new DriverListFragment();
        Bundle exitedBundle = new Bundle();
        exitedBundle.putInt("type", orderType);
        exitedBundle.putInt("exitMachine", 2);
        exitedBundle.putLong("orderId", orderId);
        exitedFragment.setArguments(exitedBundle);
        fragments.add(exitedFragment);

    }

    @Override
    public void handleEvent(EventMessage event) {
        super.handleEvent(event);
        if (event == null) {
            return;
        }
        // The titles are emptied for any event and refilled only for code 1016, whose params carry
        // a MachineInfor.DataBean under "updateSize".
        tabTitles.clear();
        if (event.getCode() == 1016) {
            MachineInfor.DataBean dataBean = (MachineInfor.DataBean) event.getParams().get("updateSize");
            tabTitles.add(0, "进行中（" + dataBean.getOngoingMachineCount() + ")");
            tabTitles.add(1, "已退出（" + dataBean.getExitMachineCount() + ")");
            // The array goes to the base class's setupTabs overload, not to the private method
            // above.
            String[] arr = new String[tabTitles.size()];
            tabTitles.toArray(arr);
            setupTabs(arr);

        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}

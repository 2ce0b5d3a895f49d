/*
 * Shows the employer's vehicle orders as tabs in a view pager. Each tab is a GetOrderFragment
 * filtered by one order status code and by the projectId extra. The searchType extra picks the
 * layout: 8 gives a single pending-payment tab, and any other value gives four tabs for
 * in-progress, suspended, completed and cancelled orders. getTabTitles and getFragments must list
 * their entries in the same order so each title sits over its fragment. The title-bar search icon
 * opens OrderSearchActivity with the same projectId.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseViewPageActivity;
import com.tortelix.soillalaemployer.core.view.fragment.order.GetOrderFragment;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public  class OrderActivity extends BaseViewPageActivity<OrderViewModel> {

    public static final int STATUS_IN_PROGRESS = 4; // 开工中
    public static final int STATUS_COMPLETED = 3; // 已完工
    public static final int STATUS_CANCELLED = 5; // 已取消
    public static final int STATUS_SUSPENDED = 7; // 停工中
    public static final int STATUS_PENDING_PAYMENT = 8; // 待支付
    public static final int STATUS_ALL = 9;

    private int searchType; // 搜索类型
    private HashMap<String, String> queryParams = new HashMap<>();
    private int projectId;

    /**
     * Only the searchType extra is set here, so projectId reads back as 0 in initView when the
     * screen is opened this way.
     */
    public static void start(Context context, int searchType) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both extras are read first because the tab and fragment lists below branch on searchType
        // and pass projectId.
        projectId = getIntent().getIntExtra("projectId", 0);
        searchType = getIntent().getIntExtra("searchType", 0);
        initTitleBar();
        // The flag is true only when searchType is 0; pending payment (8) and every other value
        // pass false.
        setRootVisible(searchType == 0);
        setTitleText("用车订单");
        setTitleTextColor(getResources().getColor(R.color.black));
        setBackIcon(R.mipmap.back);
        setupViewPager();
        setRightIcon(R.mipmap.order_search, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps for which ClickUtils.isFastClick reports true are dropped, so a quick
                // double tap does not open two search screens.
                if (!ClickUtils.isFastClick()) {
                    Intent intent=new Intent(context, OrderSearchActivity.class);
                    intent.putExtra("projectId",projectId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected boolean hasCustomBackground() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected String[] getTabTitles() {
        List<String> titles = new ArrayList<>();
        // For example, searchType 8 yields one title, while searchType 0 yields four, in the order
        // getFragments matches.
        if (searchType == STATUS_PENDING_PAYMENT) titles.add("待支付");
        else {
            titles.add("开工中");
            titles.add("停工中");
            titles.add("已完工");
            titles.add("已取消");
        }

        // The list is copied into the inherited titleArray, which is also the value returned.
        titleArray = new String[titles.size()];
        for (int i = 0; i < titleArray.length; i++)
            titleArray[i] = titles.get(i);
        return titleArray;

    }

    @Override
    protected List<Fragment> getFragments() {
        if (searchType == STATUS_PENDING_PAYMENT)
            fragments.add(GetOrderFragment.newInstance(STATUS_PENDING_PAYMENT,projectId));
        else {
            // The order must match the labels in getTabTitles: statuses 4, 7, 3 and 5 line up with
            // the four titles in turn.
            fragments.add(GetOrderFragment.newInstance(STATUS_IN_PROGRESS,projectId));
            fragments.add(GetOrderFragment.newInstance(STATUS_SUSPENDED,projectId));
            fragments.add(GetOrderFragment.newInstance(STATUS_COMPLETED,projectId));
            fragments.add(GetOrderFragment.newInstance(STATUS_CANCELLED,projectId));
        }
        return fragments;
    }
}

/*
 * Shows a paged list of machines with coupon figures from HomeViewModel.provideCoupon, fetched
 * when the fragment first becomes visible and again on retry, refresh, load-more or a new search.
 * loadMachineList builds the request map from the search fields and the base class's paging state.
 * The observer in dataObserver takes each result, broadcasts the summary counts on EventBus, then
 * advances pageNo and sets pageState before handing the page to updateList. setSearchParams is how
 * callers change the filter: it clears the order-specific fields and reloads through the
 * first-load path.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.ProvideCouponInfor;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class MachineListFragment extends BaseListFragment<HomeViewModel> {
    /**
     * Starts empty, but initView replaces it with DateUtils.getCurrentMonth(), so the first
     * request carries the current month while the start and end dates stay empty until
     * setSearchParams supplies them.
     */
    String searchMonth = "";//月份
    String searchStartDate = "";//开始时间
    String searchEndDate = "";//结束时间
    /**
     * Order filter: while it is 0, the tenantryOrderId, capacity and couponType keys are left out
     * of the request, and setSearchParams zeroes all three.
     */
    private long tenantryOrderId;
    private int capacity;
    private int couponType;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createMachineAdapter(activity);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        searchMonth = DateUtils.getCurrentMonth();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadMachineList(true);
    }

    /**
     * isOnFirstLoad goes straight to the view model: first visit, retry and a new search pass
     * true, while refresh and load-more pass false.
     */
    private void loadMachineList(boolean isOnFirstLoad) {
        HashMap<String, Object> map = new HashMap<>();
        // tabFlag is sent as 2 on every request from this fragment.
        map.put("tabFlag", 2);
        if (tenantryOrderId != 0) {
            map.put("tenantryOrderId", tenantryOrderId);
            map.put("capacity", capacity);
            map.put("couponType", couponType);

        }
        map.put("searchMonth", searchMonth);
        map.put("searchStartDate", searchStartDate);
        map.put("searchEndDate", searchEndDate);

        // pageNo is read at call time, so the value left by the base class and by the observer's
        // increment decides which page is requested.
        map.put("pageNo", pageNo);
        map.put("pageSize", defaultPageSize);
        viewModel.provideCoupon(AppSession.getCachedValue(), map, isOnFirstLoad);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadMachineList(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadMachineList(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadMachineList(false);
    }


    /**
     * @param month     月份
     * @param startTime 开始时间
     * @param endTime   结束时间
     *                  <p>
     *                  设置搜索条件
     */
    public void setSearchParams(String month, String startTime, String endTime) {
        searchMonth = month;
        searchStartDate = startTime;
        searchEndDate = endTime;
        //点击搜索后重置这几个字段
        tenantryOrderId = 0;
        couponType = 0;
        capacity = 0;
        // A new search reloads through the first-load path, using the filter just stored.
        loadMachineList(true);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getProvideCoupon().observe(this, new Observer<ProvideCouponInfor>() {
            @Override
            public void onChanged(@Nullable ProvideCouponInfor provideCouponInfor) {
                HashMap<String, Object> map = new HashMap<>();
                // The counts are posted as event 1091 before the list is checked, so listeners get
                // them even when the machine list is empty or missing.
                map.put("leftCount", provideCouponInfor.getData().getSurplusCount());
                map.put("toDayProvide", provideCouponInfor.getData().getTodayUsedCount());
                map.put("todayProvideCheck", provideCouponInfor.getData().getUsedSiteCouponCount());
                map.put("todayProvideDumping", provideCouponInfor.getData().getHaveRecordCount());
                EventMessage eventMessage = new EventMessage(1091);
                eventMessage.setParams(map);
                EventBus.getDefault().post(eventMessage);
                if (provideCouponInfor.getData().getMachineList() != null && provideCouponInfor.getData().getMachineList().getQueryResult() != null) {
                    if (!provideCouponInfor.getData().getMachineList().getQueryResult().isEmpty()) {
                        showList();
                        // Example: with pageNo 1 and pageCount 3, pageNo becomes 2 and pageState
                        // 1, meaning more pages remain; at pageNo 3 the else branch sets pageState
                        // 0.
                        if (pageNo < provideCouponInfor.getData().getMachineList().getPageCount()) {
                            pageNo++;
                            pageState = 1;
                        } else {
                            pageState = 0;
                        }
                        updateList(provideCouponInfor.getData().getMachineList().getQueryResult());
                    } else {
                        // A list that is present but empty gets the icon empty state; a missing
                        // list or result gets the text-only state below.
                        showEmptyWithIcon("暂无记录", R.mipmap.no_order, R.color.color_f5f5f5);
                    }
                } else {
                    showEmptyText("暂无记录");
                }
            }
        });
    }
}

/*
 * Lists orders that are waiting for payment. The first time the fragment becomes visible, loadData
 * asks the view model to call selectWaitPayList with AppSession's cached value. Its callback
 * copies each HomeWaitThingsBean entry into an OrderInfor.DataBean.OrderListBean and passes the
 * collected list to updateList. A null response, null data or an empty list shows the empty-state
 * text instead.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.HomeWaitThingsBean;
import com.tortelix.soillalaemployer.core.data.bean.OrderInfor;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class UnPayFragment extends BaseListFragment<CommonModel> {

    /**
     * loadData's callback appends converted beans here, and the whole list is then handed to
     * updateList.
     */
    private List<OrderInfor.DataBean.OrderListBean> orderList = new ArrayList<>();

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createUnPayListAdapter(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The request goes out here, when the base class reports first visibility, and not in
        // initView.
        loadData();
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

    }

    /**
     * The try block covers building and sending the request; an exception there is only written to
     * the debug log, and no empty-state text is shown.
     */
    protected void loadData() {
        try {
            viewModel.request(viewModel.getApiService().selectWaitPayList(AppSession.getCachedValue()), (ValueCallback<HomeWaitThingsBean>) response -> {
                // A response or data of null is treated the same as an empty list.
                if (response == null || response.getData() == null) {
                    showEmptyText("暂无数据");
                    return;
                }
                List<HomeWaitThingsBean.DataBean.ListBean> tempList = response.getData().getList();
                // Example: two entries in tempList append two beans to orderList, followed by a
                // single updateList call with the whole list.
                if (tempList.size() > 0) {
                    showList();
                    for (int i = 0; i < tempList.size(); i++) {
                        // Twelve fields are copied one by one; any OrderListBean field not set
                        // here keeps its default value.
                        OrderInfor.DataBean.OrderListBean bean = new OrderInfor.DataBean.OrderListBean();
                        bean.setOrderId(tempList.get(i).getOrderId());
                        bean.setProjectName(tempList.get(i).getProjectName());
                        bean.setAccountMethod(tempList.get(i).getAccountMethod());
                        bean.setStartDate(tempList.get(i).getStartDate());
                        bean.setEndDate(tempList.get(i).getEndDate());
                        bean.setOrderState(tempList.get(i).getOrderState());
                        bean.setStopWorkState(tempList.get(i).getStopWorkState());
                        bean.setEstimateMachineCount(tempList.get(i).getEstimateMachineCount());
                        bean.setWorkCount(tempList.get(i).getWorkCount());
                        bean.setTodayCarCount(tempList.get(i).getTodayCarCount());
                        bean.setTotalCarCount(tempList.get(i).getTotalCarCount());
                        bean.setEstimateTransportTimes(tempList.get(i).getEstimateTransportTimes());
                        orderList.add(bean);
                    }
                    updateList(orderList);
                } else {
                    showEmptyText("暂无数据");
                }
            });
        } catch (Exception e) {
            ViewUtils3.logDebug("UnPayFragment", e.toString());
        }

    }
}

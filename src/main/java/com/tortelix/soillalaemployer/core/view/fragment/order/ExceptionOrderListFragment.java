/*
 * Shows a list of abnormal orders with cursor-style paging through CommonModel. Each response
 * copies hasNextPage into pageState and keeps the page in abnormalOrders. It also stores the last
 * row's orderId in keyword as the start of the next request. Refresh and load-more rerun the same
 * request without the loading view.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.HomeLeassGetExceptOrderBean;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

/**
 * 异常订单列表
 */
public class ExceptionOrderListFragment extends BaseListFragment<CommonModel> {

    private List<HomeLeassGetExceptOrderBean.DataEntity.AbnormalOrderListEntity> abnormalOrders;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createExceptionOrderAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadOrders(true);
    }

    private void loadOrders(boolean isLoading) {
        if (isLoading) {
            showLoading();
        }
        viewModel.request(viewModel.getApiService().getAbnormalOrderList(AppSession.getCachedValue(), keyword), (ValueCallback<HomeLeassGetExceptOrderBean>) data -> {
            // A null body or data returns with no list, empty text or paging change.
            if (data == null || data.getData() == null) return;
            HomeLeassGetExceptOrderBean.DataEntity dataEntity = data.getData();
            pageState = data.getData().getHasNextPage();
            abnormalOrders = dataEntity.getAbnormalOrderList();
            if (abnormalOrders != null && abnormalOrders.size() > 0) {
                // 以最后一条的 orderId 作为下一页的起点
                keyword = abnormalOrders.get(abnormalOrders.size() - 1).getOrderId();
                // A non-empty page moves keyword to its last orderId; an empty page shows the
                // empty text and keeps keyword.
                updateList(abnormalOrders);
                showList();
            } else {
                showEmptyText("还没有异常订单");
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadOrders(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load-more sends the keyword left by the last page.
        loadOrders(false);
    }
}

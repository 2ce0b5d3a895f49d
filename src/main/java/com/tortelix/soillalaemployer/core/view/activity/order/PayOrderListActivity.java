/*
 * Shows a paged list of orders waiting for payment. Each load sends pageNo, pageSize and projectId
 * to OrderViewModel.loadLatestOrderInfor. The observer on getLatestOrderInfor adds the returned
 * page, advances pageNo and sets hasNext, or shows an empty state when the page is empty.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * @describe 支付列表页面
 */

public class PayOrderListActivity extends BaseListActivity<OrderViewModel> {

    /**
     * Read from the "projectId" extra with 0 as the default. It is sent with every request, even
     * when it is 0.
     */
    private int projectId;


    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createPayOrderListAdapter(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("待支付订单");
        projectId = getIntent().getIntExtra("projectId", 0);
    }

    @Override
    protected void onResume() {
        // Requests orders each time the activity comes to the foreground, in addition to the
        // requests from loadData, refresh and load-more.
        super.onResume();
        loadOrders();
    }

    @Override
    protected void loadData() {
        super.loadData();

        loadOrders();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadOrders();
    }

    private void loadOrders() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("projectId", projectId);
        viewModel.loadLatestOrderInfor(AppSession.getCachedValue(), map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getLatestOrderInfor().observe(this, newOrderInfor -> {
            // Responses with no data or no result list change nothing on screen.
            if (newOrderInfor != null && newOrderInfor.getData() != null && newOrderInfor.getData().getQueryResult() != null) {
                List<NewOrderInfor.DataBean.QueryResultBean> list = newOrderInfor.getData().getQueryResult();
                if (list.isEmpty()) {
                    showEmptyStyled("暂无支付订单", R.mipmap.no_order, 0);
                } else {
                    // pageNo advances only while it is below pageCount. With pageNo 2 and
                    // pageCount 2, pageNo stays at 2 and hasNext becomes 0, which ends load-more.
                    if (pageNo < newOrderInfor.getData().getPageCount()) {
                        pageNo++;
                        hasNext = 1;
                    } else {
                        hasNext = 0;
                    }
                    showList();
                    addItems(list);
                }

            }
        });
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }
}

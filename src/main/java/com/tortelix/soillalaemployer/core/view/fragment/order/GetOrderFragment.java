/*
 * Shows one tab of an order list as a paged RecyclerView, loading pages through OrderViewModel and
 * rendering them with an adapter built around an OrderItemHolder. The tab flag and an optional
 * project filter come from the arguments set in newInstance. onFirstVisible, onRefresh, onLoadMore
 * and onRetry all funnel into loadOrders, and the LiveData observers registered in dataObserver
 * advance pageNo and fill the list. Row actions from the holder call the view model, and their
 * result observers refresh the list. A token request, from either the publish-again action or
 * acceptOrderListener, ends in PublishMapActivity, with the shared orderId field choosing whether
 * an existing order is reopened.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.view.activity.home.PublishMapActivity;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.OrderItemHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class GetOrderFragment extends BaseListFragment<OrderViewModel> {
    /**
     * Tab flag sent as tabFlag on every request; it also decides whether event code 136 refreshes
     * this tab.
     */
    private int orderType ;
    /**
     * Set by the publish-again callback and read by the token observer; 0 means a blank publish
     * screen is opened.
     */
    private long orderId;
    /**
     * 0 means no project filter, so loadOrders leaves projectId out of the request.
     */
    private int projectId;

    /**
     * Stores the tab flag and project id in the arguments bundle, which initData reads back;
     * arguments are kept by the framework when the fragment is recreated.
     */
    public static GetOrderFragment newInstance(int type, int projectId) {
        GetOrderFragment fragment = new GetOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", type);
        bundle.putInt("projectId", projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        OrderItemHolder orderItemHolder=new OrderItemHolder(activity);
        orderItemHolder.setPublishListener(new OrderItemHolder.OnPublishAgainListener() {
            @Override
            public void onPublishAgain(long id) {
                // Remembered before the token request so that the token observer can pass it on as
                // the order to republish.
                orderId = id;
                viewModel.loadTokenResult(AppSession.getCachedValue());
            }
        });
        //停止动作
        orderItemHolder.setActionListener(new OrderItemHolder.OnStopActionListener() {
            @Override
            public void onStopCallCar(String orderNo) {
                // Shows loading before the request; the operation result observer then refreshes
                // the list.
                showLoading();
                viewModel.submitOrderCode(AppSession.getCachedValue(),orderNo);
            }

            @Override
            public void onStopProject(String projectId) {
                // The project is stopped through a modify request carrying only its id; the modify
                // result observer resets load state and refreshes.
                HashMap<String, Object> param = new HashMap<>();
                param.put("id", projectId);
                showLoading();
                viewModel.submitModifyRequest(AppSession.getCachedValue(), param);
            }
        });
        return AdapterFactory.getInstance().createOrderItemAdapter(context, orderItemHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initData(Bundle paramBundle1) {
        super.initData(paramBundle1);
        // Without arguments, orderType and projectId stay 0, so requests go out with tabFlag 0 and
        // no project filter.
        if (getArguments() != null) {
            orderType = getArguments().getInt("order_type");
            projectId = getArguments().getInt("projectId");
        }
        initViews();
    }

    @Override
    protected boolean isColoredBackground() {
        return true;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadOrders();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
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

    /**
     * Builds the request for the current pageNo; the final flag is true only when neither
     * loadingMore nor refreshing is set, which is the first load or a retry.
     */
    private void loadOrders() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("tabFlag", orderType);
        param.put("pageNo", pageNo);
        param.put("pageSize", defaultPageSize);
        if(projectId!=0){
            param.put("projectId", projectId);
        }
        viewModel.loadNewOrder(AppSession.getCachedValue(), param, !loadingMore && !refreshing);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getNewOrderInfor().observe(this, (Observer<NewOrderInfor>) orders -> {
            // A missing body at any level shows the same empty state as an empty list.
            if (orders == null || orders.getData() == null || orders.getData().getQueryResult() == null) {
                showEmptyWithIcon("暂无用车订单",R.mipmap.no_order,0);
                return;
            }

            List<NewOrderInfor.DataBean.QueryResultBean> data = orders.getData().getQueryResult();
            if (data.isEmpty()) {
                showEmptyWithIcon("暂无用车订单",R.mipmap.no_order,0);
                return;
            }
            // With pageNo 1 and pageCount 3, pageNo becomes 2 and pageState 1, so the next
            // load-more asks for page 2; once pageNo reaches 3, pageState is set to 0 and pageNo
            // stays put.
            if (pageNo < orders.getData().getPageCount()) {
                ++pageNo;
                pageState=1;
            }else {
                pageState=0;
            }
            showList();
            updateList(data);
        });

        viewModel.getTokenResult().observe(this, (Observer<BaseBean>) baseBean -> {
            // A nonzero orderId turns the launch into a republish of that order; orderId is not
            // reset here, so it carries over to later token results.
            if (orderId != 0) {
                //重新发布
                Intent it = new Intent(activity, PublishMapActivity.class);
                it.putExtra("orderId", orderId);
                it.putExtra("isReleaseAgain", 1);
                startActivity(it);
            } else {
                openActivity(PublishMapActivity.class);
            }
        });

        viewModel.getOrderOperateResult().observe(this, requestResultBean -> {
            onRefresh();
        });
        // After a project is stopped, load state is reset before refreshing, unlike the
        // order-operation path above.
        viewModel.getModifyResult().observe(this,stopTopBack->{
            resetLoadState();
            onRefresh();
        });
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) return;
        // Code 125 refreshes every tab; code 136 refreshes only the tab whose orderType is 2.
        if (event.getCode() == 125) {
            onRefresh();
        } else if (event.getCode() == 136) {
            if (orderType == 2) {
                onRefresh();
            }
        }
    }
    /**
     * Drops rapid repeat taps via ClickUtils.isFastClick, then requests a token whose observer
     * opens PublishMapActivity.
     */
    View.OnClickListener acceptOrderListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(ClickUtils.isFastClick()){
                return;
            }
           viewModel.loadTokenResult(AppSession.getCachedValue());
        }
    };
}

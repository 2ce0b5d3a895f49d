/*
 * Shows an order list in a RecyclerView, using an adapter from AdapterFactory and a linear layout
 * manager. It requests orders through OrderViewModel with tabFlag 4 and pages of 100 when the
 * fragment first becomes visible and on refresh, load-more and retry. Results arrive through the
 * getNewOrderInfor LiveData observed in dataObserver, which fills the list or shows an empty
 * state. Refresh and retry post EventBus code 1104 before reloading, an empty result posts code
 * 1100, and incoming codes 136 and 125 trigger a refresh.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class AdminHomeListFragment extends BaseListFragment<OrderViewModel>{

    ValueCallback<String> listCallback;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createAdminHomeListAdapter(activity);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_home_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initViews();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Orders are loaded here, the first time the fragment is visible, and not in initView.
        loadOrders();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The event is posted before the reload request is built, so receivers get it ahead of any
        // result.
        EventMessage emptyEvent = new EventMessage(1104);
        EventBus.getDefault().post(emptyEvent);
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadOrders();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        EventMessage emptyEvent=new EventMessage(1104);
        EventBus.getDefault().post(emptyEvent);
        loadOrders();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getNewOrderInfor().observe(this, new Observer<NewOrderInfor>() {
            @Override
            public void onChanged(@Nullable NewOrderInfor result) {
                handleOrders(result);
            }
            public void handleOrders(@Nullable NewOrderInfor result) {
                // A null response or missing data returns without touching the view, so whatever
                // list or state was shown before stays.
                if (result == null || result.getData() == null) {
                    return;
                }

                List<NewOrderInfor.DataBean.QueryResultBean> datas =
                        result.getData().getQueryResult();

                // A null or empty queryResult both take the empty branch. Code 1100 is posted
                // before the empty view with its icon is shown.
                if (datas != null && datas.size() > 0) {
                    showList();
                    updateList(datas);
                } else {
                    postEmptyStateEvent();
                    showEmptyWithIcon("暂无用车订单", R.mipmap.no_order, R.color.white);
                }
            }
        });
    }

    private void postEmptyStateEvent() {
        EventMessage emptyEvent = new EventMessage(1100);
        EventBus.getDefault().post(emptyEvent);
    }

    private void loadOrders() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // pageNo comes from the base class and is sent as is. Each super call runs before
        // loadOrders, so any page change it makes is included in the request.
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", 100);
        paramsMap.put("tabFlag", 4);
        viewModel.loadNewOrder(AppSession.getCachedValue(), paramsMap, false);
    }


    @Override
    public void handleEvent(EventMessage message) {
        // Null messages are ignored, and codes other than 136 and 125 do nothing here.
        if (message == null) {
            return;
        }

        switch (message.getCode()) {
            case 136:
            case 125:
                onRefresh();
                break;
        }
    }
}

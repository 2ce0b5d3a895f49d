/*
 * Shows a paged, refreshable list of additional charges for one order and lets the user open
 * PaymentSurchargeActivity for an item. initView reads the order type, orderId and projectId from
 * the intent and calls loadCharges. Retry, pull-to-refresh and load-more each call loadCharges
 * again, using the paging state kept by BaseListActivity. The observer in dataObserver shows an
 * empty state when the list is missing or empty. Otherwise it appends the items to the adapter
 * built by createAdapter.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.AdditionalCharges;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.SurchargeListHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 附加费列表
 */
public class SurchargeActivity extends BaseListActivity<OrderViewModel> {

    public static String EXTRA_ORDER_TYPE = "order_type";
    public static int TYPE_NONE = 0;
    public static int TYPE_SELECTED = 1;
    public static int TYPE_PAID = 2;
    public static int TYPE_OTHER = 3;

    private int orderType = 0;
    private long orderId;
    /**
     * projectId is not part of the query; it is only passed on to the payment screen.
     */
    private int projectId = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("附加费");
        orderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        projectId = getIntent().getIntExtra("projectId",0);

        loadCharges();
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        SurchargeListHolder surchargeListHolder = new SurchargeListHolder(context);
        surchargeListHolder.setListener(new SurchargeListHolder.ChargeClickListener() {
            @Override
            public void onToPayClick(AdditionalCharges.DataBean bean) {
                Intent intent = new Intent(context, PaymentSurchargeActivity.class);
                intent.putExtra("ownerUserId", bean.getOwnerUserId());
                intent.putExtra("orderId", orderId);
                intent.putExtra("projectId", projectId);
                context.startActivity(intent);
            }
        });
        // The holder's click listener is set before the holder is handed to the adapter factory,
        // so every row it binds uses this listener.
        return AdapterFactory.getInstance().createSurchargeListAdapter(context, surchargeListHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void onRetry() {
        loadCharges();
    }

    @Override
    public void onRefresh() {
        // super.onRefresh runs before loadCharges, so any change it makes to pageNo or refreshing
        // is reflected in the request.
        super.onRefresh();
        loadCharges();
    }

    private void loadCharges() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // The order id is sent under the key tenantryOrderId.
        map.put("tenantryOrderId", orderId);
        // The last argument is true only when neither loadingMore nor refreshing is set, as on the
        // first load or a retry; refresh and load-more pass false.
        viewModel.loadAdditionalCharges(AppSession.getCachedValue(), map, !loadingMore && !refreshing);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getAdditionalCharges().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showCharges((AdditionalCharges) o);
            }

            public void showCharges(@Nullable AdditionalCharges charges) {
                if (null == charges || charges.getData() == null || charges.getData() == null) {
                    showEmpty("暂无接单车辆");
                } else {
                    List<AdditionalCharges.DataBean> list = charges.getData();
                    if (list.isEmpty()) {
                        showEmpty("暂无接单车辆");
                    } else {
                        for (AdditionalCharges.DataBean bean : list) {

                        }
                        // showList switches away from the empty state before the page is appended
                        // with addItems, so each page adds to the rows already shown.
                        showList();
                        addItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadCharges();
    }

}

/*
 * Shows a paged list of surcharge (追加) applications for one machine on one project order, and
 * opens a detail screen when a row is tapped. Every load goes through onFirstVisible, which asks
 * OrderDetailViewModel to fetch with the current pageNo. Results arrive through the LiveData
 * observed in dataObserver, which advances pageNo and pageState and either fills the list or shows
 * the empty text. The list reloads on each onResume, on retry and when event 1106 arrives.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.OwnerSurchargeBean;
import com.tortelix.soillalaemployer.core.view.activity.order.ApplyAdditionalInfoActivity;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.AdditionalListHolder;
import com.tortelix.soillalaemployer.core.vm.OrderDetailViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

/**
 * 追加申请
 */

public class ApplyAdditionalListFragment extends BaseListFragment<OrderDetailViewModel> {

    long projectOrderId;
    long machineId;

    @Override
    protected MultiTypeAdapter createAdapter() {
        AdditionalListHolder holder = new AdditionalListHolder(activity);
        holder.setOnItemClickListener(new AdditionalListHolder.OnItemClickListener() {
            @Override
            public void onItemClick(OwnerSurchargeBean.DataBean.QueryResultBean bean) {
                // Only the row id travels to the detail screen, under the extra key "id".
                startActivity(new Intent(activity, ApplyAdditionalInfoActivity.class).putExtra("id", bean.getId()));
            }
        });
        return AdapterFactory.getInstance().createAdditionalListAdapter(activity,holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * 页面初始化
     *
     * @param savedInstanceState 数据缓存
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        // Arguments are read after super.initView and initViews, and both ids default to 0.
        // machineId is read with getInt, so the caller must store it as an int; it is widened to
        // long here.
        if (getArguments() != null) {
            projectOrderId = getArguments().getLong("projectOrderId", 0);
            machineId = getArguments().getInt("machineId", 0);
        }

    }

    @Override
    public void onResume() {
        // Because onResume triggers a refresh, the list reloads whenever the fragment returns to
        // the foreground, such as after the detail screen closes.
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        onFirstVisible();
    }

    @Override
    protected void onRetry() {
        onFirstVisible();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getOwnerSurcharge().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleSurcharge((OwnerSurchargeBean) o);
            }

            public void handleSurcharge(@Nullable OwnerSurchargeBean dataBean) {
                // A null data object and an empty result list both hide the gap view and show
                // "暂无记录", and pageState keeps its previous value in those cases.
                if (dataBean.getData() != null) {
                    if (dataBean.getData().getQueryResult() != null && !dataBean.getData().getQueryResult().isEmpty()) {
                        // With pageCount 2 and pageNo 1, pageNo becomes 2 and pageState 1; on the
                        // next response 2 is not below 2, so pageState becomes 0.
                        if (dataBean.getData().getPageCount() > pageNo) {
                            pageNo++;
                            pageState = 1;
                        } else {
                            pageState = 0;
                        }
                        showList();
                        updateList(dataBean.getData().getQueryResult());
                    } else {
                        setGapVisible(false);
                        showEmptyText("暂无记录");
                    }
                } else {
                    setGapVisible(false);
                    showEmptyText("暂无记录");
                }
            }
        });
    }


    @Override
    protected void onFirstVisible() {
        // The map is rebuilt on each call, so the requested page is whatever pageNo holds at that
        // moment.
        HashMap<String, Object> map = new HashMap<>();
        map.put("machineId", machineId);
        map.put("projectOrderId", projectOrderId);
        map.put("pageNo", pageNo);
        map.put("pageSize", defaultPageSize);
        viewModel.loadOwnerSurcharge(AppSession.getCachedValue(), map);
    }


    @Override
    public void handleEvent(EventMessage event) {
        if (event == null){
            return;
        }
        // Only code 1106 triggers a reload; other codes are ignored.
        switch (event.getCode()){
            case 1106:
                onRefresh();
                break;
        }
    }

    @Override
    protected boolean isColoredBackground() {
        return true;
    }

}

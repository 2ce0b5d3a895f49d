/*
 * Shows the abnormal route records of one order, filtered to unhandled (filterState 0) or handled
 * (1), with cursor-style paging. The host must call setFilter before data loads, because
 * loadRoutes stops with a toast while filterState is -1 or orderId is empty. Each response sets
 * pageState from hasNextPage and stores the last routeId in keyword, which the next request sends
 * as its starting point. Events 120, 123 and 124 refresh the list only when the matching filter is
 * active.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.GetAbnormalRouteBean;
import com.tortelix.soillalaemployer.core.data.bean.test.TestExceptionOrderCountBean;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.ExceptionOrderCountHolder;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

/**
 * 异常处理流水
 */
public class ExceptionOrderCountFragment extends BaseListFragment<CommonModel> {


    /**
     * -1 means no filter has been set yet; setFilter replaces it together with orderId.
     */
    private int filterState = -1;
    private String orderId;

    private List<TestExceptionOrderCountBean> orders;
    ExceptionOrderCountHolder holder;

    private String unusedKey;

    private int unusedCounter;

    @Override
    protected MultiTypeAdapter createAdapter() {
        holder = new ExceptionOrderCountHolder(getActivity());
        return AdapterFactory.getInstance().createExceptionOrderCountAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        ViewUtils3.logDebug("orderId", orderId);
        ViewUtils3.logDebug("flag", "" + filterState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadRoutes(true);
    }

    /**
     * Must run before initData calls loadRoutes; otherwise the first load shows the "数据异常" toast
     * and sends nothing.
     */
    public void setFilter(int flag, String orderId) {
        this.filterState = flag;
        this.orderId = orderId;
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh and load-more both skip the loading view and send the current keyword.
        loadRoutes(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadRoutes(false);
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case 120:
                // Event 120 applies only to the handled list: it opens the pay-success screen and
                // then reloads.
                if (filterState == 1) {
                    startActivity(new Intent(activity, PaySuccessActivity.class));
                    onRefresh();
                }
                break;
            case 123:
            case 124:
                // Events 123 and 124 reload only the unhandled list.
                if (filterState == 0) {
                    onRefresh();
                }
                break;
            default:
                break;
        }
    }

    private void loadRoutes(boolean isLoading) {
        // The holder's unhandled mode is set before the guard, so it follows filterState even when
        // the request is skipped.
        if (holder != null) {
            holder.setUnhandled(filterState == 0);
        }
        if (filterState == -1 || TextUtils.isEmpty(orderId)) {
            ToastUtils.showShortToast("数据异常");
            return;
        }
        if (isLoading) {
            showLoading();
        }
        // orderId and filterState are sent as strings, and keyword is the cursor left by the
        // previous response, if there was one.
        viewModel.request(viewModel.getApiService().getAbnormalRouteList(AppSession.getCachedValue(), "" + orderId, "" + filterState, keyword), (ValueCallback<GetAbnormalRouteBean>) data -> {
            if (data == null || data.getData() == null) {
                showEmptyHint();
                return;
            }
            GetAbnormalRouteBean.DataEntity dataEntity = data.getData();
            // hasNextPage is copied straight into pageState.
            pageState = data.getData().getHasNextPage();
            List<GetAbnormalRouteBean.DataEntity.DataListEntity> dataList = dataEntity.getDataList();
            if (dataList != null && dataList.size() > 0) {
                // 以最后一条的 routeId 作为下一页的起点
                keyword = dataList.get(dataList.size() - 1).getRouteId();
                // For example, a page whose last row has routeId R sets keyword to R for the next
                // request. An empty list shows the hint and leaves keyword as it was, and a null
                // body leaves pageState as it was too.
                updateList(dataList);
            } else {
                showEmptyHint();
            }
        });
    }

    private void showEmptyHint() {
        // Filter values other than 0 and 1 show no text.
        if (filterState == 0) {
            showEmptyText("没有未处理的异常");
        } else if (filterState == 1) {
            showEmptyText("没有已处理的异常");
        }
    }


    private boolean isEvenPositive(int value) {
        if (value < 1) {
            return true;
        }
        return value % 2 == 0;
    }
}

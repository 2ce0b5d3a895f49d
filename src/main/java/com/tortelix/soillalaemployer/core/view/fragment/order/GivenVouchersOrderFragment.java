/*
 * Lists voucher orders for one site, given by the siteId and siteName arguments, in a paged
 * RecyclerView backed by AbsorptionViewModel. Every load path calls loadOrders, which sends a
 * request only while AppSession.sessionState equals pendingState. For each non-empty page, the
 * observer advances pageNo and posts the page's coupon count and pay-money totals on EventBus as
 * an EventMessage with code 1051. It then passes the rows to updateList.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.VouchersOrderListBean;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ViewUtils;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 抵用券订单
 */
public class GivenVouchersOrderFragment extends BaseListFragment<AbsorptionViewModel> {
    /**
     * Defaults to 0 when the argument is absent; sent as siteId on every request.
     */
    private int siteId = 0;
    private List<BaseBean> dataList;
    private String siteName;
    /**
     * Collects, across all loaded pages, the rows whose orderFlag is not 2.
     */
    private List<VouchersOrderListBean.DataBean.SiteOrderListBean.QueryResultBean> validOrders=new ArrayList<>();


    @Override
    protected MultiTypeAdapter createAdapter() {
        // Passes siteName to the adapter factory; initData reads the arguments before calling
        // super.initData.
        return AdapterFactory.getInstance().createGivenVouchersAdapter(context, siteName);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initData(Bundle paramBundle1) {
        if (getArguments() != null) {
            siteId = getArguments().getInt("siteId", 0);
            siteName = getArguments().getString("siteName");
        }
        super.initData(paramBundle1);
        initViews();
        // dataList is created after super.initData, so addPlaceholder can only run once initData
        // has finished.
        dataList = new ArrayList<>();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadOrders();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadOrders();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadOrders();
    }

    /**
     * Fills dataList with BaseBean placeholders through ViewUtils and hands that list to
     * updateList.
     */
    private void addPlaceholder() {
        ViewUtils.fillPlaceholders(dataList, new BaseBean());
        updateList(dataList);
    }

    private void loadOrders() {
        // When the session is in any other state, no request is sent and the list is left as it
        // is.
        if(AppSession.sessionState == AppSession.pendingState) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("pageNo", pageNo);
            param.put("pageSize", defaultPageSize);
            param.put("siteId", siteId);
            // The last argument is true only when neither refreshing nor loadingMore is set, which
            // is the first load or a retry.
            viewModel.loadVouchersOrderList(AppSession.getCachedValue(), param, !refreshing && !loadingMore);
        }

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getVouchersOrderList().observe(this, (Observer<VouchersOrderListBean>) bean -> {
            if (bean == null || bean.getData() == null || bean.getData().getSiteOrderList() == null || bean.getData().getSiteOrderList().getQueryResult() == null) {
                showEmptyText("该消纳场暂无订单");
                return;
            }

            if (bean.getData().getSiteOrderList().getQueryResult().isEmpty()) {
                showEmptyText("该消纳场暂无订单");
                return;
            }

            // With pageCount 4 and pageNo 4, nothing is left to fetch, so pageState becomes 0;
            // with pageNo 2, pageNo advances to 3 and pageState becomes 1.
            if (bean.getData().getSiteOrderList().getPageCount() > pageNo) {
                ++pageNo;
                pageState=1;
            }else {
                pageState=0;
            }
            // Totals are posted before the list updates, once for each non-empty page received.
            postCouponSummary(bean.getData());

            List<VouchersOrderListBean.DataBean.SiteOrderListBean.QueryResultBean> data = bean.getData().getSiteOrderList().getQueryResult();
            for( int i=0;i<data.size();i++){
                // Only rows with an orderFlag other than 2 go into validOrders, but updateList
                // still receives the whole page.
                if (data.get(i).getOrderFlag()!=2) {
                    validOrders.add(data.get(i));
                }
            }
                updateList(data);
            showList();
        });
    }
    /**
     * Packs the two totals into the message params under TotalCouponCount and TotalPayMoney and
     * posts the message on the default EventBus with code 1051.
     */
    private void postCouponSummary(VouchersOrderListBean.DataBean data ) {
        EventMessage eventMessage=new EventMessage(1051);
        HashMap<String,Object> params=new HashMap<>();
        params.put("TotalCouponCount", data.getTotalCouponCount());
        params.put("TotalPayMoney",data.getTotalPayMoney());
        eventMessage.setParams(params);
        EventBus.getDefault().post(eventMessage);
    }
}

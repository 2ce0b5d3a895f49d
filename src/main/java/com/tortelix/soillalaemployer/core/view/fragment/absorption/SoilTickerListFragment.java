/*
 * Loads one page of soil coupons per request and shows it in the inherited list. The wet or dry
 * kind, the site and the current-or-history mode come from arguments. loadCoupons builds the page
 * request and calls one of two view-model loads depending on the history flag. Each load has its
 * own observer. An observer posts the page's totals to the parent through the event bus, advances
 * pageNo and pageState, then shows only coupons with matching flags: 0 or 1 for current, 2 or 3
 * for history. Refresh, retry, empty-data, load-more and every onResume all go through
 * loadCoupons.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.SoilTickerListBean;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：土券列表
 */

public class SoilTickerListFragment extends BaseListFragment<AbsorptionViewModel> {

    //0:湿土券 1：干土券
    private int couponType = 0;
    /**
     * Sent as siteId in every request; 0 if not given.
     */
    private int siteId = 0;
    /**
     * Chooses the request method, the observer that fills the list, and the event codes posted.
     */
    private boolean isViewHistory = false;

    /**
     * availableCoupons holds flags 0 and 1 from the latest current page; usedCoupons holds flags 2
     * and 3 from the latest history page.
     */
    private List<SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean> availableCoupons = new ArrayList<>();
    private List<SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean> usedCoupons = new ArrayList<>();


    @Override
    protected MultiTypeAdapter createAdapter() {
        // Passes isViewHistory as it stands when this is called; initData sets it from arguments
        // before calling super.initData.
        return AdapterFactory.getInstance().createSoildTickerAdapter(context, isViewHistory);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            couponType = getArguments().getInt("type", 0);
            siteId = getArguments().getInt("siteId", 0);
            isViewHistory = getArguments().getBoolean("isViewHistory");
        }
        super.initData(savedInstanceState);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, not only on first display.
        onRefresh();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadCoupons();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCoupons();
    }

    @Override
    protected void onEmptyData() {
        super.onEmptyData();
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // pageState is set to 1 by an observer only when the server reports more pages than
        // pageNo, so load-more does nothing after the last page.
        if (pageState == 1) {//有下一页
            loadCoupons();
        }
    }

    private void loadCoupons() {
        // Requests are sent only when the session state equals pendingState; otherwise nothing is
        // loaded and no observer runs.
        if (AppSession.sessionState == AppSession.pendingState) {
            // The history load returns its result through getSoilTickerListSecond, the current
            // load through getSoilTickerList.
            if (isViewHistory) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("pageNo", pageNo);
                map.put("pageSize", defaultPageSize);
                map.put("couponType", couponType);
                map.put("siteId", siteId);
                // The last argument is true only when neither refreshing nor loadingMore is set.
                viewModel.loadSoilTickerListSecond(AppSession.getCachedValue(), map, !refreshing && !loadingMore);
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("pageNo", pageNo);
                map.put("pageSize", defaultPageSize);
                map.put("couponType", couponType);
                map.put("siteId", siteId);
                viewModel.loadSoilTickerList(AppSession.getCachedValue(), map, !refreshing && !loadingMore);
            }
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Handles current (non-history) results.
        viewModel.getSoilTickerList().observe(this, (SoilTickerListBean soilTickerListBean) -> {
            if (soilTickerListBean == null || soilTickerListBean.getData() == null) {
                showEmptyText("您还没有电子消纳券");
                return;
            }
            //列表显示前解析得到的item的数量赋值
            postCouponEvent(soilTickerListBean.getData());
            //列表数据

            if (soilTickerListBean.getData().getSiteCouponList() != null && soilTickerListBean.getData().getSiteCouponList().getQueryResult() != null) {
                if (soilTickerListBean.getData().getSiteCouponList().getQueryResult().isEmpty()) {
                    showEmptyText("您还没有电子消纳券");
                    return;
                }
                // Cleared on every response, so updateList gets only this page's filtered items
                // rather than all pages loaded so far.
                if (availableCoupons.size() > 0) {
                    availableCoupons.clear();
                }
                // Example: pageCount 3 and pageNo 1 gives pageNo 2 and pageState 1; pageCount 3
                // and pageNo 3 gives pageState 0. pageNo is advanced here, before the next request
                // uses it.
                if (soilTickerListBean.getData().getSiteCouponList().getPageCount() > pageNo) {
                    //还可下拉加载并且自增页码
                    pageNo++;
                    pageState = 1;
                } else {
                    //不可下拉加载
                    pageState = 0;
                }
                List<SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean> queryResult = soilTickerListBean.getData().getSiteCouponList().getQueryResult();
                for (int pos = 0; pos < queryResult.size(); pos++) {
                    // Only flags 0 and 1 are kept. If every item has another flag, an empty list
                    // is passed to updateList and showList still runs.
                    if (queryResult.get(pos).getCouponFlag() == 0 || queryResult.get(pos).getCouponFlag() == 1) {
                        availableCoupons.add(queryResult.get(pos));
                    }
                }
                updateList(availableCoupons);
                showList();
            } else {
                showEmptyText("您还没有电子消纳券");
            }

        });
        // Handles history results in the same way, keeping flags 2 and 3 and using a history empty
        // message.
        viewModel.getSoilTickerListSecond().observe(this, (SoilTickerListBean soilTickerListBean) -> {
            if (soilTickerListBean == null || soilTickerListBean.getData() == null) {
                showEmptyText("您还没有使用过电子消纳券");
                return;
            }
            //列表显示前解析得到的item的数量赋值
            postCouponEvent(soilTickerListBean.getData());
            //列表数据

            if (soilTickerListBean.getData().getSiteCouponList() != null && soilTickerListBean.getData().getSiteCouponList().getQueryResult() != null) {
                if (soilTickerListBean.getData().getSiteCouponList().getQueryResult().isEmpty()) {
                    showEmptyText("您还没有使用过电子消纳券");
                    return;
                }
                if (usedCoupons.size() > 0) {
                    usedCoupons.clear();
                }
                if (soilTickerListBean.getData().getSiteCouponList().getPageCount() > pageNo) {
                    //还可下拉加载并且自增页码
                    pageNo++;
                    pageState = 1;
                } else {
                    //不可下拉加载
                    pageState = 0;
                }
                List<SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean> queryResult = soilTickerListBean.getData().getSiteCouponList().getQueryResult();
                for (int pos = 0; pos < queryResult.size(); pos++) {
                    if (queryResult.get(pos).getCouponFlag() == 2 || queryResult.get(pos).getCouponFlag() == 3) {
                        usedCoupons.add(queryResult.get(pos));
                    }
                }
                updateList(usedCoupons);
                showList();
            } else {
                showEmptyText("您还没有使用过电子消纳券");
            }
        });

    }

    /**
     * Wraps the page data under the key "SoilTickerListBean" that SoilTickerFragment reads. The
     * code depends on the mode and kind: history dry 104, history wet 105, current dry 109,
     * current wet 110. Any couponType other than 0 or 1 posts nothing.
     */
    private void postCouponEvent(SoilTickerListBean.DataBean dataBean) {
//            历史赋值
        if (isViewHistory) {
            if (couponType == 1) {
                EventMessage eventMessage = new EventMessage(104);
                HashMap<String, Object> map = new HashMap<>();
                map.put("SoilTickerListBean", dataBean);
                eventMessage.setParams(map);
                EventBus.getDefault().post(eventMessage);
            } else if (couponType == 0) {
                // 历史湿土券
                EventMessage eventMessage = new EventMessage(105);
                HashMap<String, Object> map = new HashMap<>();
                map.put("SoilTickerListBean", dataBean);
                eventMessage.setParams(map);
                EventBus.getDefault().post(eventMessage);

            }
        } else {
            if (couponType == 1) {
                //干土列表 ,规格数量列表赋值
                EventMessage eventMessage = new EventMessage(109);
                HashMap<String, Object> map = new HashMap<>();
                map.put("SoilTickerListBean", dataBean);
                eventMessage.setParams(map);
                EventBus.getDefault().post(eventMessage);
            } else if (couponType == 0) {
                //湿土列表 ,规格数量列表赋值
                EventMessage eventMessage = new EventMessage(110);
                HashMap<String, Object> map = new HashMap<>();
                map.put("SoilTickerListBean", dataBean);
                eventMessage.setParams(map);
                EventBus.getDefault().post(eventMessage);

            }
        }


    }


}

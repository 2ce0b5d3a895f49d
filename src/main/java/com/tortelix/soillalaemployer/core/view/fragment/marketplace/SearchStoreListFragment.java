/*
 * Loads favourite shops page by page. The first time the page becomes visible, on pull-to-refresh
 * and on load-more, it sends the same searchShops request with the cached session value and the
 * base class's params. Every reply arrives through the observed LiveData in showShops, which
 * either shows the empty text or advances paging and hands the rows to the list.
 */
package com.tortelix.soillalaemployer.core.view.fragment.marketplace;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.SearchShopsListBean;
import com.tortelix.soillalaemployer.core.vm.MarketViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

/**
 * 我的收藏-店铺（MyCollectActivity 第二个标签页）：收藏的店铺（searchShopsList），行点击打开店铺信息。
 */
public class SearchStoreListFragment extends BaseListFragment<MarketViewModel> {

    public static SearchStoreListFragment newInstance() {
        return new SearchStoreListFragment();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createMarketplaceWantedAdapter(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The loading state stays until showShops handles the first reply.
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        viewModel.searchShops(AppSession.getCachedValue(), getRequestParams());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        viewModel.searchShops(AppSession.getCachedValue(), getRequestParams());
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        viewModel.searchShops(AppSession.getCachedValue(), getRequestParams());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Observing with this fragment as owner delivers replies only while it is started and
        // drops the observer when it is destroyed.
        viewModel.getSearchShopsList().observe(this, (Observer<SearchShopsListBean>) this::showShops);
    }

    private void showShops(@Nullable SearchShopsListBean bean) {
        // Any null level or an empty result shows 暂无数据; the same check applies to a load-more
        // reply.
        if (bean == null || bean.getData() == null || bean.getData().getQueryResult() == null
                || bean.getData().getQueryResult().isEmpty()) {
            showEmptyText("暂无数据");
            return;
        }
        // Must come before hasMore, which judges from the page count just stored; pageNo grows
        // only while more pages remain.
        updatePageState(bean.getData().getPageCount());
        if (hasMore()) pageNo++;
        showList();
        updateList(bean.getData().getQueryResult());
    }
}

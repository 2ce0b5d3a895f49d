/*
 * Shows the collected machinery listings as a paged list inside the base list fragment, with the
 * first request held back until the tab first becomes visible. Each load path (first visible,
 * refresh, load more) sends one request through MarketViewModel with the cached session value and
 * the base paging parameters plus collectionType. Results come back through the getMyCollection
 * LiveData, registered in dataObserver, to showCollections. That method either shows the empty
 * text or advances the paging state and hands the rows to the list.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings.collect;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.MyCollectionBean;
import com.tortelix.soillalaemployer.core.view.fragment.settings.holder.MyCollectHolder;
import com.tortelix.soillalaemployer.core.vm.MarketViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

/**
 * 我的收藏-机械（MyCollectActivity 第一个标签页）：收藏的机械发布（collectionType 1），行点击打开该发布详情。
 */
public class MyCollectListFragment extends BaseListFragment<MarketViewModel> {

    /**
     * Put into every request as "collectionType", so every page of this fragment asks for the same
     * collection kind.
     */
    int collectionType = 1;

    public static MyCollectListFragment newInstance() {
        return new MyCollectListFragment();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createMyCollectAdapter(new MyCollectHolder(context), context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadCollections();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCollections();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadCollections();
    }

    /**
     * The single request path shared by the first load, refresh and load more, so all three send
     * the same parameters.
     */
    private void loadCollections() {
        HashMap<String, Object> params = getRequestParams();
        params.put("collectionType", collectionType);
        viewModel.loadMyCollection(AppSession.getCachedValue(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The cast gives the method reference its target type, so results are delivered to
        // showCollections while this fragment is the lifecycle owner.
        viewModel.getMyCollection().observe(this, (Observer<MyCollectionBean>) this::showCollections);
    }

    /**
     * A null bean, missing data, a missing result list or an empty list all end in the empty text.
     * They return before updatePageState, so pageNo is not touched. After a non-empty result,
     * pageNo moves up by one only when hasMore() reports more pages.
     */
    private void showCollections(@Nullable MyCollectionBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().getQueryResult() == null
                || bean.getData().getQueryResult().isEmpty()) {
            showEmptyText("暂无数据");
            return;
        }
        updatePageState(bean.getData().getPageCount());
        if (hasMore()) pageNo++;
        showList();
        updateList(bean.getData().getQueryResult());
    }
}

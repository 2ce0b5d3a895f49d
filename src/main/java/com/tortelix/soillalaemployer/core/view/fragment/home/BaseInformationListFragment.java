/*
 * A base for screens that list information items in a SwipeInformationRecyclerView with
 * pull-to-refresh and load-more. initView finds the views by id and registers this fragment as
 * both the refresh and the load-more listener. Subclasses supply the layout manager, fetch data,
 * and pass each result to showData. After onLoadMore, showData appends the result to the current
 * adapter. Otherwise it builds a new InformationListAdapter and replaces the list. onRefresh only
 * resets the paging state, and the reload is left to subclasses. The first-page flag handed to the
 * recycler view is taken from pageOffset.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.InformationInfoBean;
import com.tortelix.soillalaemployer.core.view.fragment.home.adapter.InformationListAdapter;
import com.tortelix.soillalaemployer.widget.SwipeInformationRecyclerView;
import com.tortelix.soillalaemployer.widget.banner.BannerItem;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.ItemList;

import java.util.List;

public abstract class BaseInformationListFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T>
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    protected static final int PAGE_SIZE = 10;

    public SwipeInformationRecyclerView recyclerView;
    protected RelativeLayout titleBar;
    protected TextView titleText;
    protected RecyclerView.LayoutManager layoutManager;
    protected InformationListAdapter adapter;
    protected ItemList headerAdapter;
    protected ItemList bannerAdapter;
    protected LinearLayout emptyLayout;
    protected ImageView emptyIcon;
    protected TextView emptyText;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;

    protected int pageNo = 1;

    private Context context;

    private List<InformationInfoBean.DataBean.QueryResultBean> items;

    protected boolean isLoadingMore = false;
    protected boolean hasLoaded = true;
    //***************************************分页参数********************************************/
    //下拉刷新标记位
    protected boolean isRefreshing = false;
    //分页参数
    protected int pageOffset = 0;
    protected long lastItemId = 0L;

    /**
     * 子类实现自己的LayoutManager
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView = (SwipeInformationRecyclerView) findView(R.id.recycler_view);
        titleBar = (RelativeLayout) findView(R.id.rl_title_bar);
        titleText = (TextView) findView(R.id.tv_title);
        emptyLayout = (LinearLayout) findView(R.id.empty_ll);
        emptyIcon = (ImageView) findView(R.id.empty_icon);
        emptyText = (TextView) findView(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_layout);
        scrollView = (NestedScrollView) findView(R.id.scroll_view);
        headerAdapter = new ItemList();
        bannerAdapter = new ItemList();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addOnLoadMoreListener(this);
        if (refreshLayout != null) {
            // With scale false, the spinner's end position is 60 pixels from the top.
            int viewOffsetDistance = 60;
            refreshLayout.setProgressViewOffset(false, 0, viewOffsetDistance);
            refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
        }
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * if need auto load more or not
     *
     * @param should true need
     *               false need't
     */
    public void setLoadMoreEnabled(boolean should) {
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(should);
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Clearing the flag on first visibility makes the first showData replace the list instead
        // of appending to it.
        isLoadingMore = false;

    }

    /**
     * 用户数据绑定
     */
    public void showData(Context context, List<InformationInfoBean.DataBean.QueryResultBean> informationDetails, int type) {

        // The saved context is what showList uses to build its adapter.
        this.context = context;
        this.items = informationDetails;
        // isLoadingMore is set by onLoadMore() and cleared by onRefresh, onFirstVisible and
        // showAppendList. It alone picks append or replace.
        if (isLoadingMore) {
            showAppendList(informationDetails);
        } else {
            showList(informationDetails, type);
        }
    }


    /**
     * Resets only the paging fields. With pageOffset back at 0, isFirstPage becomes true for the
     * next showList. No request is made here.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新,需要重置页数
        pageNo = 1;
        isRefreshing = true;
        isLoadingMore = false;
        pageOffset = 0;
        lastItemId = 0;
    }

    @Override
    public void onLoadMore() {
        // Only sets the flag. The fetch itself is up to subclasses, and its result must come back
        // through showData to be appended.
        isLoadingMore = true;
    }

    protected void addBanner(BannerItem banner) {

        bannerAdapter.add(banner);

    }

    protected void showList(List<InformationInfoBean.DataBean.QueryResultBean> items, int type) {
        // Banners belong to the list being replaced, so they are dropped.
        if (bannerAdapter.size() > 0) {
            bannerAdapter.clear();
        }
        // Each replacement builds a fresh adapter from the context saved by showData and the given
        // view type.
        adapter = new InformationListAdapter(context, items);
        adapter.setViewType(type);
        recyclerView.setAdapter(adapter);
        // The second argument is isFirstPage. For example, after onRefresh pageOffset is 0, so
        // setData receives true.
        if (!isFirstPage())
            recyclerView.setData(items, false);
        else {
            recyclerView.setData(items, true);
        }
        // Ends the refresh state and the spinner once new data is in place.
        isRefreshing = false;
        refreshLayout.setRefreshing(false);
    }

    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void showAppendList(List<InformationInfoBean.DataBean.QueryResultBean> items) {

        // Uses the adapter made by an earlier showList, so a list must already have been shown
        // before anything is appended.
        if (items == null) {
            adapter.setFooterState(0);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setFooterState(0);
            adapter.notifyDataSetChanged();
        }

        // Marks this load as finished.
        hasLoaded = true;
        // The following showData replaces again unless onLoadMore() runs first.
        isLoadingMore = false;

        if (!isFirstPage()) {
            recyclerView.appendData(items, false);
        } else {
            recyclerView.appendData(items, true);
        }
    }

    /**
     * In this class pageOffset is only ever set to 0, by onRefresh. Subclasses must advance it for
     * any later page to count as not first.
     */
    public boolean isFirstPage() {
        return pageOffset == 0;
    }

    /**
     * 设置是否刷新
     */
    public void setRefreshing(boolean isRefreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(isRefreshing);
        }
    }

    @SuppressLint("WrongConstant")
    protected void showTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    /**
     * Shows the message in the scroll view in place of the list. showContent switches the two
     * back.
     */
    protected void showEmptyText(String message) {
        refreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        emptyText.setText(message);
    }

    protected void showContent() {
        scrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_list;
    }
}

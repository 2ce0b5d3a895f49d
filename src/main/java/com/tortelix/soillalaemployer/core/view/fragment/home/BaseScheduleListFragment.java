/*
 * A base for schedule list screens built on a SwipeScheduleRecyclerView with pull-to-refresh and
 * load-more. initView finds the views and registers this fragment as both listeners. Subclasses
 * supply the layout manager and the adapter, and they pass fetched rows to showData. The method
 * names are swapped against what they do: showList appends to the current adapter, and
 * showAppendList creates a new adapter through createAdapter and replaces the list. showData calls
 * showList only while isLoadingMore is set by onLoadMore. The empty-state helpers swap the list
 * for a scroll view and can also change its icon and background.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.WaitPayListOrderBean;
import com.tortelix.soillalaemployer.core.view.fragment.home.adapter.ScheduleListAdapter;
import com.tortelix.soillalaemployer.widget.SwipeScheduleRecyclerView;
import com.tortelix.soillalaemployer.widget.banner.BannerItem;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.ItemList;

import java.util.List;

public abstract class BaseScheduleListFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T>
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    protected static final int PAGE_SIZE = 10;

    public SwipeScheduleRecyclerView recyclerView;
    protected RelativeLayout titleBar;
    protected TextView titleText;
    protected RecyclerView.LayoutManager layoutManager;
    protected ScheduleListAdapter adapter;
    protected ItemList headerAdapter;
    protected ItemList bannerAdapter;
    protected LinearLayout emptyLayout;
    protected ImageView emptyIcon;
    protected TextView emptyText;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;

    protected int pageNo = 1;

    private Context context;

    private List<WaitPayListOrderBean.DataBean.ListBean> items;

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
        recyclerView = (SwipeScheduleRecyclerView) findView(R.id.recycler_view);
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
        // Clearing the flag on first visibility makes the first showData take the replacing path.
        isLoadingMore = false;

    }

    /**
     * 用户数据绑定
     */
    protected void showData(Context context, List<WaitPayListOrderBean.DataBean.ListBean> informationDetails) {
        this.context = context;
        this.items = informationDetails;
        // Despite the names, this branch appends after a load-more, and the else branch rebuilds
        // the list.
        if (isLoadingMore) {
            showList(informationDetails);
        } else {
            showAppendList(informationDetails);
        }
    }


    @Override
    public void onRefresh() {
        // 下拉刷新,需要重置页数
        pageNo = 1;
        // Resets only the paging state and makes no request. pageOffset 0 makes the next load
        // count as the first page.
        isRefreshing = true;
        isLoadingMore = false;
        pageOffset = 0;
        lastItemId = 0;
    }

    @Override
    public void onLoadMore() {
        // Only sets the flag. The fetch happens elsewhere, and its result must reach showData to
        // be appended.
        isLoadingMore = true;
    }

    protected void addBanner(BannerItem banner) {

        bannerAdapter.add(banner);

    }

    //显示办单
    protected void showAppendList(List<WaitPayListOrderBean.DataBean.ListBean> items) {
        // Banners are cleared whenever the list is replaced.
        if (bannerAdapter.size() > 0) {
            bannerAdapter.clear();
        }
        // A new subclass adapter is made on every replacement, so no state carries over from the
        // old one.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // The second argument is isFirstPage. It is true whenever pageOffset is 0.
        if (!isFirstPage())
            recyclerView.setData(items, false);
        else {
            recyclerView.setData(items, true);
        }
        isRefreshing = false;
        refreshLayout.setRefreshing(false);
    }

    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //显示办单
    protected void showList(List<WaitPayListOrderBean.DataBean.ListBean> items) {

        // Depends on an adapter created by an earlier showAppendList, so appending must come after
        // a first replacement.
        if (items == null) {
            adapter.setFooterState(0);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setFooterState(0);
            adapter.notifyDataSetChanged();
        }

        hasLoaded = true;
        // The following showData takes the showAppendList path unless onLoadMore() runs first.
        isLoadingMore = false;

        if (!isFirstPage()) {
            recyclerView.appendData(items, false);
        } else {
            recyclerView.appendData(items, true);
        }
    }

    /**
     * pageOffset is only reset to 0 in this class. Subclasses must advance it for any later load
     * to count as not first.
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

    /**
     * Called each time the list is replaced, so each call should return an adapter ready for
     * setAdapter.
     */
    protected abstract ScheduleListAdapter createAdapter();

    @SuppressLint("WrongConstant")
    protected void showTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    protected void showEmptyText(String message) {
        // Goes through the null-checked setRefreshing, unlike a direct call on refreshLayout.
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(message);
        scrollView.setVisibility(View.VISIBLE);
    }

    protected void showContent() {

        recyclerView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);

    }

    /**
     * Works like showEmptyText and can also change the empty view's icon and background. A value
     * of 0 for either leaves that part as it is.
     */
    protected void showEmptyState(String message, @DrawableRes int icRes, @ColorRes int colorBg) {
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(message);
        scrollView.setVisibility(View.VISIBLE);
        if (colorBg != 0) {
            // The color resource id is resolved against the host activity.
            emptyLayout.setBackgroundColor(ContextCompat.getColor(activity, colorBg));
        }
        if (icRes != 0) {
            emptyIcon.setImageResource(icRes);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule_list;
    }
}

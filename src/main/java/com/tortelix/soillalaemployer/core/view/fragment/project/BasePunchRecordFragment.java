/*
 * Runs a paged punch-record list with pull-to-refresh, automatic load-more at the bottom and an
 * empty-state text. Subclasses send requests from the hooks, set hasNextPage from the response,
 * then call setRecordList. setRecordList appends or replaces rows, clears both in-flight flags and
 * sets the adapter's footer state. showEmpty does the same flag reset for empty results. Because
 * the scroll listener checks loadMoreEnabled, a second load-more cannot start until one of those
 * two methods clears it.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.PunchRecordBean;
import com.tortelix.soillalaemployer.core.view.fragment.project.adapter.PunchRecordAdapter;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡记录类列表的基类：下拉刷新 + 滑到底部加载更多（hasNextPage 为 1 时由子类请求下一页），空数据时显示提示文字。
 * page 表示正在下拉刷新，loadMoreEnabled 表示正在加载更多，两者在 setRecordList 收到数据后复位。
 * 子类提供布局管理器、在 observeData 里观察数据，并在 refreshData（首次可见）、onReload（重试）、
 * onRefresh、onLoadMore 里发请求。
 */
public abstract class BasePunchRecordFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T>
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Footer states handed to PunchRecordAdapter.setLoadState: idle, loading and end of list.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_END = 2;

    /**
     * 1 means another page exists; any other value, including the default 0, stops load-more and
     * shows the end state.
     */
    protected int hasNextPage = 0;
    protected boolean page = false;
    protected boolean loadMoreEnabled = false;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyTv;
    private PunchRecordAdapter adapter;

    /**
     * Called once from initView; the returned manager decides how the rows are laid out.
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_punch_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refresh_layout);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        emptyTv = (TextView) findView(R.id.empty_text);
        adapter = new PunchRecordAdapter(context, new ArrayList<>());
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Fires only when scrolling has stopped, the list cannot scroll further down, no
                // load-more is running and another page exists. The base onLoadMore then sets
                // loadMoreEnabled, which blocks repeats.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1) && !loadMoreEnabled && hasNextPage == 1) {
                    adapter.setLoadState(STATE_LOADING);
                    onLoadMore();
                }
            }
        });
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        refreshData();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        onReload();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        observeData();
    }

    /**
     * 观察数据的钩子
     */
    protected void observeData() {
    }

    /**
     * 首次可见时加载
     */
    protected void refreshData() {
    }

    /**
     * 出错后重试
     */
    protected void onReload() {
    }

    @Override
    public void onRefresh() {
        // Marks a refresh in flight; setRecordList and showEmpty clear it again.
        page = true;
    }

    @Override
    public void onLoadMore() {
        loadMoreEnabled = true;
    }

    /**
     * 显示一页打卡记录：加载更多时追加，否则替换。
     */
    protected void setRecordList(Context context, List<PunchRecordBean.DataBean.MachineRouteListBean> records) {
        if (loadMoreEnabled) {
            adapter.appendRecords(records);
        } else {
            // Copying into a new list keeps the adapter from sharing the caller's list object.
            adapter.setMachineRoutes(new ArrayList<>(records));
        }
        page = false;
        loadMoreEnabled = false;
        refreshLayout.setRefreshing(false);
        // hasNextPage is read here, so it must already hold the new response's value: 1 leaves the
        // footer idle for the next load-more, and anything else shows the end.
        adapter.setLoadState(hasNextPage == 1 ? STATE_IDLE : STATE_END);
    }

    protected void showListView() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyTv.setVisibility(View.GONE);
    }

    protected void showEmpty(String message) {
        // Resets the same flags and spinner as setRecordList, so an empty result does not leave
        // load-more blocked.
        page = false;
        loadMoreEnabled = false;
        refreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyTv.setVisibility(View.VISIBLE);
        emptyTv.setText(message);
    }
}

/*
 * Fragment counterpart of the slide-list activity: a paged, pull-to-refresh SlideRecyclerView list
 * with an empty-state panel, driven through onRefresh, onLoadMore, updatePage and setListData.
 * Views are looked up with findView in initView, not by annotation, so every view field stays null
 * until initView has run. Its replaceData also keeps items queued by addBanner, which are staged
 * in cacheList and placed ahead of the next replaced page. resetLoadState also clears loadMore, so
 * after a reset the next result replaces the list.
 */
package com.tortelix.soillalaemployer.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.tortelix.soillalaemployer.widget.SlideRecyclerView;
import com.tortelix.soillalaemployer.widget.banner.BannerItem;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.ItemList;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.Collection;
import java.util.List;

/**
 * 基类：使用SlideRecyclerView的列表fragment
 */
public abstract class BaseSlideListFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    // 分页时1页加载几条
    protected static final int pageSize = 20;
    // 列表的布局
    public SlideRecyclerView recyclerView;
    // 页面的标题栏
    protected RelativeLayout titleBar;
    /**
     * Filled from tv_title in initView; showTitle writes into it.
     */
    protected TextView titleText;
    // view刷新
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Declared for subclasses; initView passes createLayoutManager() straight to the list without
     * storing it here.
     */
    protected RecyclerView.LayoutManager layoutManager;
    protected MultiTypeAdapter adapter;
    protected ItemList dataList;
    /**
     * Between replaces this holds only the banners queued by addBanner.
     */
    protected ItemList cacheList;
    // 页数
    protected int page = 1;
    // 加载更多的标志
    protected boolean loadMore = false;
    protected boolean loadMoreEnabled = true;
    // 刷新中标志
    protected boolean refreshing = false;
    // 是否还有更多的标志
    protected int hasMoreFlag = 0;
    protected String keyword = "";
    // 空白布局
    protected LinearLayout emptyLayout;
    // 空白布局图片
    protected ImageView emptyIcon;
    // 空白布局文字
    protected TextView emptyText;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The lookups come first because the adapter and listener setup below uses recyclerView
        // and swipeRefreshLayout.
        recyclerView = (SlideRecyclerView) findView(R.id.recyclerView);
        titleBar = (RelativeLayout) findView(R.id.rl_title_bar);
        titleText = (TextView) findView(R.id.tv_title);
        emptyLayout = (LinearLayout) findView(R.id.empty_ll);
        emptyIcon = (ImageView) findView(R.id.empty_icon);
        emptyText = (TextView) findView(R.id.empty_text);
        scrollView = (NestedScrollView) findView(R.id.scroll_view);
        swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.swipeRefreshLayout);
        gapView = findView(R.id.gap_view);
        actionText = (TextView) findView(R.id.action_text);
        actionText = (TextView) findView(R.id.action_text);
        // The lists are created here, so addBanner and setListData must not run before initView.
        dataList = new ItemList();
        cacheList = new ItemList();
        adapter = createAdapter();
        // 布局相关
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(createLayoutManager());
        // Registers this fragment as the load-more listener, so reaching the end calls onLoadMore.
        recyclerView.addOnLoadMoreListener(this);
        // 刷新
        if (swipeRefreshLayout != null) {
            // The spinner moves from offset 0 to 60 pixels without scaling.
            swipeRefreshLayout.setProgressViewOffset(false, 0, 60);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        if (hasCustomBackground()) {
            recyclerView.setBackgroundColor(getBackgroundColor());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_slide_list;
    }

    // 创建适配器
    protected abstract MultiTypeAdapter createAdapter();

    // 创建布局配置
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    // 返回默认的底部背景色，有需要重写（需要hasCustomBackground返回true）
    protected int getBackgroundColor() {
        return ContextCompat.getColor(context, R.color.color_F5F5F5);
    }

    @Override
    protected void resetLoadState() {
        // Runs the base reset first, then drops a pending load-more so the next setListData
        // replaces instead of appending.
        super.resetLoadState();
        loadMore = false;
    }

    /**
     * 修改间隔view的显示
     */
    protected View gapView;

    /**
     * gapView is null when the layout has no gap_view, and then this does nothing.
     */
    public void setGapVisible(boolean visible) {
        if (gapView != null)
            gapView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setListData(List<?> data) {
        if (loadMore) {
            appendData(data);
        } else replaceData(data);
    }


    @Override
    public void onRefresh() {
        // Resets paging to page 1 with no further pages, no keyword and no pending load-more; it
        // requests no data itself.
        page = 1;
        refreshing = true;
        loadMore = false;
        hasMoreFlag = 0;
        keyword = "";
    }

    /**
     * 添加轮播项到缓存列表
     *
     * @param banner
     */
    protected void addBanner(BannerItem banner) {
        // This adds to cacheList only and leaves dataList and the adapter alone. The next
        // replaceData puts it ahead of its data, then clears cacheList.
        cacheList.add(banner);
    }

    @Override
    public void onLoadMore() {
        // Makes the next setListData append; appendData and onRefresh clear the flag again.
        loadMore = true;
    }

    /**
     * 覆盖所有数据
     *
     * @param data
     */
    protected void replaceData(Collection<?> data) {
        // The data is copied into cacheList after any banners, then dataList is rebuilt from it
        // and cacheList emptied for the next replace. Empty data leaves only the banners.
        cacheList.addAll(data);
        dataList.clear();
        dataList.addAll(cacheList);
        if (cacheList.size() > 0) {
            cacheList.clear();
        }
        // setData gets true when no later page exists, the inverse of hasMore().
        if (!hasMore()) {
            recyclerView.setData(dataList, true);
        } else {
            recyclerView.setData(dataList, false);
        }
        // Ends the refresh cycle that onRefresh began.
        refreshing = false;
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * 添加数据
     *
     * @param data
     */
    protected void appendData(List<?> data) {
        // Clears loadMore so later results replace the list unless another load-more starts.
        loadMoreEnabled = true;
        loadMore = false;
        dataList.addAll(data);
        // Only the new page goes to finishLoadMore; dataList already holds the full list.
        if (!hasMore()) {
            recyclerView.finishLoadMore(data, true);//加载更多
        } else {
            recyclerView.finishLoadMore(data, false);
        }
    }

    /**
     * 判断是否还有更多
     *
     * @return
     */
    public boolean hasMore() {
        // updatePage writes only 1 or 0, and onRefresh writes 0.
        return hasMoreFlag == 1;
    }

    /**
     * 设置刷新
     *
     * @param refreshing
     */
    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(refreshing);
    }

    @SuppressLint("WrongConstant")
    protected void showTitle(String title) {

        // titleBar is found in initView, so this must be called after it.
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    public NestedScrollView scrollView;

    /**
     * 空布局带文本提示
     *
     * @param text
     */
    protected void showEmptyText(String text) {

        // Sets only the text; unlike showEmptyView, it leaves the spinner, icon and background
        // untouched.
        scrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(text);
    }

    protected void showContent() {
        scrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新页码和判断是否还有更多的时候使用
     *
     * @param pages
     * @param nextPage
     */
    public void updatePage(int pages, int nextPage) {
        // For example, pages 4 with nextPage 2 sets 1, while pages 2 with nextPage 2 sets 0.
        page = nextPage;
        if (pages > nextPage) {
            hasMoreFlag = 1;
        } else hasMoreFlag = 0;
    }


    /**
     * 切换到空白界面
     *
     * @param tips
     */
    protected void showEmptyView(String tips, int emptyRes, int emptyBg) {
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(tips);
        scrollView.setVisibility(View.VISIBLE);
        // Zero keeps the current background or icon.
        if (emptyBg != 0) {
            emptyLayout.setBackgroundColor(ContextCompat.getColor(context, emptyBg));
        }
        if (emptyRes != 0) {
            emptyIcon.setImageResource(emptyRes);
        }
    }

    /**
     * 空布局带点击事件
     */
    protected TextView actionText;

    /**
     * Same view swap as showEmptyView, without the background option, plus a visible action text
     * with the given label and click listener.
     */
    protected void showEmptyAction(String tips, String text, int emptyRes, View.OnClickListener clickListener) {
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        emptyText.setText(tips);
        actionText.setVisibility(View.VISIBLE);
        actionText.setText(text);
        actionText.setOnClickListener(clickListener);
        if (emptyRes != 0) {
            emptyIcon.setImageResource(emptyRes);
        }
    }

    // 是否自定义布局背景，默认false
    protected boolean hasCustomBackground() {
        // Returning true makes initView colour the list with getBackgroundColor.
        return false;
    }

}

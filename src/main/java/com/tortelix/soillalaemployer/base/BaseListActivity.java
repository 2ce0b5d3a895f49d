/*
 * Base activity for screens that show a paged list with pull-to-refresh and an empty state.
 * initView finds the views, fills in the adapter and layout manager that subclasses supply, and
 * registers this class for refresh and load-more events. Subclasses build request parameters with
 * buildPageParams, record the total page count with updateHasNext, and pass results to addItems.
 * addItems replaces the list or appends to it depending on loadingMore, which onLoadMore sets and
 * appendItems clears. The showEmpty methods hide the recycler and show the scroll view with the
 * empty message, and showList reverses that.
 */
package com.tortelix.soillalaemployer.base;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.SwipeRecyclerView;
import com.tortelix.soillalaemployer.widget.banner.BannerItem;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.ItemList;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class BaseListActivity<T extends AbsViewModel> extends AbsLifecycleActivity<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public SwipeRecyclerView recyclerView;
    protected RelativeLayout titleBar;
    protected TextView titleText;
    /**
     * 1-based; onRefresh sets it back to 1, and updateHasNext compares the total page count
     * against it.
     */
    protected int pageNo = 1;
    /**
     * Static, so every subclass and instance shares the same page size.
     */
    protected static int pageSize = 10;
    protected RecyclerView.LayoutManager layoutManager;
    protected MultiTypeAdapter adapter;
    protected ItemList dataList;
    /**
     * A staging buffer: banners added with addBanner sit here until setItems puts them ahead of
     * the data and empties it.
     */
    protected ItemList headerList;
    /**
     * Decides whether addItems appends (true) or replaces (false).
     */
    protected boolean loadingMore = false;
    protected boolean hasMore = true;
    public SwipeRefreshLayout refreshLayout;
    protected boolean refreshing = false;
    protected LinearLayout emptyLayout;
    protected ImageView emptyImage;
    protected ImageView emptyIcon;
    protected TextView emptyText;
    protected View gapView;
    protected TextView actionText;
    public NestedScrollView scrollView;

    /**
     * 1 means more pages exist. Only updateHasNext sets it to 1, and onRefresh resets it to 0.
     */
    protected int hasNext = 0;
    protected String keyword = "";
    protected String sortOrder = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected boolean hasTitleBar() {
        // True only while a subclass keeps the default layout; overriding getLayoutId turns the
        // title bar off.
        return getLayoutId() == R.layout.fragment_list;
    }

    @Override
    public void initView(Bundle b) {
        super.initView(b);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar = findViewById(R.id.rl_title_bar);
        emptyLayout = findViewById(R.id.empty_ll);
        emptyImage = findViewById(R.id.empty_iv);
        emptyIcon = findViewById(R.id.empty_icon);
        emptyText = findViewById(R.id.empty_text);
        actionText = findViewById(R.id.action_text);
        refreshLayout = findViewById(R.id.refresh_layout);
        scrollView = findViewById(R.id.scroll_view);
        gapView = findViewById(R.id.gap_view);
        dataList = new ItemList();
        headerList = new ItemList();

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // createLayoutManager is called twice, so the recycler gets the second instance it
        // returns. A null return falls back to a vertical LinearLayoutManager.
        if (createLayoutManager() != null){
            recyclerView.setLayoutManager(createLayoutManager());
        }else{
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }

        recyclerView.addOnLoadMoreListener(this);

        if (refreshLayout != null) {
            // Places the refresh spinner between 0 and 60 px from the top.
            refreshLayout.setProgressViewOffset(false, 0, 60);
            refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
        }
        refreshLayout.setOnRefreshListener(this);

        // Off by default; subclasses override isBackgroundColorEnabled to paint the list with
        // getListBackgroundColor.
        if (isBackgroundColorEnabled())
            recyclerView.setBackgroundColor(getListBackgroundColor());
    }

    protected abstract MultiTypeAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();


    public void setGapVisible(boolean isVisible) {
        if (gapView != null) {
            gapView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

    }

    public void setRefreshEnabled(final boolean isEnable) {

        if (refreshLayout != null) {
            // When disabled the listener returns true and consumes every touch, so the swipe
            // gesture never starts.
            refreshLayout.setOnTouchListener((v, event) -> {
                return !isEnable;
            });
        }
        if (recyclerView != null) {
            recyclerView.setFocusable(isEnable);
            recyclerView.setFocusableInTouchMode(isEnable);
            recyclerView.setNestedScrollingEnabled(isEnable);
        }else{
            // Only logs; it warns that this setting must wait until initView has found the
            // recycler.
            ViewUtils3.logDebug("setRefreshAble","该属性需要延迟设置，否则还没初始化");
        }
    }

    protected void addItems(List<?> items) {
        if (loadingMore) {
            appendItems(items);
        } else {
            setItems(items);
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        refreshing = true;
        loadingMore = false;
        hasNext = 0;
        keyword = "";
    }

    @Override
    public void onLoadMore() {
        // Only sets the flag, so the next addItems call appends.
        loadingMore = true;
    }

    protected void addBanner(BannerItem banner) {
        // Queued banners appear at the top on the next setItems; appendItems does not read
        // headerList.
        headerList.add(banner);

    }

    /**
     * dataList is rebuilt from headerList (any banners, then the given items), and headerList is
     * emptied for the next call.
     */
    protected void setItems(Collection<?> items) {
        // With one queued banner and 10 items, dataList ends up with 11 entries and the banner
        // first.
        headerList.addAll(items);
        dataList.clear();
        dataList.addAll(headerList);
        if (headerList.size() > 0) {
            headerList.clear();
        }

        // The second argument is true when hasNextPage is false.
        if (!hasNextPage()) {
            recyclerView.refreshComplete(dataList, true);
        } else {
            recyclerView.refreshComplete(dataList, false);
        }

        refreshing = false;
        refreshLayout.setRefreshing(false);
    }

    protected void appendItems(List<? extends Object> items) {
        // Only the new items are passed to loadMoreComplete, while dataList also grows by the same
        // items.
        hasMore = true;
        loadingMore = false;
        dataList.addAll(items);
        if (!hasNextPage()) {
            recyclerView.loadMoreComplete(items, true);
        } else {
            recyclerView.loadMoreComplete(items, false);
        }
    }

    public boolean hasNextPage() {
        return hasNext == 1;
    }


    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    protected void showEmpty(String content) {
        // The empty views become visible by showing scrollView and hiding the recycler; showList
        // reverses this.
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(content);
        scrollView.setVisibility(View.VISIBLE);
    }

    protected void showEmptyStyled(String content, int imgId, int bgResId) {
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(content);
        scrollView.setVisibility(View.VISIBLE);
        // A zero id leaves the current background or icon as it is.
        if (bgResId != 0) {
            emptyLayout.setBackgroundColor(ContextCompat.getColor(context, bgResId));
        }
        if (imgId != 0) {
            emptyIcon.setImageResource(imgId);
        }
    }

    protected void showEmptyAction(String content, String actionText, View.OnClickListener onClickListener) {
        setRefreshing(false);

        recyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        emptyText.setText(content);
        this.actionText.setText(actionText);
        this.actionText.setOnClickListener(onClickListener);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing is turned back
        // on in the next line.
        this.actionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        this.actionText.getPaint().setAntiAlias(true);// 抗锯齿
    }

    protected void showEmptyActionStyled(String content, String actionText, int imgId, int bgResId, View.OnClickListener onClickListener) {
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(content);
        scrollView.setVisibility(View.VISIBLE);
        this.actionText.setVisibility(View.VISIBLE);
        this.actionText.setText(actionText);

        this.actionText.setOnClickListener(onClickListener);
        this.actionText.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
        if (bgResId != 0) {
            emptyLayout.setBackgroundColor(ContextCompat.getColor(context, bgResId));
        }
        if (imgId != 0) {
            emptyIcon.setImageResource(imgId);
        }


    }

    protected void showHintSteps(String content) {
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        emptyText.setText(content);
        // The hint views are looked up inside emptyLayout and filled with fixed step text.
        RelativeLayout relativeLayout=emptyLayout.findViewById(R.id.hint_rl);
        relativeLayout.setVisibility(View.VISIBLE);
        TextView hintTitle=emptyLayout.findViewById(R.id.title_hint);
        hintTitle.setText("发单步骤：");
        TextView hintTv1 = emptyLayout.findViewById(R.id.first_hint);
        TextView hintTv2 = emptyLayout.findViewById(R.id.second_hint);
        TextView hintTv3 = emptyLayout.findViewById(R.id.third_hint);
        hintTv1.setText("申请认证");
        hintTv2.setText("添加项目");
        hintTv3.setText("发布订单");
    }

    protected boolean isBackgroundColorEnabled() {
        return false;
    }

    protected int getListBackgroundColor() {
        return ContextCompat.getColor(this, R.color.color_F5F5F5);
    }

    protected void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    public HashMap<String, Object> buildPageParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return params;
    }

    public void updateHasNext(int pages) {
        // For example, with 3 pages: pageNo 2 gives 1 and pageNo 3 gives 0.
        hasNext = pages > pageNo ? 1 : 0;
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }

    public void showEmptyDelayed(String emptyMsg) {

        // After 60 ms it checks the adapter's item count at that moment, so items that arrive
        // during the delay stop the empty view from showing.
        emptyLayout.postDelayed(() -> {
            if (getItemCount() == 0) {
                showEmpty(emptyMsg);
            } else {
                showList();
            }

        }, 60);

    }

}

/*
 * Provides a paged list screen with pull-to-refresh and an empty state for fragments. A pull
 * gesture calls onRefresh, which resets paging to page 1 and clears loadingMore. Reaching the list
 * end calls onLoadMore, which sets loadingMore. Subclasses build a request from getRequestParams,
 * record the total page count with updatePageState, and pass results to updateList. updateList
 * appends or replaces depending on loadingMore, and hasMore decides the end-of-data argument given
 * to the recycler view. The empty-state helpers swap the recycler view for scrollView and fill in
 * a message, icon or action. initView must run first, because it looks up every view and creates
 * the adapter and both item lists.
 */
package com.tortelix.soillalaemployer.base;

import android.annotation.SuppressLint;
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
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.MultiTypeAdapter;
import com.trecyclerview.multitype.ItemList;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses supply the adapter and optionally a layout manager; T is the view model type handed
 * on to AbsLifecycleFragment.
 */
public abstract class BaseListFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * 空状态时显示的滚动容器
     */
    public NestedScrollView scrollView;

    /**
     * 当前页，加载更多中的调用的页数
     */
    protected int pageNo = 1;
    /**
     * 标识是否是加载
     */
    protected boolean loadingMore = true;
    /**
     * 标识是否还有更多数据
     */
    protected boolean moreDataAvailable = true;
    /**
     * 标识是否是刷新列表
     */
    protected boolean refreshing = false;
    /**
     * 状态：0-没有更多；1-有更多
     */
    protected int pageState = 0;

    /**
     * 标识是否是搜索
     */
    protected String keyword = "";

    /**
     * 标识tag
     */
    protected String tag = "";
    /**
     * Both stay null until initView looks them up, which is why the setters below check for null.
     */
    public SwipeRefreshLayout refreshLayout;
    public SwipeRecyclerView recyclerView;
    /**
     * 重写此方法将RecyclerView  背景色设置为#F5F5F5
     */
    protected boolean isColoredBackground() {
        // Returning true makes initView paint the recycler view with getListBackgroundColor; the
        // default leaves the layout's own background.
        return false;
    }

    protected int getListBackgroundColor() {
        return ContextCompat.getColor(context, R.color.color_F5F5F5);
    }

    /**
     * With false, touches sent to refreshLayout never reach its own handling, and the recycler
     * view loses focus and nested scrolling. It only takes effect once initView has assigned the
     * views.
     */
    public void setRefreshAble(boolean isNeedToRefresh) {
        // 注意,该属性需要延迟设置
        if (null != refreshLayout) {
            // The listener consumes every touch sent to refreshLayout only when refresh is off.
            refreshLayout.setOnTouchListener((view, motionEvent) -> {
                return !isNeedToRefresh;
            });
        }

        if (null != recyclerView) {
            recyclerView.setFocusable(isNeedToRefresh);
            recyclerView.setFocusableInTouchMode(isNeedToRefresh);
            recyclerView.setNestedScrollingEnabled(isNeedToRefresh);
        } else {
            ViewUtils3.logDebug("setRefreshAble", "该属性需要延迟设置，否则还没初始化");
        }
    }


    /**
     * Static and not final, so changing it from any subclass changes pageSize in every instance's
     * getRequestParams.
     */
    protected static int defaultPageSize = 10;
    protected RecyclerView.LayoutManager layoutManager;
    protected MultiTypeAdapter adapter;
    /**
     * 数据
     */
    protected ItemList items;
    /**
     * Staging list: banners added through addBanner wait here and are placed ahead of the data in
     * the next replaceItems.
     */
    protected ItemList allItems;
    protected LinearLayout emptyLayout;
    protected ImageView emptyImage;

    protected ImageView emptyIcon;

    protected ImageView emptyIconAlt;

    protected TextView emptyText;
    protected TextView actionText;
    protected View gapView;
    protected RelativeLayout titleBar;
    protected TextView titleText;

    /**
     * 设置标题栏标题
     */
    @SuppressLint("WrongConstant")
    protected void showTitle(String msg) {
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(msg);
    }

    protected abstract MultiTypeAdapter createAdapter();

    /**
     * May return null, in which case initView falls back to a LinearLayoutManager; when it is
     * non-null it is called twice and the second result is the one installed.
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView = findView(R.id.recycler_view);
        titleBar = findView(R.id.rl_title_bar);
        emptyLayout = findView(R.id.empty_ll);
        emptyImage = findView(R.id.empty_iv);
        emptyIcon = findView(R.id.empty_icon);
        emptyIconAlt = findView(R.id.empty_icon1);
        emptyText = findView(R.id.empty_text);
        actionText = findView(R.id.action_text);
        gapView = findView(R.id.gap_view);
        refreshLayout = findView(R.id.layout_swipe_refresh);
        scrollView = findView(R.id.scroll_view);
        // The lists are created before any updateList call can reach replaceItems or appendItems,
        // which dereference both without checks.
        items = new ItemList();
        allItems = new ItemList();
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        if (createLayoutManager() != null) {
            recyclerView.setLayoutManager(createLayoutManager());
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        // Registers this fragment so onLoadMore runs when the list asks for the next page.
        recyclerView.addOnLoadMoreListener(this);
        if (refreshLayout != null) {
            refreshLayout.setProgressViewOffset(false, 0, 60);
            refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        }
        // Unlike the calls just above, this one is not null-checked, so the layout must contain
        // layout_swipe_refresh.
        refreshLayout.setOnRefreshListener(this);
        if (this.isColoredBackground()) {
            recyclerView.setBackgroundColor(this.getListBackgroundColor());
        }


    }



    public void setEmptyIconVisible(boolean enableVisible) {
        ViewUtils3.setVisibleOrGone(this.emptyImage, !enableVisible);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retried request then takes the replace path in updateList rather than appending.
        this.loadingMore = false;
    }

    /**
     * 更新RecyclerView数据
     */
    protected void updateList(List<?> value) {
        // loadingMore starts true, so a first updateList with no prior onRefresh appends to the
        // empty items list. After onRefresh it is false and the list is replaced.
        if (this.loadingMore) {
            this.appendItems(value);
        } else {
            this.replaceItems(value);
        }
    }

    @Override
    public void onRefresh() {
        // Only resets state and makes no request; pageState 0 keeps hasMore false until
        // updatePageState runs for the new result.
        this.pageNo = 1;
        this.refreshing = true;
        this.loadingMore = false;
        this.pageState = 0;
        this.keyword = "";
    }

    @Override
    public void onLoadMore() {
        // Only sets the flag; pageNo is not advanced here, so it must be raised before
        // getRequestParams builds the next page request.
        this.loadingMore = true;
    }

    /**
     * banner
     */
    protected void addBanner(BannerItem data) {
        // Goes into allItems, which the next replaceItems puts ahead of its data and then clears.
        allItems.add(data);
    }

    /**
     * 替换整个RecyclerView数据
     */
    protected void replaceItems(Collection<?> data) {
        // Staged banners and the new data are merged in allItems, copied into items, and then
        // allItems is emptied so a banner is not shown twice. For example, one staged banner plus
        // 10 rows gives 11 items with the banner first. Any exception, including null data, is
        // printed and swallowed, leaving refreshing and the spinner unchanged.
        try {
            allItems.addAll(data);
            items.clear();
            items.addAll(allItems);
            if (allItems.size() > 0) {
                allItems.clear();
            }
            // The second argument is true when updatePageState found no further page.
            recyclerView.refreshComplete(items, !this.hasMore());
            this.refreshing = false;
            this.refreshLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 追加数据
     */
    protected void appendItems(List<?> data) {
        // loadingMore is cleared, so the next updateList replaces the list unless onLoadMore fires
        // again. items.addAll sits outside the try, so null data throws to the caller. Only the
        // new page, not the whole list, goes to loadMoreComplete.
        this.moreDataAvailable = true;
        this.loadingMore = false;
        items.addAll(data);
        try {
            recyclerView.loadMoreComplete(data, !this.hasMore());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否还有更多数据
     */
    public boolean hasMore() {
        // True only after updatePageState saw totalPage greater than pageNo.
        return this.pageState == 1;
    }

    public void setRefreshing(boolean b) {
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(b);
        }

    }

    public void setRefreshEnabled(boolean b) {
        if (this.refreshLayout != null) {
            this.refreshLayout.setEnabled(b);
        }

    }

    public void setGapVisible(boolean visible) {
        if (this.gapView != null) {
            this.gapView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 显示空状态和设置可点击的文字
     */
    protected void showEmptyLink(String msg, String bt, View.OnClickListener listener) {
        this.setRefreshing(false);
        // The list hides and the empty container shows.
        this.recyclerView.setVisibility(View.GONE);
        this.scrollView.setVisibility(View.VISIBLE);
        this.emptyText.setText(msg);
        this.actionText.setText(bt);
        this.actionText.setOnClickListener(listener);
        // setFlags replaces the whole flag set with underline, so anti-alias has to be
        // re-enabled after it. actionText visibility is not changed here.
        this.actionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.actionText.getPaint().setAntiAlias(true);
    }

    /**
     * Looks the hint views up inside emptyLayout on each call and fills the three fixed step
     * labels.
     */
    protected void showEmptyHints(String msg) {
        this.setRefreshing(false);
        this.recyclerView.setVisibility(View.GONE);
        this.scrollView.setVisibility(View.VISIBLE);
        this.emptyText.setText(msg);
        RelativeLayout hint_rl = emptyLayout.findViewById(R.id.hint_rl);
        hint_rl.setVisibility(View.VISIBLE);
        TextView title_hint = emptyLayout.findViewById(R.id.title_hint);
        title_hint.setText("发单步骤：");
        TextView first_hint = emptyLayout.findViewById(R.id.first_hint);
        TextView second_hint = emptyLayout.findViewById(R.id.second_hint);
        TextView third_hint = emptyLayout.findViewById(R.id.third_hint);
        first_hint.setText("申请认证");
        second_hint.setText("添加项目");
        third_hint.setText("发布订单");
    }

    /**
     * 显示列表，隐藏空状态
     */
    protected void showList() {
        // Empty-state text and icons keep their last values, so showing the empty state again
        // reuses them unless a helper overwrites them.
        this.recyclerView.setVisibility(View.VISIBLE);
        this.scrollView.setVisibility(View.GONE);
    }

    /**
     * 请求参数设置
     */
    public HashMap<String, Object> getRequestParams() {
        // For example, pageNo 3 gives {pageNo=3, pageSize=10} with the default page size.
        HashMap<String, Object> requestParams = new HashMap();
        requestParams.put("pageNo", this.pageNo);
        requestParams.put("pageSize", defaultPageSize);
        return requestParams;
    }

    /**
     * 判断是否有下一页
     *
     * @param totalPage 总页数
     */
    public void updatePageState(int totalPage) {
        // With totalPage 5: pageNo 4 gives 1 (more), pageNo 5 gives 0; totalPage 0 always gives 0.
        this.pageState = totalPage > pageNo ? 1 : 0;
    }

    /**
     * 列表条目数
     */

    public int getItemCount() {
        // Reads the adapter, so it needs initView to have created it.
        return adapter.getItemCount();
    }

    public void showEmptyDelayed(String msg) {
        // The check runs 60 ms later on emptyLayout's handler. The empty text shows only if the
        // adapter still has no rows; otherwise the list is shown.
        emptyLayout.postDelayed(() -> {
            if (getItemCount() == 0) {
                showEmptyText(msg);
            } else showList();
        }, 60);


    }

    /**
     * 显示空状态和模板文字
     */
    protected void showEmptyText(String msg) {
        this.setRefreshing(false);
        this.recyclerView.setVisibility(View.GONE);
        this.emptyText.setText(msg);
        this.scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空状态和模板文字和按钮
     */
    protected void showEmptyWithAction(String msg, String action, int resId, View.OnClickListener listener) {
        // Unlike showEmptyText, this makes actionText visible; resId 0 keeps the icon already set.
        this.setRefreshing(false);
        this.recyclerView.setVisibility(View.GONE);
        this.scrollView.setVisibility(View.VISIBLE);
        this.emptyText.setText(msg);
        this.actionText.setVisibility(View.VISIBLE);
        this.actionText.setText(action);
        this.actionText.setOnClickListener(listener);
        if (resId != 0) {
            emptyIcon.setImageResource(resId);
        }
    }


    /**
     * 显示空状态和模板文字和按钮和背景色
     */
    protected void showEmptyWithActionIcon(String msg, String action, int resId, int color, View.OnClickListener listener) {
        // color is a color resource id resolved through ContextCompat, and 0 leaves the background
        // unchanged; the action text also gets a fixed rounded background.
        this.setRefreshing(false);
        this.recyclerView.setVisibility(View.GONE);
        this.emptyText.setText(msg);
        this.scrollView.setVisibility(View.VISIBLE);
        this.actionText.setVisibility(View.VISIBLE);
        this.actionText.setText(action);
        this.actionText.setOnClickListener(listener);
        actionText.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
        if (color != 0) {
            emptyLayout.setBackgroundColor(ContextCompat.getColor(this.context, color));
        }
        if (resId != 0) {
            emptyIcon.setImageResource(resId);
        }
    }

    /**
     * 显示空状态和模板文字和背景色
     */
    protected void showEmptyWithIcon(String msg, int resId, int color) {
        // actionText is not touched, so any action shown by an earlier helper stays visible.
        this.setRefreshing(false);
        this.recyclerView.setVisibility(View.GONE);
        this.emptyText.setText(msg);
        this.scrollView.setVisibility(View.VISIBLE);
        if (color != 0) {
            emptyLayout.setBackgroundColor(ContextCompat.getColor(this.context, color));
        }
        if (resId != 0) {
            emptyIcon.setImageResource(resId);
        }
    }

    /**
     * 显示空状态和模板文字和背景色
     */
    protected void showEmptyWithIconSide(String msg, int resId, int color, boolean isLeft) {
        this.setRefreshing(false);
        this.recyclerView.setVisibility(View.GONE);
        this.emptyText.setText(msg);
        this.scrollView.setVisibility(View.VISIBLE);
        if (color != 0) {
            emptyLayout.setBackgroundColor(ContextCompat.getColor(this.context, color));
        }
        // isLeft picks emptyIcon and hides emptyIconAlt, otherwise the reverse; resId 0 keeps the
        // chosen view's current image.
        if (isLeft) {
            emptyIcon.setVisibility(View.VISIBLE);
            emptyIconAlt.setVisibility(View.GONE);
            if (resId != 0) {
                emptyIcon.setImageResource(resId);
            }
        } else {
            emptyIcon.setVisibility(View.GONE);
            emptyIconAlt.setVisibility(View.VISIBLE);
            if (resId != 0) {
                emptyIconAlt.setImageResource(resId);
            }
        }
    }
}

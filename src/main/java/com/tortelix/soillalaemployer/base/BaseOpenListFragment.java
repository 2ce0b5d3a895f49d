/*
 * Runs the same page-and-append flow as BaseListFragment with a fixed page size of 20 and without
 * swipe-refresh wiring. onRefresh and onLoadMore only set flags, getRequestParams builds the page
 * request, updatePageState records whether another page exists, and updateList appends or replaces
 * by loadingMore. Views are declared with @BindView and assigned by
 * BaseOpenListFragment_ViewBinding. initView looks several of them up again by id but not
 * mRecyclerView, which must already be bound when it runs. The empty-state helpers swap empty_ll
 * in for the list.
 */
package com.tortelix.soillalaemployer.base;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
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

public abstract class BaseOpenListFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {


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
     * Final, unlike BaseListFragment's defaultPageSize, so every request asks for 20 rows.
     */
    protected static final int pageSize = 20;
    protected RecyclerView.LayoutManager layoutManager;
    protected MultiTypeAdapter adapter;
    /**
     * 数据
     */
    protected ItemList items;
    protected ItemList allItems;

    /**
     * These fields are filled by BaseOpenListFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;

    @BindView(R.id.empty_icon)
    ImageView empty_icon;
    @BindView(R.id.empty_text)
    TextView empty_text;
    @BindView(R.id.action_text)
    TextView action_text;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.title_hint)
    TextView titleHint;
    @BindView(R.id.first_hint)
    TextView firstHint;

    @BindView(R.id.first_hint_ll)
    LinearLayout firstHintLl;
    @BindView(R.id.second_hint)
    TextView secondHint;
    @BindView(R.id.second_hint_ll)
    LinearLayout secondHintLl;
    @BindView(R.id.third_hint)
    TextView thirdHint;
    @BindView(R.id.third_hint_ll)
    LinearLayout thirdHintLl;
    @BindView(R.id.hint_rl)
    RelativeLayout hintRl;



    @Override
    public int getLayoutId() {
        return R.layout.item_base_open_recycleview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar = findView(R.id.rl_title_bar);
        mTitle = findView(R.id.tv_title);
        empty_ll = findView(R.id.empty_ll);
        empty_icon = findView(R.id.empty_icon);
        empty_text = findView(R.id.empty_text);
        action_text = findView(R.id.action_text);
        items = new ItemList();
        allItems = new ItemList();
        adapter = createAdapter();
        // mRecyclerView is assigned in the shown code only by the binding class, so that binding
        // must have run before initView.
        mRecyclerView.setAdapter(adapter);
        if (createLayoutManager() != null) {
            mRecyclerView.setLayoutManager(createLayoutManager());
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        mRecyclerView.addOnLoadMoreListener(this);
        // Focus and nested scrolling are always off here, with no setter to turn them back on.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    protected abstract MultiTypeAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();


    @Override
    protected void onRetry() {
        super.onRetry();
        this.loadingMore = false;
    }

    /**
     * 更新RecyclerView数据
     */
    protected void updateList(List<?> value) {
        if (this.loadingMore) {
            this.appendItems(value);
        } else {
            this.replaceItems(value);
        }
    }

    @Override
    public void onRefresh() {
        this.pageNo = 1;
        this.refreshing = true;
        this.loadingMore = false;
        this.pageState = 0;
        this.keyword = "";
    }

    @Override
    public void onLoadMore() {
        this.loadingMore = true;
    }

    /**
     * banner
     */
    protected void addBanner(BannerItem data) {
        allItems.add(data);
    }

    /**
     * 替换整个RecyclerView数据
     */
    protected void replaceItems(Collection<?> data) {
        // Returns silently before initView or after unbind has cleared mRecyclerView; in that case
        // staged banners stay in allItems.
        if (allItems == null) return;
        if (items == null) return;
        if (mRecyclerView == null) return;
        allItems.addAll(data);
        items.clear();
        items.addAll(allItems);
        if (allItems.size() > 0) {
            allItems.clear();
        }
        // Same as passing !hasMore(); true signals that no further page exists.
        if (!hasMore()) {
            mRecyclerView.refreshComplete(items, true);
        } else {
            mRecyclerView.refreshComplete(items, false);
        }

        // No spinner to stop here, unlike the BaseListFragment version.
        this.refreshing = false;
    }

    /**
     * 追加数据
     */
    protected void appendItems(List<?> data) {
        // No null guards, so calling it after unbind fails on mRecyclerView.
        this.moreDataAvailable = true;
        this.loadingMore = false;
        items.addAll(data);
        if (!hasMore()) {
            mRecyclerView.loadMoreComplete(data, true);
        } else {
            mRecyclerView.loadMoreComplete(data, false);
        }
    }

    /**
     * 是否还有更多数据
     */
    public boolean hasMore() {
        return this.pageState == 1;
    }





    /**
     * 设置标题栏标题
     */
    @SuppressLint("WrongConstant")
    protected void showTitle(String msg) {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitle.setText(msg);
    }

    /**
     * 显示空状态和模板文字
     */
    protected void showEmptyText(String msg) {
        mRecyclerView.setVisibility(View.GONE);
        empty_ll.setVisibility(View.VISIBLE);
        empty_text.setText(msg);
    }

    /**
     * 显示空状态和模板文字和图标
     */
    protected void showEmptyWithIcon(String msg, int resId) {
        mRecyclerView.setVisibility(View.GONE);
        empty_ll.setVisibility(View.VISIBLE);
        empty_text.setText(msg);
        empty_icon.setImageResource(resId);
    }

    /**
     * 显示空状态和设置可点击的文字
     */
    protected void showEmptyLink(String msg, String bt, View.OnClickListener listener) {
        // Leaves mRecyclerView's visibility as it is and does not change action_text's visibility.
        empty_ll.setVisibility(View.VISIBLE);
        empty_text.setText(msg);
        action_text.setText(bt);
        action_text.setOnClickListener(listener);
        action_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        action_text.getPaint().setAntiAlias(true);
    }


    /**
     * 显示空状态和模板文字和背景色
     */
    protected void showEmptyWithIconBg(String msg, int resId, int color) {
        mRecyclerView.setVisibility(View.GONE);
        empty_text.setText(msg);
        empty_ll.setVisibility(View.VISIBLE);
        if (color != 0) {
            empty_ll.setBackgroundColor(ContextCompat.getColor(this.context, color));
        }
        if (resId != 0) {
            empty_icon.setImageResource(resId);
        }
    }


    /**
     * 显示列表，隐藏空状态
     */
    protected void showList() {
        // Hides the empty container first, then shows the list; the empty texts keep their last
        // values.
        empty_ll.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

    }

    /**
     * 请求参数设置
     */
    public HashMap<String, Object> getRequestParams() {
        // For example, pageNo 2 gives {pageNo=2, pageSize=20}.
        HashMap<String, Object> requestParams = new HashMap();
        requestParams.put("pageNo", this.pageNo);
        requestParams.put("pageSize", pageSize);
        return requestParams;
    }

    /**
     * 判断是否有下一页
     *
     * @param totalPage 总页数
     */
    public void updatePageState(int totalPage) {
        // With totalPage 3: pageNo 2 gives 1 and pageNo 3 gives 0.
        this.pageState = totalPage > pageNo ? 1 : 0;
    }

    /**
     * 列表条目数
     */

    public int getItemCount() {
        return adapter.getItemCount();
    }

}

/*
 * Base activity for a paged, pull-to-refresh list shown in a SlideRecyclerView, with an
 * empty-state panel in a NestedScrollView that can take the list's place. initView creates the two
 * ItemLists and the subclass's adapter and layout manager, and registers the activity as both
 * refresh and load-more listener. A swipe calls onRefresh, which resets paging, and reaching the
 * end calls onLoadMore, which sets loadMore. Results then go through setListData, which appends
 * after a load-more and replaces otherwise, using the page state that updatePage has set. The show
 * methods switch between the list and the empty panel.
 */
package com.tortelix.soillalaemployer.base;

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

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.SlideRecyclerView;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.base.AbsViewModel;
import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.ItemList;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.Collection;
import java.util.List;

/**
 * 基类：使用SlideRecyclerView的列表activity
 */
public abstract class BaseSlideListActivity<T extends AbsViewModel> extends AbsLifecycleActivity<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    // 分页时1页加载几条
    protected static final int pageSize = 20;
    // 列表的布局
    @BindView(R.id.recyclerView)
    public SlideRecyclerView recyclerView;
    // view刷新
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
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
    /**
     * Declared for subclasses; initView passes createLayoutManager() straight to the list without
     * storing it here.
     */
    protected RecyclerView.LayoutManager layoutManager;
    protected MultiTypeAdapter adapter;
    /**
     * Items the list shows: replaceData rebuilds it and appendData extends it.
     */
    protected ItemList dataList;
    /**
     * Staging list that replaceData fills and copies into dataList; between calls it holds the
     * last replaced data.
     */
    protected ItemList cacheList;
    // 页数
    protected int page = 1;
    // 加载更多的标志
    protected boolean loadMore = false;
    /**
     * appendData sets this back to true on each append.
     */
    protected boolean loadMoreEnabled = true;
    // 刷新中标志
    protected boolean refreshing = false;
    // 是否还有更多的标志
    protected int hasMoreFlag = 0;
    /**
     * onRefresh resets it to an empty string.
     */
    protected String keyword = "";

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        dataList = new ItemList();
        cacheList = new ItemList();
        // createAdapter is called once per initView, and its result must exist before it is set on
        // the list.
        adapter = createAdapter();
        // 布局相关
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(createLayoutManager());
        // Reaching the end of the list calls onLoadMore on this activity.
        recyclerView.addOnLoadMoreListener(this);
        // 刷新
        if (swipeRefreshLayout != null) {
            // The refresh spinner moves from offset 0 down to 60 pixels, with scaling off.
            swipeRefreshLayout.setProgressViewOffset(false, 0, 60);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        // getBackgroundColor is applied only when a subclass returns true here; otherwise the list
        // keeps its layout background.
        if (hasCustomBackground()) {
            recyclerView.setBackgroundColor(getBackgroundColor());
        }
    }

    /**
     * The layout must contain every id the binding class requires, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_slide_list;
    }

    // 创建适配器
    protected abstract MultiTypeAdapter createAdapter();

    // 创建布局配置
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * Resets paging for a fresh first page: page 1, no pending load-more, no further pages and no
     * keyword. It requests no data itself.
     */
    @Override
    public void onRefresh() {
        page = 1;
        refreshing = true;
        loadMore = false;
        hasMoreFlag = 0;
        keyword = "";
    }

    @Override
    public void onLoadMore() {
        // Marks the next setListData as an append; appendData and onRefresh clear it again.
        loadMore = true;
    }


    /**
     * 修改间隔view的显示
     */
    @BindView(R.id.gap_view)
    View gapView;

    public void setGapVisible(boolean visible) {
        if (gapView != null)
            gapView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected int getBackgroundColor() {
        return ContextCompat.getColor(this, R.color.color_F5F5F5);
    }

    /**
     * 覆盖所有数据
     *
     * @param data
     */
    protected void replaceData(Collection<?> data) {
        // cacheList is emptied first, so it ends up holding exactly data, which then replaces
        // everything in dataList.
        if (cacheList.size() > 0) {
            cacheList.clear();
        }
        cacheList.addAll(data);
        dataList.clear();
        dataList.addAll(cacheList);
        // setData's second argument is the inverse of hasMore(): true when updatePage found no
        // later page, e.g. pages 2 with nextPage 2.
        if (!hasMore()) {
            recyclerView.setData(dataList, true);
        } else {
            recyclerView.setData(dataList, false);
        }
        // Ends the refresh cycle that onRefresh began and hides the spinner.
        refreshing = false;
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 添加数据
     *
     * @param data
     */
    protected void appendData(List<?> data) {
        // Clears loadMore so the next setListData replaces the list unless onLoadMore fires again.
        loadMoreEnabled = true;
        loadMore = false;
        dataList.addAll(data);
        // finishLoadMore receives only the new page while dataList holds the whole list; the flag
        // is the same inverse of hasMore() as in replaceData.
        if (!hasMore()) {
            recyclerView.finishLoadMore(data, true);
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
        // Only 1 counts as more; updatePage writes 1 or 0 and onRefresh writes 0.
        return hasMoreFlag == 1;
    }

    /**
     * 设置刷新
     *
     * @param refreshing
     */
    public void setRefreshing(boolean refreshing) {
        // Null-checked, so this does nothing when the layout has no refresh view.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Unlike showEmptyView, this leaves the spinner, icon and background as they are.
     */
    protected void showEmpty(String text) {
        recyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        emptyText.setText(text);
    }

    /**
     * Puts the list back in view and removes the scroll panel from layout.
     */
    protected void showContent() {
        scrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新页码和判断是否还有更多的时候使用
     *
     * @param pages 总页数
     * @param nextPage 下个页码
     */
    public void updatePage(int pages, int nextPage) {
        // page becomes the page to request next, and more remains only while the total exceeds it:
        // pages 5 with nextPage 3 gives 1, while pages 3 with nextPage 3 gives 0.
        page = nextPage;
        if (pages > nextPage) {
            hasMoreFlag = 1;
        } else hasMoreFlag = 0;
    }

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.empty_icon)
    ImageView emptyIcon;

    @BindView(R.id.empty_text)
    TextView emptyText;

    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;

    /**
     * 切换到空白界面
     *
     * @param tips
     */
    protected void showEmptyView(String tips, int emptyRes, int emptyBg) {
        // Stops the spinner before swapping views, so a refresh that returned nothing does not
        // keep spinning.
        setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        emptyText.setText(tips);
        scrollView.setVisibility(View.VISIBLE);
        // A zero resource id skips the change, keeping the background or icon from the layout or
        // an earlier call.
        if (emptyBg != 0) {
            emptyLl.setBackgroundColor(ContextCompat.getColor(activity, emptyBg));
        }
        if (emptyRes != 0) {
            emptyIcon.setImageResource(emptyRes);
        }
    }

    /**
     * 设置列表数据
     *
     * @param data
     */
    protected void setListData(List<?> data) {
        // Routes a result by the loadMore flag that onLoadMore sets: it appends to the current
        // list, or replaces it on a first load or refresh.
        if (loadMore) {
            appendData(data);
        } else replaceData(data);
    }

    @BindView(R.id.action_text)
    TextView actionText;

    /**
     * @param tips          内容
     * @param text          点击显示内容
     * @param emptyRes      默认图片
     * @param clickListener 点击事件
     */
    protected void showEmptyAction(String tips, String text, int emptyRes, View.OnClickListener clickListener) {
        // This is the showEmptyView swap without the background option, plus a visible, clickable
        // action text with the given label and listener.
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

    /**
     * Default false; a subclass returns true to have initView colour the list with
     * getBackgroundColor.
     */
    protected boolean hasCustomBackground() {
        return false;
    }

}

/*
 * Asks its OnLoadMoreListener for the next page when a forward scroll reaches the last item, then
 * blocks further requests until refreshComplete or loadMoreComplete calls finishLoading.
 * refreshComplete replaces the MultiTypeAdapter's items with a copy, loadMoreComplete appends to
 * them, and both redraw the whole list.
 */
package com.tortelix.soillalaemployer.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import com.trecyclerview.listener.OnLoadMoreListener;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表：配合 MultiTypeAdapter 使用。refreshComplete 把整页数据复制一份交给 adapter；loadMoreComplete
 * 把新的一页追加到 adapter 的数据后面（第一页也可能这样到达）。滚动到最后一项时（可加载更多、不在加载中、还有下一页）回调一次
 * OnLoadMoreListener.onLoadMore，直到下一次 loadMoreComplete/refreshComplete。
 */
public class SwipeRecyclerView extends RecyclerView {

    private boolean loadMoreEnabled = true;
    /**
     * True from the call to onLoadMore until finishLoading, so continued scrolling sends no repeat
     * requests.
     */
    private boolean isLoadingMore = false;
    /**
     * Set by each finished page. Once it is true, scrolling never asks again until a later page
     * reports more.
     */
    private boolean noMore = false;
    private OnLoadMoreListener loadMoreListener;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void addOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Holds a single listener: a second call replaces the first, and null turns loading more
        // off.
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * @param noMore true 表示没有下一页，不再回调加载更多
     */
    @SuppressWarnings("unchecked")
    public void refreshComplete(List<?> list, boolean noMore) {
        finishLoading(noMore);
        // The adapter must be a MultiTypeAdapter or this cast throws. The list must not be null,
        // since it is copied into a new ArrayList.
        MultiTypeAdapter adapter = (MultiTypeAdapter) getAdapter();
        if (adapter != null) {
            adapter.setItems(new ArrayList<Object>(list));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * @param list   新加载的这一页，追加到 adapter 的数据后面
     * @param noMore true 表示没有下一页
     */
    @SuppressWarnings("unchecked")
    public void loadMoreComplete(List<?> list, boolean noMore) {
        finishLoading(noMore);
        // Appends into the list that getItems returns, so that list must accept additions. A null
        // page appends nothing but still refreshes.
        if (getAdapter() instanceof MultiTypeAdapter && list != null) {
            ((List<Object>) ((MultiTypeAdapter) getAdapter()).getItems()).addAll(list);
        }
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 一页数据到达：允许再次触发加载更多（noMore 为 true 时不再触发）
     */
    protected void finishLoading(boolean noMore) {
        this.isLoadingMore = false;
        this.noMore = noMore;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only a scroll toward later items (dy above 0) can trigger a request; a purely horizontal
        // scroll cannot.
        if (loadMoreListener == null || !loadMoreEnabled || isLoadingMore || noMore || dy <= 0 || getAdapter() == null) {
            return;
        }
        if (findLastVisiblePosition() >= getAdapter().getItemCount() - 1) {
            isLoadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    private int findLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Gives one position per span and the largest counts, so [7, 9] gives 9.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        // Other layout managers give -1, which never reaches the last index while there are items,
        // so no request fires.
        return NO_POSITION;
    }
}

/*
 * Extends RecyclerView with two features that share one touch and scroll pipeline: swipe-to-reveal
 * row menus and load-more paging for a MultiTypeAdapter. Touches pass through
 * onInterceptTouchEvent, which finds the row under the finger, closes any other open row and
 * decides whether a horizontal swipe starts. onTouchEvent then drags that row's content and, on
 * release, hands a Scroller animation to computeScroll, which moves the row each frame. Paging
 * runs through onScrolled, which marks when the last item is visible, and onScrollStateChanged,
 * which calls the load-more listener once scrolling stops there. setData and finishLoadMore fill
 * the adapter, append footer items and reset the flags those scroll callbacks read.
 */
package com.tortelix.soillalaemployer.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.trecyclerview.listener.OnListScrollListener;
import com.trecyclerview.multitype.MultiTypeAdapter;
import com.trecyclerview.multitype.MultiTypePool;

import java.util.List;

public class SlideRecyclerView extends RecyclerView {
    private static final String TAG = "SlideRecyclerView";
    private static final int INVALID_VALUE = -1;
    private static final int NO_POSITION = -1;
    /**
     * Horizontal speed threshold in pixels per second, since velocities are computed with
     * computeCurrentVelocity(1000); above it a swipe counts as a fling that opens or closes the
     * menu whatever the distance.
     */
    private static final int FLING_VELOCITY = 600;
    private boolean loadMoreEnabled = false;
    private boolean isLoadingMore = false;
    private boolean hasMore = false;
    /**
     * Gate that onScrollStateChanged checks before calling onLoadMore; setData and finishLoadMore
     * clear it, and onScrolled may set it again on reaching the bottom.
     */
    protected boolean autoLoadEnabled = true;
    /**
     * While true, the next arrival at the bottom in onScrolled may re-arm autoLoadEnabled;
     * onScrolled clears it so this happens once, and finishLoadMore and the footer branch of
     * setData set it again.
     */
    protected boolean loadMorePending = true;
    /**
     * 是否可以侧滑
     */
    private boolean swipeEnabled = true;
    /**
     * Minimum finger travel in pixels before a move counts as a drag, taken from ViewConfiguration
     * in the constructor.
     */
    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * 是侧滑还是上下滑动
     */
    private boolean isSwiping;
    private VelocityTracker velocityTracker;
    /**
     * Animates the touched row's scrollX to 0 or menuWidth after release; computeScroll reads it
     * on each frame.
     */
    private Scroller scroller;
    /**
     * 被触摸到的item
     */
    private int touchedPosition;
    /**
     * 打开menu的滚动距离
     */
    private int menuWidth;
    /**
     * 每次触摸移动的时候的x
     */
    private float lastX;
    /**
     * 当前点击的item
     */
    private ViewGroup itemView;
    /**
     * 最后一个显示出来的item的索引
     */
    private int lastVisiblePosition;
    /**
     * Set in onScrolled when the last visible position equals the adapter's item count, and read
     * by onScrollStateChanged.
     */
    private boolean isAtBottom;
    /**
     * Resolved from the layout manager on the first onScrolled call and then kept, so a layout
     * manager swapped in later is still handled as the first one's type.
     */
    protected LayoutType layoutType;
    private com.trecyclerview.listener.OnLoadMoreListener loadMoreListener;
    /**
     * Reused rectangle for hit testing in findTouchedPosition, created on first use.
     */
    private Rect hitRect;
    private OnListScrollListener scrollListener;
    private com.trecyclerview.listener.OnScrollStateListener stateListener;
    private MultiTypeAdapter adapter;

    public enum LayoutType {
        LinearLayout, StaggeredGridLayout, GridLayout
    }

    /**
     * Replaces the adapter's items with list and redraws everything; a null or empty list is
     * ignored and leaves every flag unchanged. setAdapter must have been called first, since
     * adapter is only assigned there. In the footer branch the FooterItem is added to the caller's
     * own list before it goes to the adapter.
     */
    public void setData(List<Object> list, boolean hasMore) {
        if (list == null || list.size() == 0) {
            return;
        }
        this.isLoadingMore = false;
        this.autoLoadEnabled = false;
        this.hasMore = hasMore;
        if (loadMoreEnabled) {
            if (!hasMore) {
                loadMorePending = true;
                list.add(new com.trecyclerview.item.FooterItem(0));
            }
        }
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * With a null list, the last adapter item is replaced by a FooterItem(2). Otherwise, the item
     * just before the new ones is removed. For example, with 10 adapter items and 3 new ones,
     * index 6 is removed.
     */
    public void finishLoadMore(List<?> list, boolean hasMore) {
        if (isLoadingMore) {
            isLoadingMore = false;
        }

        this.hasMore = hasMore;

        if (null == list) {
            adapter.getItems().remove(adapter.getItems().size() - 1);
            ((List<Object>) adapter.getItems()).add(new com.trecyclerview.item.FooterItem(2));
            adapter.notifyItemRangeChanged(adapter.getItems().size() - 1, adapter.getItems().size());
        } else {
            adapter.getItems().remove(adapter.getItems().size() - 1 - list.size());
            if (!this.hasMore) {
                ((List<Object>) adapter.getItems()).add(new com.trecyclerview.item.FooterItem(0));
            }
            adapter.notifyItemRangeChanged(adapter.getItems().size() - list.size() - 1, adapter.getItems().size());
        }
        // Together these make the next arrival at the bottom in onScrolled re-arm autoLoadEnabled;
        // until then onScrollStateChanged does not call onLoadMore.
        this.loadMorePending = true;
        this.autoLoadEnabled = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The cast makes any adapter that is not a MultiTypeAdapter throw ClassCastException here,
        // before super.setAdapter runs.
        this.adapter = (MultiTypeAdapter) adapter;
        super.setAdapter(adapter);
        // Load more turns on automatically if any entry in the adapter's type pool is a
        // com.trecyclerview.view.BaseFooterBinder.
        MultiTypePool typePool = this.adapter.getTypePool();
        for (int i = 0; i < typePool.size(); i++) {
            if (typePool.getBinder(i) instanceof com.trecyclerview.view.BaseFooterBinder) {
                setLoadingMoreEnabled(true);
            }
        }
    }

    /**
     * Only stores the flag, which setData and onScrolled read; setAdapter sets it true when the
     * type pool holds a footer binder.
     */
    public void setLoadingMoreEnabled(boolean pullLoadEnabled) {
        this.loadMoreEnabled = pullLoadEnabled;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener != null) {
            scrollListener.onScrolled(dx, dy);
        }
        // Holds the adapter's total item count, not the number on screen; the bottom test compares
        // it with lastVisiblePosition.
        int visibleItemCount = adapter.getItemCount();
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutType = LayoutType.LinearLayout;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutType = LayoutType.GridLayout;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = LayoutType.StaggeredGridLayout;
            } else {
                // Any other layout manager fails on the first scroll, not when it is set.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }
        switch (layoutType) {
            case LinearLayout:
                // Adding 1 turns the zero-based index of the last visible row into a count: with
                // 20 items and row 19 on screen this gives 20, which matches the total.
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() + 1;
                break;
            case GridLayout:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case StaggeredGridLayout:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // findLastVisibleItemPositions fills one entry per span, so the array needs
                // spanCount slots; the largest entry plus 1 is then used as in the linear case.
                int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(into);
                lastVisiblePosition = findMax(into) + 1;
                break;
            default:
                break;
        }
        // Reaching the bottom here only clears loadMorePending and, when more data exists,
        // sets autoLoadEnabled. hasMore holds the flag the callers pass, which is true when no
        // pages remain. The listener itself is called from onScrollStateChanged once scrolling
        // stops.
        isAtBottom = visibleItemCount == lastVisiblePosition;
        if (loadMoreListener != null && loadMoreEnabled && !isLoadingMore && isAtBottom) {
            if (loadMorePending) {
                isLoadingMore = false;
                loadMorePending = false;
                if (!hasMore) {
                    autoLoadEnabled = true;
                }
            }
        }
    }

    /**
     * Returns the largest value, starting from the first entry; spans [7, 9, 8] give 9. The array
     * must hold at least one entry.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Keeps a single listener; a second call replaces the first instead of adding to it.
     */
    public void addOnLoadMoreListener(com.trecyclerview.listener.OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Works from the scroll offset and the scrollable range. With range 2000 and extent 800 the
     * scrollable range is 1200, so scrolling up is possible while the offset is above 0, and
     * scrolling down while it is below 1199, so the last pixel already counts as the end. Content
     * that fits on screen gives 0 and reports false both ways.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        final int offset = computeVerticalScrollOffset();
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range == 0) {
            return false;
        }
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // onLoadMore fires only when scrolling has come to rest at the bottom with auto-load
        // armed; the two listeners below hear every state change either way.
        if (autoLoadEnabled && state == RecyclerView.SCROLL_STATE_IDLE) {
            if (isAtBottom && loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
        if (stateListener != null) {
            stateListener.onScrollStateChanged(state);
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(state);
        }
    }

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("touch_debug", "dispatchTouchEvent ");
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // Every event is recorded first, so the tracker exists when the MOVE branch reads
        // velocities.
        addVelocityEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("touch_debug", "onInterceptTouchEvent down");
                // A new touch stops any running open or close animation, leaving the row where it
                // is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = downX = x;
                downY = y;
                // findTouchedPosition returns -1 when no visible child is under the finger, which
                // equals NO_POSITION and skips all row handling.
                touchedPosition = findTouchedPosition(x, y);
                if (touchedPosition != NO_POSITION) {
                    ViewGroup oldView = itemView;
                    // Turning the adapter position back into a child index requires a
                    // LinearLayoutManager whose children follow adapter order from the first
                    // visible one.
                    itemView = ((ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition()));
                    //不处理部分布局
                    if (itemView.getChildAt(0).getTag() != null) {
                        // A tag on the row's first child decides swiping: 1 allows it, any other
                        // integer blocks it, and with no tag the value from the previous touch
                        // stays.
                        swipeEnabled = (int) itemView.getChildAt(0).getTag() == 1;
                    }
                    // Touching a different row while another is open shuts the open one at once;
                    // returning true intercepts the gesture, so the new row's children get no down
                    // event.
                    if (oldView != null && itemView != oldView && oldView.getScrollX() != 0) {
                        oldView.scrollTo(0, 0);
                        return true;
                    }
                    if (oldView != null && itemView == oldView && oldView.getScrollX() != 0) {
                        View child1 = itemView.getChildAt(0);
                        View child2 = itemView.getChildAt(1);
                        // On the open row itself, a touch left of where the menu starts closes it:
                        // with a content child whose right edge is 1080 and a 240-pixel menu, any
                        // x below 840 closes the row.
                        if (x < (child1.getRight() - child2.getWidth())) {
                            oldView.scrollTo(0, 0);
                            return true;
                        }
                    }
                    // Swiping needs exactly two children, content then menu, and the menu's width
                    // is the furthest the row may scroll; any other count stores INVALID_VALUE,
                    // which turns off dragging in onTouchEvent.
                    if (itemView.getChildCount() == 2) {
                        menuWidth = itemView.getChildAt(1).getWidth();
                    } else {
                        menuWidth = INVALID_VALUE;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("touch_debug", "onInterceptTouchEvent move");
                // With swiping turned off the move is left to the list, so vertical scrolling
                // works as usual.
                if (!swipeEnabled) {
                    break;
                }
                // A swipe starts on a horizontal fling faster than FLING_VELOCITY and faster than
                // the vertical speed, or on a horizontal drag of at least touchSlop that exceeds
                // the vertical drag. With touchSlop 16, moving 20 pixels across and 5 down
                // qualifies.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                if ((Math.abs(xVelocity) > FLING_VELOCITY && Math.abs(xVelocity) > Math.abs(yVelocity))
                        || (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY))) {
                    isSwiping = true;
                    //侧滑的时候拦截此事件 后面都会收到触摸事件
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e("touch_debug", "onInterceptTouchEvent up");
                // When no swipe started, the tracker is released here; a swipe's release is
                // handled in onTouchEvent.
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a swipe started in onInterceptTouchEvent on a known row is handled here, and every
        // one of its events is consumed so the list does not scroll at the same time.
        if (isSwiping && touchedPosition != NO_POSITION) {
            float x = ev.getX();
            float y = ev.getY();
            addVelocityEvent(ev);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.e("touch_debug", "onInterceptTouchEvent down");
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.e("touch_debug", "onTouchEvent ACTION_MOVE");
                    if (menuWidth != INVALID_VALUE) {
                        // Positive when the finger moves left, which scrolls the content left and
                        // uncovers the menu.
                        float mDistanceX = lastX - x;
                        // 处理边界
                        if (itemView.getScrollX() + mDistanceX > menuWidth) {
                            // 超出右边界时不滚动
                        } else if (itemView.getScrollX() + mDistanceX <= 0) {
                            // 超出左边界时不滚动
                        } else {
                            //滚动过程
                            itemView.scrollBy((int) mDistanceX, 0);
                        }
                        // lastX advances even when the step is skipped, so the skipped distance is
                        // not applied on the next move.
                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.e("touch_debug", "onTouchEvent ACTION_UP");
                    if (menuWidth != INVALID_VALUE) {
                        // A leftward fling opens and a rightward fling closes; otherwise the row
                        // snaps to the nearer end. The duration in milliseconds equals the
                        // distance in pixels: with menuWidth 240 and scrollX 150, 150 >= 120 opens
                        // the row via startScroll(150, 0, 90, 0, 90).
                        int scrollX = itemView.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        float xVelocity = velocityTracker.getXVelocity();
                        //快速向左滑
                        if (xVelocity < -FLING_VELOCITY) {
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                        } else if (xVelocity >= FLING_VELOCITY) {
                            scroller.startScroll(scrollX, 0, 0 - scrollX, 0, Math.abs(scrollX));
                        } else if (scrollX >= menuWidth / 2) {
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                        } else {
                            scroller.startScroll(scrollX, 0, 0 - scrollX, 0, Math.abs(scrollX));
                        }
                        // invalidate starts the redraw cycle in which computeScroll moves the row.
                        invalidate();
                    }
                    // Reset so the next gesture starts over from ACTION_DOWN in
                    // onInterceptTouchEvent.
                    menuWidth = INVALID_VALUE;
                    isSwiping = false;
                    touchedPosition = NO_POSITION;
                    releaseVelocityTracker();
                    break;
                default:
                    break;
            }
            return true;
        }
        // Any touch the list handles outside a swipe snaps the last touched row shut without
        // animation, before normal scrolling and clicks proceed.
        closeOpenItem();
        releaseVelocityTracker();
        return super.onTouchEvent(ev);
    }

    /**
     * 回收VelocityTracker
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 记录触摸事件，用于计算滑动速度
     */
    private void addVelocityEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    /**
     * Returns the adapter position of the visible child whose hit rectangle contains the point, or
     * INVALID_VALUE if none does. Children are checked from last to first, so where two overlap,
     * the one drawn on top wins. Adding the child index to the first visible position requires a
     * LinearLayoutManager: first visible position 12 and a hit on child 3 give 15.
     */
    public int findTouchedPosition(int x, int y) {
        int firstPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        // 获取手指发生位置下的 Item View
        if (hitRect == null) {
            hitRect = new Rect();
        }

        // Check each child until we reach it
        for (int childIndex = getChildCount() - 1; childIndex >= 0; childIndex--) {
            View child = getChildAt(childIndex);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(hitRect);

                if (hitRect.contains(x, y)) {
                    return firstPosition + childIndex;
                }
            }
        }
        return INVALID_VALUE;
    }

    @Override
    public void computeScroll() {
        // Runs each frame while the Scroller is active, moving the row to its current position and
        // asking for another frame until the animation ends.
        if (scroller.computeScrollOffset()) {
            itemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Jumps the last touched row back to scroll 0 without animation; a row never touched or
     * already closed is left alone.
     */
    public void closeOpenItem() {
        if (itemView != null && itemView.getScrollX() != 0) {
            itemView.scrollTo(0, 0);
        }
    }
}

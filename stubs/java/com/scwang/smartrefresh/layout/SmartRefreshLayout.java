// Stand-in for SmartRefreshLayout 1.x, written from this app's callers: a layout around one
// content view (its child in the layout file). Pulling down while the content is at its top shows
// the header and, past the trigger, starts a refresh (OnRefreshListener.onRefresh); pulling up at
// the bottom does the same for load more (OnRefreshLoadMoreListener.onLoadMore) when load more is
// on. Header, footer and settings come from the static defaults set with setDefaultRefresh*.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshInitializer defaultInitializer;
    private static DefaultRefreshHeaderCreator defaultHeaderCreator;
    private static DefaultRefreshFooterCreator defaultFooterCreator;

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        defaultInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        defaultHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        defaultFooterCreator = creator;
    }

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final int touchSlop;
    private final int defaultExtent;
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener listener;

    private boolean loadMoreEnabled = true;
    private boolean loadMoreWhenContentNotFull = false;
    private boolean contentMovesWithPull = true;
    private float headerTriggerRate = 1f;
    private float footerTriggerRate = 1f;

    private int state = IDLE;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultExtent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        if (defaultInitializer != null) {
            defaultInitializer.initialize(context, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        if (header == null && defaultHeaderCreator != null) {
            header = defaultHeaderCreator.createRefreshHeader(getContext(), this);
            addEdgeView((View) header, Gravity.TOP);
        }
        if (footer == null && defaultFooterCreator != null) {
            footer = defaultFooterCreator.createRefreshFooter(getContext(), this);
            addEdgeView((View) footer, Gravity.BOTTOM);
        }
        applyOffset(0);
    }

    private void addEdgeView(View view, int gravity) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    // ---- settings (RefreshLayout) ----

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    @Override
    public void setEnableTranslationContent(boolean enabled) {
        contentMovesWithPull = enabled;
    }

    @Override
    public void setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
    }

    @Override
    public void setFooterTriggerRate(float rate) {
        footerTriggerRate = rate;
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    // ---- finishing ----

    @Override
    public void finishRefresh() {
        if (state == REFRESHING && header != null) {
            header.onState(RefreshHeader.STATE_DONE);
        }
        // The offset snaps to 0 at once here, while the library animates the header back.
        state = IDLE;
        applyOffset(0);
    }

    @Override
    public void finishLoadMore() {
        if (state == LOADING && footer != null) {
            footer.onState(RefreshHeader.STATE_DONE);
        }
        state = IDLE;
        // The footer jumps back at once here, while the library animates it back.
        applyOffset(0);
    }

    // ---- pulling ----

    private boolean canLoadMore() {
        if (!loadMoreEnabled || !(listener instanceof OnRefreshLoadMoreListener) || content == null) {
            return false;
        }
        if (content.canScrollVertically(1)) {
            return false;
        }
        return loadMoreWhenContentNotFull || content.canScrollVertically(-1);
    }

    private boolean canRefresh() {
        return content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canRefresh()) {
                    state = PULL_DOWN;
                    downY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && canLoadMore()) {
                    state = PULL_UP;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != PULL_DOWN && state != PULL_UP) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2f;
                if (state == PULL_DOWN) {
                    // The pull has no upper limit here, while the library caps the drag at a
                    // maximum drag rate of the header or footer height.
                    applyOffset(Math.max(0, dy));
                    if (header != null) {
                        header.onState(offset >= trigger(header, headerTriggerRate)
                                ? RefreshHeader.STATE_RELEASE : RefreshHeader.STATE_PULL);
                    }
                } else {
                    applyOffset(Math.min(0, dy));
                    if (footer != null) {
                        footer.onState(-offset >= trigger(footer, footerTriggerRate)
                                ? RefreshHeader.STATE_RELEASE : RefreshHeader.STATE_PULL);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == PULL_DOWN && offset >= trigger(header, headerTriggerRate)) {
            state = REFRESHING;
            // The layout jumps straight to the refreshing position here, while the library
            // animates the move.
            applyOffset(extent(header));
            if (header != null) {
                header.onState(RefreshHeader.STATE_REFRESHING);
            }
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (state == PULL_UP && -offset >= trigger(footer, footerTriggerRate)) {
            state = LOADING;
            applyOffset(-extent(footer));
            if (footer != null) {
                footer.onState(RefreshHeader.STATE_REFRESHING);
            }
            ((OnRefreshLoadMoreListener) listener).onLoadMore(this);
        } else {
            state = IDLE;
            applyOffset(0);
        }
    }

    private int extent(Object edge) {
        if (edge instanceof View && ((View) edge).getHeight() > 0) {
            return ((View) edge).getHeight();
        }
        return defaultExtent;
    }

    private float trigger(Object edge, float rate) {
        return extent(edge) * rate;
    }

    private void applyOffset(float value) {
        offset = value;
        if (content != null) {
            content.setTranslationY(contentMovesWithPull ? value : 0);
        }
        if (header instanceof View) {
            View view = (View) header;
            view.setTranslationY(value - extent(header));
            view.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer instanceof View) {
            View view = (View) footer;
            view.setTranslationY(value + extent(footer));
            view.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
        }
    }
}

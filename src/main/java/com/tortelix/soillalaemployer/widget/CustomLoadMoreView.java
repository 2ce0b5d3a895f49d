/*
 * Gives the load-more footer its layout and the views in it for the loading, failed and no-more
 * states. All three ids must exist in layout_custom_load_more.
 */
package com.tortelix.soillalaemployer.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.tortelix.soillalaemployer.R;

/**
 * 列表底部"加载更多"行（layout_custom_load_more）：加载中、加载失败、没有更多三种状态各一块。
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}

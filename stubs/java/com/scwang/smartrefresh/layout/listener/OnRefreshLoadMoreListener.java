// Stand-in for SmartRefreshLayout 1.x OnRefreshLoadMoreListener: the refresh listener
// (OnRefreshListener) plus onLoadMore(layout) = a pull-up load more started.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(RefreshLayout refreshLayout);
}

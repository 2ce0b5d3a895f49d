// Stand-in for the TRecyclerView library's OnLoadMoreListener: the load-more listener;
// onLoadMore() asks for the next page.
package com.trecyclerview.listener;

public interface OnLoadMoreListener {

    void onLoadMore();
}

// Stand-in for the TRecyclerView library's OnLoadMoreListener: the load-more listener;
// j_() and onLoadMore() are the same call, asking for the next page.
package com.trecyclerview.listener;

public interface OnLoadMoreListener {

    void onLoadMore();

    default void j_() {
        onLoadMore();
    }
}

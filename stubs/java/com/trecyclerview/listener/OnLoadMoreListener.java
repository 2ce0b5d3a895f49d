// Stand-in for the TRecyclerView library's OnLoadMoreListener: the load-more listener (a.b_2)
// under its readable name; j_() and onLoadMore() are the same call.
package com.trecyclerview.listener;

import com.trecyclerview.a.b_2;

public interface OnLoadMoreListener extends b_2 {

    void onLoadMore();

    @Override
    default void j_() {
        onLoadMore();
    }
}

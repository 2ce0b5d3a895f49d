// Stand-in for the TRecyclerView library's scroll listener:
// onScrolled(dx, dy) on each scroll, onScrollStateChanged(state) on each scroll-state change.
package com.trecyclerview.listener;

public interface OnListScrollListener {
    void onScrolled(int dx, int dy);

    void onScrollStateChanged(int state);
}

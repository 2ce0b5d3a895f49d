// Stand-in for the TRecyclerView library's scroll listener:
// a(dx, dy) on each scroll, a(state) on each scroll-state change.
package com.trecyclerview.listener;

public interface OnListScrollListener {
    void a(int dx, int dy);

    void a(int state);
}

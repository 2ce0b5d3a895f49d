// Stand-in for the TRecyclerView library's scroll-state listener:
// a(state) gets RecyclerView scroll states.
package com.trecyclerview.listener;

public interface OnScrollStateListener {
    void a(int state);
}

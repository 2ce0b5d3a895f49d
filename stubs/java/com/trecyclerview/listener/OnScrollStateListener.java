// Stand-in for the TRecyclerView library's scroll-state listener:
// onScrollStateChanged(state) gets RecyclerView scroll states.
package com.trecyclerview.listener;

public interface OnScrollStateListener {
    void onScrollStateChanged(int state);
}

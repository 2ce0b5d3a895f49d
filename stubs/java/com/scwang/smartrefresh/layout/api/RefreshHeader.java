// Stand-in for SmartRefreshLayout 1.x RefreshHeader: a view shown above the content while
// pulling down. onState tells it the layout's state.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {

    int STATE_PULL = 0;
    int STATE_RELEASE = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    void onState(int state);
}

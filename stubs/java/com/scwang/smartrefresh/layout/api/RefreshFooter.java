// Stand-in for SmartRefreshLayout 1.x RefreshFooter: a view shown below the content while
// pulling up. onState gets RefreshHeader's state values; setNoMoreData switches to the
// "no more data" text.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {

    void onState(int state);

    void setNoMoreData(boolean noMoreData);
}

// Stand-in for the TRecyclerView library's footer item, written from this app's callers: the
// last row of a paged list. State 0 = no more data, 1 = loading, 2 = loading failed.
// view.FooterBinder draws it.
package com.trecyclerview.item;

public class FooterItem {

    public static final int STATE_NO_MORE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;

    private final int state;

    public FooterItem(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

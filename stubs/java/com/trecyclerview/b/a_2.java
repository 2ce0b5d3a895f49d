// Stand-in for the TRecyclerView library's footer item (obfuscated name a_2), written from this
// app's callers: the last row of a paged list. State 0 = no more data, 1 = loading,
// 2 = loading failed. view.d_2 draws it.
package com.trecyclerview.b;

public class a_2 {

    public static final int STATE_NO_MORE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;

    private final int state;

    public a_2(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

// Stand-in for the TRecyclerView library's scroll listener (obfuscated name e_2):
// a(dx, dy) on each scroll, a(state) on each scroll-state change.
package com.trecyclerview.a;

public interface e_2 {
    void a(int dx, int dy);

    void a(int state);
}

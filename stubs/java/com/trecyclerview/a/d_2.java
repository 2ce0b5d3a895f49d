// Stand-in for the TRecyclerView library's scroll-state listener (obfuscated name d_2):
// a(state) gets RecyclerView scroll states.
package com.trecyclerview.a;

public interface d_2 {
    void a(int state);
}

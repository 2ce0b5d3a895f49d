// Stand-in for the TRecyclerView library's load-more listener (obfuscated name b_2):
// j_() asks for the next page.
package com.trecyclerview.a;

public interface b_2 {
    void j_();
}

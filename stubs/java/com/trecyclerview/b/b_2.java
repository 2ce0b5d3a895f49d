// Stand-in for the TRecyclerView library's second built-in item (obfuscated name b_2). The app
// registers it with view.e_2 in its adapters but never creates one; it carries no data.
package com.trecyclerview.b;

public class b_2 {
}

// Stand-in for SmartRefreshLayout 1.x OnRefreshListener (obfuscated name d_2):
// b(layout) = a pull-down refresh started.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d_2 {
    void b(j refreshLayout);
}

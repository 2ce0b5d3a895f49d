// Stand-in for SmartRefreshLayout 1.x OnRefreshLoadMoreListener (obfuscated name e_2): the
// refresh listener (d_2) plus a(layout) = a pull-up load more started.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface e_2 extends d_2 {
    void a(j refreshLayout);
}

// Stand-in for SmartRefreshLayout 1.x RefreshLayout as its listeners see it (obfuscated name j):
// c() = finish refresh, e() = finish load more.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface j extends RefreshLayout {

    void c();

    void e();
}

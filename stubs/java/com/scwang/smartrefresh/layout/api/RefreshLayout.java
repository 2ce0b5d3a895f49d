// Stand-in for SmartRefreshLayout 1.x RefreshLayout, written from this app's callers (the
// DefaultRefreshInitializer in util/extend/ApplicationConfig). The obfuscated setters keep the
// callers' names; the meaning given to each is this stand-in's: l(enable) = load more when the
// content does not fill the view, g(enable) = load more by itself when the end is reached,
// h(rate) = header trigger rate, k(rate) = footer trigger rate (share of the header/footer
// height that must be pulled to start).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void l(boolean enabled);

    void g(boolean enabled);

    void h(float rate);

    void k(float rate);
}

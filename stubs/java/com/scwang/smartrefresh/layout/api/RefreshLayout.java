// Stand-in for SmartRefreshLayout 1.x RefreshLayout, written from this app's callers (the
// DefaultRefreshInitializer in util/extend/ApplicationConfig and the listeners in
// MoreAbsorptionFieldFragment). setEnableTranslationContent(enable) = the content moves with the
// pulled header and footer (the library sets this for header and footer apart);
// setHeaderTriggerRate / setFooterTriggerRate = share of the header/footer height that must be
// pulled to start. finishRefresh() ends a refresh, finishLoadMore() ends a load more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void setEnableLoadMoreWhenContentNotFull(boolean enabled);

    void setEnableTranslationContent(boolean enabled);

    void setHeaderTriggerRate(float rate);

    void setFooterTriggerRate(float rate);

    void finishRefresh();

    void finishLoadMore();
}

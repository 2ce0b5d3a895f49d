/*
 * Paged shop search response. DataBean pairs pageCount with a queryResult list of
 * SearchStoreItemBean rows, and getQueryResult returns that list itself, not a copy.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 搜索店铺：market/jxcMarketShops/searchShopsList
 */
public class SearchShopsListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pageCount;
        private List<SearchStoreItemBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<SearchStoreItemBean> getQueryResult() {
            return queryResult;
        }
    }
}

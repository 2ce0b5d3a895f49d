/*
 * Paged market listing response. DataBean pairs pageCount with a queryResult list of
 * NewMechanicalBean rows, and getQueryResult returns that list itself, not a copy.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 交易市场发布分页列表：market/jxcMarketRelease/front/findByPage 等
 */
public class SearchSourceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pageCount;
        private List<NewMechanicalBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<NewMechanicalBean> getQueryResult() {
            return queryResult;
        }
    }
}

/*
 * Holds one page of a paged site list; queryResult reuses the item type nested in
 * MoreAbsorptionFieldBean, so both responses share one item shape.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 消纳场分页列表：order/jxcSite/findByPageScreenList
 */
public class AbsorptionFieldBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Number of pages as reported by the server, used with queryResult for the current page.
         */
        private int pageCount;
        private List<MoreAbsorptionFieldBean.DataBean.MySiteListBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<MoreAbsorptionFieldBean.DataBean.MySiteListBean> getQueryResult() {
            return queryResult;
        }
    }
}

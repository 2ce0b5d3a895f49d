/*
 * Returns the id of a newly created order as a long under data.
 */
package com.tortelix.soillalaemployer.core.data.bean.activity;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

/**
 * 购买消纳券下单：order/jxcSite/addSiteOrder
 */
public class AddSiteOderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Primitive, so an absent id reads 0.
         */
        private long orderId;

        public long getOrderId() {
            return orderId;
        }
    }
}

/*
 * Wraps one page of sites as a list of PurchaseCouponsBean.DataBean.
 */
package com.tortelix.soillalaemployer.core.data.bean.activity;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;

import java.util.List;

/**
 * 更多消纳场分页列表：order/jxcSite/moreSiteList
 */
public class MoreAbsorptionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The entry type belongs to PurchaseCouponsBean, so any change to that class also changes
         * how this list is parsed.
         */
        private List<PurchaseCouponsBean.DataBean> queryResult;

        public List<PurchaseCouponsBean.DataBean> getQueryResult() {
            return queryResult;
        }
    }
}

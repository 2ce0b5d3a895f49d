/*
 * Holds one page of trade records: DataBean gives pageCount and rows of TradeRecordListBean, a
 * separate top-level type, so row fields are changed there and not here.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 交易明细分页列表：finance/jxcTradeTenantry/queryTenTradeRecord
 */
public class ExchangeDetailInfor extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pageCount;
        private List<TradeRecordListBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<TradeRecordListBean> getQueryResult() {
            return queryResult;
        }
    }
}

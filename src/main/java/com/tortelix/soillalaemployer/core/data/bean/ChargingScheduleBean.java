/*
 * Holds one page of recharge records: DataBean gives pageCount and queryResult, and each row holds
 * an amount, an int trade status and a trade time.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 充值记录分页列表：finance/unionBusiness/queryRechargeList
 */
public class ChargingScheduleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pageCount;
        private List<QueryResultBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {

            /**
             * amount is a String, so any arithmetic needs parsing first.
             */
            private String amount;
            /**
             * tradeStatus is a raw int code, 0 when absent, with no mapping in this class.
             */
            private int tradeStatus;
            private String tradeTime;

            public String getAmount() {
                return amount;
            }

            public int getTradeStatus() {
                return tradeStatus;
            }

            public String getTradeTime() {
                return tradeTime;
            }
        }
    }
}

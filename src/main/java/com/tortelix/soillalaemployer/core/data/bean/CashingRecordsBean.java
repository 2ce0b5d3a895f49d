/*
 * Holds one page of withdrawal records: DataBean gives pageCount and queryResult, and each row
 * holds the amount as preformatted text, an int review status, an int withdrawal type and a
 * display time string.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 提现记录分页列表：finance/jxcApplyWithdrawal/getWithdrawalHistory
 */
public class CashingRecordsBean extends BaseBean {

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
             * The amount is a String, so summing or comparing amounts needs parsing first.
             */
            private String withdrawApplyTotalStr;
            /**
             * examineStatus and withdrawType are raw int codes that read 0 when absent; no mapping
             * is given here.
             */
            private int examineStatus;
            private int withdrawType;
            private String exhibitionTime;

            public String getWithdrawApplyTotalStr() {
                return withdrawApplyTotalStr;
            }

            public int getExamineStatus() {
                return examineStatus;
            }

            public int getWithdrawType() {
                return withdrawType;
            }

            public String getExhibitionTime() {
                return exhibitionTime;
            }
        }
    }
}

/*
 * Models one page of project prepayment summaries. DataBean carries the page count and the rows,
 * and each row gives a project id and name, two amount strings, a creation time and a payment
 * method code. Callers walk getData().getQueryResult(), and a list the response leaves out stays
 * null rather than empty, so iteration needs a null check.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目预付款分页列表：finance/jxcProjectPrePayment/front/findByPage
 */
public class FreeZeBalanceListResult extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Page count as the response reports it; it is 0 when the key is absent.
         */
        private int pageCount;
        private List<QueryResultBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {

            private int projectId;
            private String projectName;
            private String preTotalAmountStr;
            private String prePaymentsAmountStr;
            private String createTime;
            /**
             * An integer code whose meanings are not defined in this class; an absent key also
             * reads as 0.
             */
            private int paymentMethod;

            public int getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getPreTotalAmountStr() {
                return preTotalAmountStr;
            }

            public String getPrePaymentsAmountStr() {
                return prePaymentsAmountStr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getPaymentMethod() {
                return paymentMethod;
            }
        }
    }
}

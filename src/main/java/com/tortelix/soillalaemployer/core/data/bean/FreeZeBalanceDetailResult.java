/*
 * Models one project's prepayment totals plus a paged list of frozen entries, one per vehicle.
 * DataBean holds the project-level amounts and a ListBean, and each ListBean row gives a vehicle
 * card number, a start time and an amount. No field has a setter, so values can only be written
 * reflectively, and any key the response leaves out stays null or 0.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目预付款冻结明细：finance/jxcProjectPrePaymentDetail/getProjectPrePaymentDetailById
 */
public class FreeZeBalanceDetailResult extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String projectName;
        /**
         * Amounts are kept as text, so any sum or comparison must parse them first and handle
         * null.
         */
        private String prePaymentTotalAmount;
        private String frozenAmount;
        private ListBean list;

        public String getProjectName() {
            return projectName;
        }

        public String getPrePaymentTotalAmount() {
            return prePaymentTotalAmount;
        }

        public String getFrozenAmount() {
            return frozenAmount;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private int pageCount;
            private List<QueryResultBean> queryResult;

            public int getPageCount() {
                return pageCount;
            }

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }

            public static class QueryResultBean {

                private String machineCardNo;
                private String startTime;
                private String factAmount;

                public String getMachineCardNo() {
                    return machineCardNo;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getFactAmount() {
                    return factAmount;
                }
            }
        }
    }
}

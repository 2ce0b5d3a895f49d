/*
 * Holds the parsed response listing a project's abnormal routes that still await payment. The
 * outer class adds one data object to what BaseBean carries, and that object holds the project id,
 * a total, a list of route ids and a list of per-route detail entries. Every member has only a
 * getter and no setter, so values get in only through reflective deserialization of the response.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 异常待支付：order/jxcProjectOrder/selectAbnormalRouteRecordList
 */
public class AbnormalPendingPaymentBean extends BaseBean {

    /**
     * Nothing in the class assigns this, so it stays null whenever deserialization sets no data,
     * and callers must check for that before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int projectId;
        /**
         * Kept as the text the server sent, so any sum or comparison needs parsing by the caller
         * first.
         */
        private String totalAmount;
        /**
         * A separate list of ids next to routeList, with the same long type as
         * RouteListBean.routeId.
         */
        private List<Long> routeIdList;
        private List<RouteListBean> routeList;

        public int getProjectId() {
            return projectId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<Long> getRouteIdList() {
            return routeIdList;
        }

        public List<RouteListBean> getRouteList() {
            return routeList;
        }

        /**
         * One entry of routeList; its fields keep the JSON values as received, and only this
         * class's getters expose them.
         */
        public static class RouteListBean {

            private long routeId;
            private String amount;
            /**
             * Unlike amount, this is a double, so the JSON value is read as a number, and an
             * absent value leaves 0.0.
             */
            private double thanksAmountStr;
            private String startTime;
            private String endTime;
            private String projectAddress;
            private String siteAddress;
            private String machineCardNo;
            private String thirdId;

            public long getRouteId() {
                return routeId;
            }

            public String getAmount() {
                return amount;
            }

            public double getThanksAmountStr() {
                return thanksAmountStr;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getProjectAddress() {
                return projectAddress;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getThirdId() {
                return thirdId;
            }
        }
    }
}

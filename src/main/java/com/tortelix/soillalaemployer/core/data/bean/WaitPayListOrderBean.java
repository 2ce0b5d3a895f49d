/*
 * Models one page of pending items: a page count and a list of entries. Each entry carries an item
 * type, three ids (project order, owner order and route), names, dates, a route count and amounts.
 * All access is through getters; there are no setters.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 待处理事项分页列表：order/jxcWaitHandleItems/selectTenantryWaitHandleList
 */
public class WaitPayListOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Primitive, so a response without a page count reads 0.
         */
        private int pageCount;
        private List<ListBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<ListBean> getQueryResult() {
            return queryResult;
        }

        public static class ListBean {

            /**
             * Entries of every itemType share this one class. The id fields are primitive longs,
             * so an id that is absent for an entry reads 0 rather than null, and 0 must not be
             * taken as a real id.
             */
            private int itemType;
            private long projectOrderId;
            private long ownerOrderId;
            private long routeId;
            private String projectName;
            private String machineCardNo;
            private String createTime;
            private String billStartDate;
            private String billEndDate;
            private int totalRoute;
            /**
             * Amounts are strings as sent, so they need parsing before any sum.
             */
            private String payAmountStr;
            private String thanksAmountStr;
            private int abnormalType;

            public int getItemType() {
                return itemType;
            }

            public long getProjectOrderId() {
                return projectOrderId;
            }

            public long getOwnerOrderId() {
                return ownerOrderId;
            }

            public long getRouteId() {
                return routeId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getBillStartDate() {
                return billStartDate;
            }

            public String getBillEndDate() {
                return billEndDate;
            }

            public int getTotalRoute() {
                return totalRoute;
            }

            public String getPayAmountStr() {
                return payAmountStr;
            }

            public String getThanksAmountStr() {
                return thanksAmountStr;
            }

            public int getAbnormalType() {
                return abnormalType;
            }
        }
    }
}

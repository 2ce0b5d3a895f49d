/*
 * Models a project's loading-record summary. DataBean carries totals and state codes, a list of
 * unpaid entries grouped per vehicle, and lists of normal and abnormal routes. Each NoPayListBean
 * row holds one vehicle's route count, route ids, amount and date range, while both route lists
 * share RouteListBean, a wrapper around queryResult rows. Counts, totals and lists are separate
 * fields, and nothing here keeps them consistent with each other.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目装车记录汇总：order/jxcProjectOrder/selectRouteRecord, order_center/tenantryAdmin/waitPay
 */
public class LoadCarRecordCurrentDay extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int projectId;
        private String projectName;
        /**
         * The elements are boxed Long values, so a null entry throws NullPointerException when it
         * is unboxed to long.
         */
        private List<Long> routeIdList;
        /**
         * Each count is a separate int from the response, and absent keys read as 0. Nothing
         * checks that totalRouteCount equals noPayRouteCount plus normalRouteCount plus
         * abnormalRouteCount, or any other sum.
         */
        private int totalRouteCount;
        /**
         * Money totals arrive as text, so parse them before doing arithmetic and expect null when
         * a value is absent.
         */
        private String totalPay;
        private String totalNoPay;
        private int noPayRouteCount;
        private int normalRouteCount;
        private int abnormalRouteCount;
        /**
         * payFlag, stopWorkState, orderState and accountMethod are int codes whose values are not
         * defined here; an absent key leaves 0.
         */
        private int payFlag;
        private int stopWorkState;
        private int orderState;
        private int accountMethod;
        private List<NoPayListBean> noPayList;
        /**
         * normalList and abnormalList have the same RouteListBean type, so code that reads one can
         * read the other; either is null when the response leaves it out.
         */
        private RouteListBean normalList;
        private RouteListBean abnormalList;

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public List<Long> getRouteIdList() {
            return routeIdList;
        }

        public int getTotalRouteCount() {
            return totalRouteCount;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public String getTotalNoPay() {
            return totalNoPay;
        }

        public int getNoPayRouteCount() {
            return noPayRouteCount;
        }

        public int getNormalRouteCount() {
            return normalRouteCount;
        }

        public int getAbnormalRouteCount() {
            return abnormalRouteCount;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public int getStopWorkState() {
            return stopWorkState;
        }

        public int getOrderState() {
            return orderState;
        }

        public int getAccountMethod() {
            return accountMethod;
        }

        public List<NoPayListBean> getNoPayList() {
            return noPayList;
        }

        public RouteListBean getNormalList() {
            return normalList;
        }

        public RouteListBean getAbnormalList() {
            return abnormalList;
        }

        public static class NoPayListBean {

            private int machineId;
            private int ownerId;
            private String machineCardNo;
            private String machineImg;
            private int routeCount;
            /**
             * Route ids for this vehicle only, kept apart from the project-wide routeIdList in
             * DataBean.
             */
            private List<Long> routeIdList;
            private String amount;
            private int state;
            private int abnormalType;
            /**
             * Start and end dates are kept as unparsed text.
             */
            private String startDate;
            private String endDate;

            public int getMachineId() {
                return machineId;
            }

            public int getOwnerId() {
                return ownerId;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getMachineImg() {
                return machineImg;
            }

            public int getRouteCount() {
                return routeCount;
            }

            public List<Long> getRouteIdList() {
                return routeIdList;
            }

            public String getAmount() {
                return amount;
            }

            public int getState() {
                return state;
            }

            public int getAbnormalType() {
                return abnormalType;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }
        }

        public static class RouteListBean {

            private List<QueryResultBean> queryResult;

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }
        }
    }
}

/*
 * Order statistics detail response. DataBean carries totalRoute and totalMoney plus two lists.
 * projectRouteList holds per-route rows. projectRoutePayList is a paged list of per-date rows,
 * each with a route count and paid and unpaid amounts. The row classes are QueryResultBean and
 * QueryResultBeanX, so each list's getQueryResult yields a different element type.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目订单统计明细：order/jxcProject/v2.2.3/private/tenantryOrderDetailStatistics
 */
public class TenantryOrderDetailStatisticsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalRoute;
        private String totalMoney;
        private ProjectRouteListBean projectRouteList;
        private ProjectRoutePayListBean projectRoutePayList;

        public int getTotalRoute() {
            return totalRoute;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public ProjectRouteListBean getProjectRouteList() {
            return projectRouteList;
        }

        public ProjectRoutePayListBean getProjectRoutePayList() {
            return projectRoutePayList;
        }

        public static class ProjectRouteListBean {

            /**
             * Unlike projectRoutePayList, this list has no pageCount beside it.
             */
            private List<QueryResultBean> queryResult;

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }

            public static class QueryResultBean {

                private String machineCardNo;
                private String startTime;
                private String endTime;
                private String factAmount;

                public String getMachineCardNo() {
                    return machineCardNo;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getFactAmount() {
                    return factAmount;
                }
            }
        }

        public static class ProjectRoutePayListBean {

            private int pageCount;
            private List<QueryResultBeanX> queryResult;

            public int getPageCount() {
                return pageCount;
            }

            public List<QueryResultBeanX> getQueryResult() {
                return queryResult;
            }

            public static class QueryResultBeanX {

                /**
                 * dateStr is text, so grouping or sorting by date works on the string form unless
                 * it is parsed.
                 */
                private String dateStr;
                private int routeNum;
                /**
                 * Paid and unpaid amounts are separate strings. A day total, e.g. "100.00" plus
                 * "20.50" giving 120.50, has to be computed after parsing both.
                 */
                private String paidAmount;
                private String noPayAmount;

                public String getDateStr() {
                    return dateStr;
                }

                public int getRouteNum() {
                    return routeNum;
                }

                public String getPaidAmount() {
                    return paidAmount;
                }

                public String getNoPayAmount() {
                    return noPayAmount;
                }
            }
        }
    }
}

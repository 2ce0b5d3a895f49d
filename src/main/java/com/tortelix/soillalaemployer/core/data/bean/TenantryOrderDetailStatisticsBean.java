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

            private List<QueryResultBean> queryResult;

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }

            public static class QueryResultBean {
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
            }
        }
    }
}

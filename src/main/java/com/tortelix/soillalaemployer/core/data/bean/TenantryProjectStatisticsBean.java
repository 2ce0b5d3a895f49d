/*
 * Paged project statistics response. DataBean pairs pageCount with QueryResultBean rows, and each
 * row sums one project's machines, normal and exception routes, and paid and unpaid amounts. Only
 * QueryResultBean implements Serializable. Being a static nested class, a single row can be
 * serialized without its enclosing DataBean.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目统计分页列表（单个项目会随 Intent 传给统计详情页）
 */
public class TenantryProjectStatisticsBean extends BaseBean {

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

        /**
         * Every field is a primitive or a String, both serializable. A field of a non-serializable
         * type would make serializing this row fail.
         */
        public static class QueryResultBean implements Serializable {

            private int id;
            private long projectOrderId;
            private String projectName;
            private int projectStatus;
            private int receivingOrderMachineNum;
            private int routeMachineNum;
            /**
             * normalRoute and exceptionRoute are separate counts. Their total, e.g. 8 plus 2
             * giving 10, is not stored here.
             */
            private int normalRoute;
            private int exceptionRoute;
            private String paidAmount;
            private String noPayAmount;

            public int getId() {
                return id;
            }

            public long getProjectOrderId() {
                return projectOrderId;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getProjectStatus() {
                return projectStatus;
            }

            public int getReceivingOrderMachineNum() {
                return receivingOrderMachineNum;
            }

            public int getRouteMachineNum() {
                return routeMachineNum;
            }

            public int getNormalRoute() {
                return normalRoute;
            }

            public int getExceptionRoute() {
                return exceptionRoute;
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

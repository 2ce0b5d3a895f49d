/*
 * Holds one page of project vehicles: DataBean gives pageCount and queryResult, and each row holds
 * a plate number, driver name and driver phone, all as Strings.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目车辆（司机）分页列表：order/jxcProject/selectMachineListByProjectId
 */
public class DriverInfor extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * pageCount reads 0 when omitted.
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

            /**
             * Every row field is a String, so a missing value reads as null rather than as empty
             * text.
             */
            private String machineCardNo;
            private String driverName;
            private String driverPhone;

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }
        }
    }
}

/*
 * Models the paid routes of one trade, grouped by vehicle: data is a list with one DataBean per
 * vehicle holding its plate, route count, amount and per-route details. Fields are read-only
 * through getters, and any reference field or list may be null.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 交易对应的已付趟次：finance/jxcTradeTenantry/getTradeTenantryPayRouteDetail（按车分组）
 */
public class TradePayRouteBean extends BaseBean {

    /**
     * A list at the top level, unlike the single data object of most sibling beans, so each
     * element is one vehicle group.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String machineCardNo;
        /**
         * routeNum is stored apart from the detail list, and nothing here ties it to that list's
         * size.
         */
        private int routeNum;
        private String amount;
        private List<ProjectStatisticRouteDetailVosBean> projectStatisticRouteDetailVos;

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public int getRouteNum() {
            return routeNum;
        }

        public String getAmount() {
            return amount;
        }

        public List<ProjectStatisticRouteDetailVosBean> getProjectStatisticRouteDetailVos() {
            return projectStatisticRouteDetailVos;
        }

        public static class ProjectStatisticRouteDetailVosBean {

            private long routeId;
            private String machineCardNo;
            private String projectName;
            private String siteName;
            private String siteType;
            private String startTime;
            private String endTime;
            private String price;
            private String amount;
            private String thanksAmount;
            /**
             * Boxed Integer here, whereas TrackListBean keeps abnormalType as an int: an absent
             * value is null in this class and 0 there.
             */
            private Integer abnormalType;

            public long getRouteId() {
                return routeId;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getSiteName() {
                return siteName;
            }

            public String getSiteType() {
                return siteType;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getPrice() {
                return price;
            }

            public String getAmount() {
                return amount;
            }

            public String getThanksAmount() {
                return thanksAmount;
            }

            public Integer getAbnormalType() {
                return abnormalType;
            }
        }
    }
}

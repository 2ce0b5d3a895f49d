/*
 * Models a page of vehicle route records: a data object carries the overall route count and
 * amount, the ids of all routes, and one ListBean per route with vehicle, project, site, times,
 * state and amounts. Only getters are exposed, so a parsed record can't be changed, and any
 * reference field may be null when the response lacks it.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 车辆趟次列表：order/jxcProjectOrder/selectRouteRecordList, order_center/tenantryAdmin/trackList
 */
public class TrackListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalRouteCount;
        /**
         * The amount is kept as text, exactly as sent; parse it before doing any arithmetic.
         */
        private String totalAmount;
        /**
         * These are boxed Long ids, unlike the primitive routeId of each entry; unboxing a null
         * element throws NullPointerException.
         */
        private List<Long> routeIdList;
        private List<ListBean> list;

        public int getTotalRouteCount() {
            return totalRouteCount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<Long> getRouteIdList() {
            return routeIdList;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private long routeId;
            private String machineCardNo;
            private String machineImg;
            private String ownerName;
            private String projectName;
            private String siteName;
            /**
             * Boxed Integer, so an absent value stays null, while the int fields below (state,
             * payState, abnormalType) read 0 when absent; assigning this getter's null result to
             * an int throws NullPointerException.
             */
            private Integer withOrWithoutSite;
            private String startTime;
            private String endTime;
            private int state;
            private int payState;
            private int abnormalType;
            private String factAmount;
            private String thanksAmountStr;

            public long getRouteId() {
                return routeId;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getMachineImg() {
                return machineImg;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getSiteName() {
                return siteName;
            }

            public Integer getWithOrWithoutSite() {
                return withOrWithoutSite;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getState() {
                return state;
            }

            public int getPayState() {
                return payState;
            }

            public int getAbnormalType() {
                return abnormalType;
            }

            public String getFactAmount() {
                return factAmount;
            }

            public String getThanksAmountStr() {
                return thanksAmountStr;
            }
        }
    }
}

/*
 * Today's route detail response. DataBean holds a route count, a price and a list of
 * JxcTodayRouteVosBean rows. Each row describes one route with its car, project, site, times,
 * prices, pay state and abnormal types.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 今日趟次明细：order/jxcMachineRoute/todayRouteDetail
 */
public class TodayRouteDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * routeCount is sent by the response, not derived from the list size, so the two may
         * differ.
         */
        private int routeCount;
        private String price;
        private List<JxcTodayRouteVosBean> jxcTodayRouteVos;

        public int getRouteCount() {
            return routeCount;
        }

        public String getPrice() {
            return price;
        }

        public List<JxcTodayRouteVosBean> getJxcTodayRouteVos() {
            return jxcTodayRouteVos;
        }

        public static class JxcTodayRouteVosBean {

            private long routeId;
            private String machineCardNo;
            private String projectName;
            private String siteName;
            private String siteType;
            private String startTime;
            private String endTime;
            /**
             * price, thanksAmount and consultPrice are all strings, so any total across them needs
             * each parsed first.
             */
            private String price;
            private String thanksAmount;
            private String consultPrice;
            /**
             * payState, abnormalType and abnormalTypeChild are strings here, while
             * RouteStatisticsDetailBean types abnormalType as Integer. Values moved between the
             * two need conversion, and a null or non-numeric string fails Integer.parseInt.
             */
            private String payState;
            private String abnormalType;
            private String abnormalTypeChild;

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

            public String getThanksAmount() {
                return thanksAmount;
            }

            public String getConsultPrice() {
                return consultPrice;
            }

            public String getPayState() {
                return payState;
            }

            public String getAbnormalType() {
                return abnormalType;
            }

            public String getAbnormalTypeChild() {
                return abnormalTypeChild;
            }
        }
    }
}

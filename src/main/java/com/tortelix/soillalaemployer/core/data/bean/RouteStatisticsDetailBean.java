/*
 * Models the route statistics detail response as a four-level tree. DataBean holds the totals and
 * a paged list. Each QueryResultBean is one project order, and each
 * ProjectStatisticRouteDetailVosBean is one route under that order. Every level is read through
 * getters. The select flags on the two lowest levels are the only fields with setters, so they are
 * the only state a caller can change after the object is filled.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目趟次统计明细：order/jxcProject/tenantryProjectStatisticDetail
 */
public class RouteStatisticsDetailBean extends BaseBean {

    /**
     * Stays null if the response carries no data, since nothing in this class assigns it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalRoute;
        /**
         * The money total is kept as text, so any arithmetic on it needs parsing first. totalRoute
         * is an int and reads as 0 when absent.
         */
        private String totalPrice;
        private ListDataBean listData;

        public int getTotalRoute() {
            return totalRoute;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public ListDataBean getListData() {
            return listData;
        }

        public static class ListDataBean {

            private int pageCount;
            /**
             * May be null when the response omits it, so iterating it needs a null check first.
             */
            private List<QueryResultBean> queryResult;

            public int getPageCount() {
                return pageCount;
            }

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }

            public static class QueryResultBean {

                private int projectId;
                private long tenantryOrderId;
                private String projectName;
                private String projectAddress;
                private String machineCardNo;
                private String amount;
                private int routeNum;
                /**
                 * Boxed Integer, unlike routeNum, so a missing value stays null instead of reading
                 * as 0. Unboxing a null here throws NullPointerException.
                 */
                private Integer stopStatus;
                /**
                 * Local selection flag changed through setSelect. Setting it on a project leaves
                 * the select flags of its routes untouched, because nothing here links the two.
                 */
                private boolean select;
                /**
                 * The getter returns this list itself, not a copy, so changes made through its
                 * result alter this bean.
                 */
                private List<ProjectStatisticRouteDetailVosBean> projectStatisticRouteDetailVos;

                public int getProjectId() {
                    return projectId;
                }

                public long getTenantryOrderId() {
                    return tenantryOrderId;
                }

                public String getProjectName() {
                    return projectName;
                }

                public String getProjectAddress() {
                    return projectAddress;
                }

                public String getMachineCardNo() {
                    return machineCardNo;
                }

                public String getAmount() {
                    return amount;
                }

                public int getRouteNum() {
                    return routeNum;
                }

                public Integer getStopStatus() {
                    return stopStatus;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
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
                    /**
                     * amount, price and thanksAmount are all text. Adding price "12.5" and
                     * thanksAmount "2" as strings gives "12.52", so each must be parsed to a
                     * number before summing, which gives 14.5.
                     */
                    private String amount;
                    private String price;
                    private String thanksAmount;
                    /**
                     * Both are boxed, so a missing value reads as null. Compare them with equals,
                     * or unbox only after a null check.
                     */
                    private Integer abnormalType;
                    private Integer abnormalStatus;
                    /**
                     * Per-route selection flag, independent of the parent project's select flag.
                     */
                    private boolean select;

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

                    public String getAmount() {
                        return amount;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getThanksAmount() {
                        return thanksAmount;
                    }

                    public Integer getAbnormalType() {
                        return abnormalType;
                    }

                    public Integer getAbnormalStatus() {
                        return abnormalStatus;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }
                }
            }
        }
    }
}

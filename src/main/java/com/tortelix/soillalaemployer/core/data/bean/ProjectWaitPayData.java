/*
 * Routes waiting for payment or already paid, grouped by car: getData gives the overall payMoney
 * and a table whose queryResult holds one group per car, each with its own list of ListBean
 * routes. This is the only bean in this set with writable state: both the group and each route
 * carry a select flag with a setter, so a screen can tick whole cars or single routes. The two
 * flags are independent fields, so keeping a group's flag in line with its routes is left to the
 * caller.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目待支付/已支付趟次：按车分组，每组含各趟次
 */
public class ProjectWaitPayData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String payMoney;
        private PageViewDatatableBean pageViewDatatable;

        public String getPayMoney() {
            return payMoney;
        }

        public PageViewDatatableBean getPageViewDatatable() {
            return pageViewDatatable;
        }

        public static class PageViewDatatableBean {

            private List<QueryResultBean> queryResult;

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }

            public static class QueryResultBean {

                private String machineCardNo;
                private String factAmount;
                /**
                 * routNum is a separate int from the source and is not derived from list.size(),
                 * so the two can differ when the data disagrees.
                 */
                private int routNum;
                /**
                 * Defaults to false and changes only through setSelect. Setting it does not touch
                 * the select flags of the routes in list.
                 */
                private boolean select;
                private List<ListBean> list;

                public String getMachineCardNo() {
                    return machineCardNo;
                }

                public String getFactAmount() {
                    return factAmount;
                }

                public int getRoutNum() {
                    return routNum;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {

                    private long routeId;
                    private String machineCardNo;
                    private String machineImg;
                    private String projectName;
                    private String siteName;
                    /**
                     * This is a boxed Integer, unlike the int fields, so it is null when absent.
                     * Unboxing a null into an int throws NullPointerException, so compare it with
                     * null first.
                     */
                    private Integer withOrWithoutSite;
                    private String startTime;
                    private String endTime;
                    private String factAmount;
                    /**
                     * The thank-you amount is kept as a ready string next to factAmount, and
                     * neither is parsed here.
                     */
                    private String thanksAmountStr;
                    private int abnormalType;
                    private int abnormalStatus;
                    /**
                     * Per-route selection, independent of the group flag above. It starts false
                     * unless set.
                     */
                    private boolean select;

                    public long getRouteId() {
                        return routeId;
                    }

                    public String getMachineCardNo() {
                        return machineCardNo;
                    }

                    public String getMachineImg() {
                        return machineImg;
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

                    public String getFactAmount() {
                        return factAmount;
                    }

                    public String getThanksAmountStr() {
                        return thanksAmountStr;
                    }

                    public int getAbnormalType() {
                        return abnormalType;
                    }

                    public int getAbnormalStatus() {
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

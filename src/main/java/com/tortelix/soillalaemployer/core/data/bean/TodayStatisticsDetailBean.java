/*
 * Models a three-level breakdown of routes inside a BaseBean response. The DataBean holds overall
 * totals and a list of per-machine entries. Each per-machine entry holds its own price, a route
 * count and a list of per-route entries, and each per-route entry describes one route's machine,
 * project, site, times, prices, payment state and abnormal classification. Data moves only through
 * setters and getters, with nothing computed here, so the totals and lists are exactly what was
 * set.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class TodayStatisticsDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, as are the two deeper classes, so each level can be built on its own without
     * an enclosing instance.
     */
    public static class DataBean {

        /**
         * Both totals are Strings set independently of the list. Nothing here sums the per-machine
         * prices or route counts into them, so any agreement between totals and list depends on
         * whoever sets them.
         */
        private String totalPrice;
        private String totalRoute;
        /**
         * Null until setJxcTodayRouteDetailVos is called. The getter returns the same reference
         * that was set, so iterating it without a null check throws NullPointerException when it
         * was never set.
         */
        private List<JxcTodayRouteDetailVosBean> jxcTodayRouteDetailVos;

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalRoute() {
            return totalRoute;
        }

        public void setTotalRoute(String totalRoute) {
            this.totalRoute = totalRoute;
        }

        public List<JxcTodayRouteDetailVosBean> getJxcTodayRouteDetailVos() {
            return jxcTodayRouteDetailVos;
        }

        public void setJxcTodayRouteDetailVos(List<JxcTodayRouteDetailVosBean> jxcTodayRouteDetailVos) {
            this.jxcTodayRouteDetailVos = jxcTodayRouteDetailVos;
        }

        /**
         * One entry identified by machineCarNo. It carries its own price and routeCount alongside
         * the jxcTodayRouteVos list of route entries.
         */
        public static class JxcTodayRouteDetailVosBean {

            private String machineCarNo;
            private String price;
            /**
             * Boxed Integer, so it is null when unset. Assigning getRouteCount() to an int unboxes
             * it and throws NullPointerException in that case.
             */
            private Integer routeCount;
            /**
             * Nothing ties routeCount to this list's size; both are stored as given. For example,
             * a routeCount of 3 with a two-element list is kept unchanged.
             */
            private List<JxcTodayRouteVosBean> jxcTodayRouteVos;

            public String getMachineCarNo() {
                return machineCarNo;
            }

            public void setMachineCarNo(String machineCarNo) {
                this.machineCarNo = machineCarNo;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public Integer getRouteCount() {
                return routeCount;
            }

            public void setRouteCount(Integer routeCount) {
                this.routeCount = routeCount;
            }

            public List<JxcTodayRouteVosBean> getJxcTodayRouteVos() {
                return jxcTodayRouteVos;
            }

            public void setJxcTodayRouteVos(List<JxcTodayRouteVosBean> jxcTodayRouteVos) {
                this.jxcTodayRouteVos = jxcTodayRouteVos;
            }

            /**
             * Describes a single route entry. It holds the machine fields, the project and site
             * fields, start and end times as text, the price fields, payState, and the abnormal
             * type pair.
             */
            public static class JxcTodayRouteVosBean {

                /**
                 * abnormalTypeChild is a separate String beside abnormalType. This class does not
                 * check that one is set whenever the other is.
                 */
                private String abnormalType;
                private String abnormalTypeChild;
                /**
                 * price, consultPrice and thanksAmount are all Strings, so this class does no
                 * arithmetic on them and does not compare them with each other.
                 */
                private String consultPrice;
                /**
                 * This level names the field machineCardNo while the per-machine level uses
                 * machineCarNo. They are distinct fields with distinct accessors, so code copying
                 * between levels must call the matching pair.
                 */
                private String machineCardNo;
                /**
                 * machineId, projectId and routeId are boxed and null when unset. routeId is a
                 * Long while the other two are Integer, and unboxing any null one throws
                 * NullPointerException.
                 */
                private Integer machineId;
                private String payState;
                private String price;
                private String projectAddress;
                private Integer projectId;
                private String projectName;
                private Long routeId;
                private String siteAddress;
                private String siteName;
                private String siteType;
                /**
                 * Times are plain Strings with no parsing here. Their format is whatever was set,
                 * and startTime is not checked to come before endTime.
                 */
                private String startTime;
                private String endTime;
                private String thanksAmount;

                public String getAbnormalType() {
                    return abnormalType;
                }

                public void setAbnormalType(String abnormalType) {
                    this.abnormalType = abnormalType;
                }

                public String getAbnormalTypeChild() {
                    return abnormalTypeChild;
                }

                public void setAbnormalTypeChild(String abnormalTypeChild) {
                    this.abnormalTypeChild = abnormalTypeChild;
                }

                public String getConsultPrice() {
                    return consultPrice;
                }

                public void setConsultPrice(String consultPrice) {
                    this.consultPrice = consultPrice;
                }

                public String getMachineCardNo() {
                    return machineCardNo;
                }

                public void setMachineCardNo(String machineCardNo) {
                    this.machineCardNo = machineCardNo;
                }

                public Integer getMachineId() {
                    return machineId;
                }

                public void setMachineId(Integer machineId) {
                    this.machineId = machineId;
                }

                public String getPayState() {
                    return payState;
                }

                public void setPayState(String payState) {
                    this.payState = payState;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getProjectAddress() {
                    return projectAddress;
                }

                public void setProjectAddress(String projectAddress) {
                    this.projectAddress = projectAddress;
                }

                public Integer getProjectId() {
                    return projectId;
                }

                public void setProjectId(Integer projectId) {
                    this.projectId = projectId;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public Long getRouteId() {
                    return routeId;
                }

                public void setRouteId(Long routeId) {
                    this.routeId = routeId;
                }

                public String getSiteAddress() {
                    return siteAddress;
                }

                public void setSiteAddress(String siteAddress) {
                    this.siteAddress = siteAddress;
                }

                public String getSiteName() {
                    return siteName;
                }

                public void setSiteName(String siteName) {
                    this.siteName = siteName;
                }

                public String getSiteType() {
                    return siteType;
                }

                public void setSiteType(String siteType) {
                    this.siteType = siteType;
                }

                public String getThanksAmount() {
                    return thanksAmount;
                }

                public void setThanksAmount(String thanksAmount) {
                    this.thanksAmount = thanksAmount;
                }

                /**
                 * These accessors come after thanksAmount's but read and write the startTime and
                 * endTime fields declared with the others.
                 */
                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }
            }
        }
    }
}

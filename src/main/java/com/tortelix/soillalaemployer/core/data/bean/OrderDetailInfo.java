/*
 * Models an order's full detail response. DataBean carries the order header: identifiers, project
 * location and contacts, state and flag codes, schedule strings, route and machine counts, and
 * amount strings. It also nests one ProjectOrderListVoBean summary, which holds SiteDetailBean
 * rows, and a separate siteList of SiteListBean rows. DataBean and every nested class implement
 * Serializable, so the whole detail graph can be written together. Several values, such as order
 * state, stop-work state, machine estimates and site type fields, appear at more than one level
 * and are stored separately, with nothing here keeping them in step.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情（详情会随 Intent 传给修改备注页，所以可序列化）
 */
public class OrderDetailInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding,
     * removing or retyping a field here or in any nested class changes it, and an instance
     * serialized before the change fails to read with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * id is a long while projectId is an int, so narrowing id to an int would lose any value
         * above 2147483647.
         */
        private long id;
        private int projectId;
        private String projectName;
        private String projectAddress;
        /**
         * The coordinates are text, so parse them before use; a null or non-numeric value makes
         * the parse throw.
         */
        private String projectLat;
        private String projectLng;
        private String projectEndDate;
        private String projectLeader;
        private String leaderPhone;
        /**
         * cityCode is an int, so any leading zero in a code is not kept.
         */
        private int cityCode;
        /**
         * orderType is a String here, while MachineInfor stores its orderType as an int, so
         * compare this one as text.
         */
        private String orderType;
        /**
         * orderState, orderFlag, accountMethod, capacity, earthType and withOrWithoutSite are int
         * codes whose values are not defined here, and 0 is what an absent key leaves behind.
         */
        private int orderState;
        private int orderFlag;
        private int accountMethod;
        private int capacity;
        private int earthType;
        private int withOrWithoutSite;
        /**
         * All dates and clock times are kept as unparsed strings, so ordering them or computing a
         * duration needs parsing first.
         */
        private String createTime;
        private String startDate;
        private String endDate;
        private String workStartClock;
        private String workEndClock;
        private String firstWorkStartTime;
        private String firstWorkEndTime;
        /**
         * stopWorkState is stored again in ProjectOrderListVoBean, and the two copies are
         * independent fields.
         */
        private int stopWorkState;
        private String stopWorkStart;
        private String stopWorkEnd;
        private int continueCarFlag;
        private int scoreFlag;
        private String tenManagerName;
        private String tenManagerPhone;
        /**
         * Estimates and route counts are filled independently. Nothing here checks that
         * abnormalRouteUnpaidCount stays within abnormalRouteCount, or that the route counts add
         * up to any total.
         */
        private int estimateMachineCount;
        private int estimateTransportTimes;
        private int acceptedOwnerOrderCount;
        private int applySurchargeNum;
        private int normalRouteCount;
        private int abnormalRouteCount;
        private int abnormalRouteUnpaidCount;
        private int noPayRouteCount;
        /**
         * Amounts arrive as strings, so parse them before arithmetic and expect null when they are
         * absent.
         */
        private String defaultAmountStr;
        private String thanksAmountStr;
        /**
         * A single summary object, not a list; it is null when the response leaves it out, so
         * reads that chain through getProjectOrderListVo() need a null check.
         */
        private ProjectOrderListVoBean projectOrderListVo;
        /**
         * A site list separate from projectOrderListVo.siteInfoVoList and of a different type that
         * carries id and refId; nothing in this code links the two lists.
         */
        private List<SiteListBean> siteList;

        public long getId() {
            return id;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getProjectLat() {
            return projectLat;
        }

        public String getProjectLng() {
            return projectLng;
        }

        public String getProjectEndDate() {
            return projectEndDate;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public String getLeaderPhone() {
            return leaderPhone;
        }

        public int getCityCode() {
            return cityCode;
        }

        public String getOrderType() {
            return orderType;
        }

        public int getOrderState() {
            return orderState;
        }

        public int getOrderFlag() {
            return orderFlag;
        }

        public int getAccountMethod() {
            return accountMethod;
        }

        public int getCapacity() {
            return capacity;
        }

        public int getEarthType() {
            return earthType;
        }

        public int getWithOrWithoutSite() {
            return withOrWithoutSite;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getWorkStartClock() {
            return workStartClock;
        }

        public String getWorkEndClock() {
            return workEndClock;
        }

        public String getFirstWorkStartTime() {
            return firstWorkStartTime;
        }

        public String getFirstWorkEndTime() {
            return firstWorkEndTime;
        }

        public int getStopWorkState() {
            return stopWorkState;
        }

        public String getStopWorkStart() {
            return stopWorkStart;
        }

        public String getStopWorkEnd() {
            return stopWorkEnd;
        }

        public int getContinueCarFlag() {
            return continueCarFlag;
        }

        public int getScoreFlag() {
            return scoreFlag;
        }

        public String getTenManagerName() {
            return tenManagerName;
        }

        public String getTenManagerPhone() {
            return tenManagerPhone;
        }

        public int getEstimateMachineCount() {
            return estimateMachineCount;
        }

        public int getEstimateTransportTimes() {
            return estimateTransportTimes;
        }

        public int getAcceptedOwnerOrderCount() {
            return acceptedOwnerOrderCount;
        }

        public int getApplySurchargeNum() {
            return applySurchargeNum;
        }

        public int getNormalRouteCount() {
            return normalRouteCount;
        }

        public int getAbnormalRouteCount() {
            return abnormalRouteCount;
        }

        public int getAbnormalRouteUnpaidCount() {
            return abnormalRouteUnpaidCount;
        }

        public int getNoPayRouteCount() {
            return noPayRouteCount;
        }

        public String getDefaultAmountStr() {
            return defaultAmountStr;
        }

        public String getThanksAmountStr() {
            return thanksAmountStr;
        }

        public ProjectOrderListVoBean getProjectOrderListVo() {
            return projectOrderListVo;
        }

        public List<SiteListBean> getSiteList() {
            return siteList;
        }

        /**
         * The order summary nested inside DataBean. Several of its fields repeat fields of
         * DataBean but are stored apart, so the two copies can differ.
         */
        public static class ProjectOrderListVoBean implements Serializable {

            private long orderId;
            private String siteName;
            private int orderState;
            private int payFlag;
            private int stopWorkState;
            /**
             * totalMoney is text, unlike SiteDetailBean.orderPrice, which is a double.
             */
            private String totalMoney;
            /**
             * The order estimate, the project-wide estimate and the received and total machine
             * counts are kept apart, and nothing checks receivedMachineCount against
             * totalMachineCount.
             */
            private int estimateMachineCount;
            private int estimateTransportTimes;
            private int projectEstimateMachineCount;
            private int receivedMachineCount;
            private int totalMachineCount;
            /**
             * SiteDetailBean must stay Serializable, because this list is written along with its
             * owner.
             */
            private List<SiteDetailBean> siteInfoVoList;

            public long getOrderId() {
                return orderId;
            }

            public String getSiteName() {
                return siteName;
            }

            public int getOrderState() {
                return orderState;
            }

            public int getPayFlag() {
                return payFlag;
            }

            public int getStopWorkState() {
                return stopWorkState;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public int getEstimateMachineCount() {
                return estimateMachineCount;
            }

            public int getEstimateTransportTimes() {
                return estimateTransportTimes;
            }

            public int getProjectEstimateMachineCount() {
                return projectEstimateMachineCount;
            }

            public int getReceivedMachineCount() {
                return receivedMachineCount;
            }

            public int getTotalMachineCount() {
                return totalMachineCount;
            }

            public List<SiteDetailBean> getSiteInfoVoList() {
                return siteInfoVoList;
            }

            /**
             * Per-site detail with setters, so callers can build or edit a site in code. siteId,
             * capacity, couponCount, isMudMouth and orderPrice have setters but no getters, so
             * they cannot be read back through this class.
             */
            public static class SiteDetailBean implements Serializable {

                private int siteId;
                private String siteName;
                private String siteAddress;
                private String siteLat;
                private String siteLng;
                private String siteNote;
                private int withOrWithoutSite;
                private int earthType;
                /**
                 * pricingMode is an int code whose values are not defined here; estimateMiles,
                 * estimatePrice and fixedPrice stay strings whatever the mode.
                 */
                private int pricingMode;
                private String estimateMiles;
                private String estimatePrice;
                private String fixedPrice;
                private int estimateMachineCount;
                private int capacity;
                private int couponCount;
                /**
                 * isMudMouth is an int flag, not a boolean.
                 */
                private int isMudMouth;
                /**
                 * orderPrice is a double, unlike the string prices above. Binary floating point
                 * can't hold many decimal amounts exactly (0.1 + 0.2 gives 0.30000000000000004),
                 * so round before display or comparison.
                 */
                private double orderPrice;

                public void setSiteId(int siteId) {
                    this.siteId = siteId;
                }

                public String getSiteName() {
                    return siteName;
                }

                public void setSiteName(String siteName) {
                    this.siteName = siteName;
                }

                public String getSiteAddress() {
                    return siteAddress;
                }

                public void setSiteAddress(String siteAddress) {
                    this.siteAddress = siteAddress;
                }

                public String getSiteLat() {
                    return siteLat;
                }

                public void setSiteLat(String siteLat) {
                    this.siteLat = siteLat;
                }

                public String getSiteLng() {
                    return siteLng;
                }

                public void setSiteLng(String siteLng) {
                    this.siteLng = siteLng;
                }

                public String getSiteNote() {
                    return siteNote;
                }

                public void setSiteNote(String siteNote) {
                    this.siteNote = siteNote;
                }

                public int getWithOrWithoutSite() {
                    return withOrWithoutSite;
                }

                public void setWithOrWithoutSite(int withOrWithoutSite) {
                    this.withOrWithoutSite = withOrWithoutSite;
                }

                public int getEarthType() {
                    return earthType;
                }

                public void setEarthType(int earthType) {
                    this.earthType = earthType;
                }

                public int getPricingMode() {
                    return pricingMode;
                }

                public void setPricingMode(int pricingMode) {
                    this.pricingMode = pricingMode;
                }

                public String getEstimateMiles() {
                    return estimateMiles;
                }

                public void setEstimateMiles(String estimateMiles) {
                    this.estimateMiles = estimateMiles;
                }

                public String getEstimatePrice() {
                    return estimatePrice;
                }

                public void setEstimatePrice(String estimatePrice) {
                    this.estimatePrice = estimatePrice;
                }

                public String getFixedPrice() {
                    return fixedPrice;
                }

                public void setFixedPrice(String fixedPrice) {
                    this.fixedPrice = fixedPrice;
                }

                public int getEstimateMachineCount() {
                    return estimateMachineCount;
                }

                public void setEstimateMachineCount(int estimateMachineCount) {
                    this.estimateMachineCount = estimateMachineCount;
                }

                public void setCapacity(int capacity) {
                    this.capacity = capacity;
                }

                public void setCouponCount(int couponCount) {
                    this.couponCount = couponCount;
                }

                public void setIsMudMouth(int isMudMouth) {
                    this.isMudMouth = isMudMouth;
                }

                public void setOrderPrice(double orderPrice) {
                    this.orderPrice = orderPrice;
                }
            }
        }

        /**
         * A read-only site row from the response. It shares many field names with SiteDetailBean
         * but adds id and refId and has no setters. Because it is a separate type, converting
         * between the two means copying field by field.
         */
        public static class SiteListBean implements Serializable {

            private int id;
            private int refId;
            private String siteName;
            private String siteAddress;
            private String siteLat;
            private String siteLng;
            private String siteNote;
            private int withOrWithoutSite;
            private int pricingMode;
            /**
             * The estimates and fixedPrice arrive as text and need parsing before use.
             */
            private String estimateMiles;
            private String estimatePrice;
            private String fixedPrice;

            public int getId() {
                return id;
            }

            public int getRefId() {
                return refId;
            }

            public String getSiteName() {
                return siteName;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public String getSiteLat() {
                return siteLat;
            }

            public String getSiteLng() {
                return siteLng;
            }

            public String getSiteNote() {
                return siteNote;
            }

            public int getWithOrWithoutSite() {
                return withOrWithoutSite;
            }

            public int getPricingMode() {
                return pricingMode;
            }

            public String getEstimateMiles() {
                return estimateMiles;
            }

            public String getEstimatePrice() {
                return estimatePrice;
            }

            public String getFixedPrice() {
                return fixedPrice;
            }
        }
    }
}

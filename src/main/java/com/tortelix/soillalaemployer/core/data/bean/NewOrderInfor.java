/*
 * Holds a paged list of orders as plain beans with no logic of their own. The outer object carries
 * one DataBean, which holds paging counters and a list of QueryResultBean rows, and each row may
 * hold a list of SiteInfoVoListBean entries. Values go into fields through setters and come back
 * out through getters, with no checks, copies or derived values, so whatever fills them decides
 * every value, including null. The two innermost types are Serializable, so an order row and its
 * site list can be serialized as a whole when the list itself is serializable.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data field; everything else comes from BaseBean.
 */
public class NewOrderInfor extends BaseBean {

    /**
     * Null until setData is called, and getData returns this same reference, so callers must check
     * for null before reading the paging fields or the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be instantiated on its own without an enclosing NewOrderInfor. It
     * does not implement Serializable, unlike the two types nested inside it.
     */
    public static class DataBean {

        /**
         * The four paging counters are boxed Integers that stay null when unset. None is computed
         * from the others or from the size of queryResult. For example, rowCount 25 with pageSize
         * 10 does not make pageCount 3 here unless setPageCount is called with 3.
         */
        private Integer pageNo;
        private Integer pageSize;
        private Integer pageCount;
        private Integer rowCount;
        /**
         * Holds the list exactly as passed to setQueryResult, with no copy made. Adding to or
         * removing from the list returned by getQueryResult therefore changes this bean's content.
         */
        private List<QueryResultBean> queryResult;

        public Integer getPageNo() {
            return pageNo;
        }

        public void setPageNo(Integer pageNo) {
            this.pageNo = pageNo;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public Integer getRowCount() {
            return rowCount;
        }

        public void setRowCount(Integer rowCount) {
            this.rowCount = rowCount;
        }

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public void setQueryResult(List<QueryResultBean> queryResult) {
            this.queryResult = queryResult;
        }

        /**
         * One order row. Serializing it also writes siteInfoVoList and each SiteInfoVoListBean in
         * that list. No serialVersionUID is declared, so the JVM derives one from the class shape,
         * and adding, removing or retyping a field makes earlier serialized copies fail to read
         * back.
         */
        public static class QueryResultBean implements Serializable {

            /**
             * The only primitive in this type. It reads 0 when never set, so an absent id and id 0
             * look the same, while the Integer fields below read null when absent. As a long it
             * holds ids past the int limit, such as 3000000000.
             */
            private long orderId;
            private String projectName;
            /**
             * Counts like this are boxed. Unboxing a null one, as in int n =
             * getEstimateTransportTimes(), throws a NullPointerException, so check for null before
             * arithmetic such as estimated minus completed trips.
             */
            private Integer estimateTransportTimes;
            private Integer completeTransportTimes;
            private Integer receivedMachineCount;
            private Integer todayMachineCount;
            private Integer totalMachineCount;
            private Integer orderState;
            private Integer payFlag;
            /**
             * Amounts here and in totalMoney are Strings, so callers must parse them before
             * comparing or adding. A blank or non-numeric value makes a parse such as new
             * BigDecimal(payAmount) throw NumberFormatException.
             */
            private String payAmount;
            private Integer stopWorkState;
            private Integer accountMethod;
            private Integer estimateMachineCount;
            private String orderType;
            private String tabFlag;
            private String startDate;
            private String endDate;
            /**
             * These paging fields belong to each row and are independent of DataBean's pageNo and
             * pageSize; setting one never touches the other.
             */
            private Integer pageNo;
            private Integer pageSize;
            private Integer todayCompleteTransportTimes;
            private String siteName;
            /**
             * Integer here, while SiteInfoVoListBean keeps its own capacity and earthType as
             * Strings, so moving a value between the two types needs a conversion.
             */
            private Integer capacity;
            private Integer earthType;
            private Integer normalRouteCount;//正常运输路线未支付
            private String totalMoney;
            /**
             * Stored as given, and the same holds for every coded flag in this row. The setter
             * accepts codes outside the listed ones and accepts null, so any branch on these
             * values needs a default case.
             */
            private Integer continueCarFlag;// 继续拉车 0：不能继续拉车    1.能继续拉车 2.走订单确定流程 3：已结束待确认
            private Integer reservationMachineCount;//预约车/次数
            private Integer orderConfirmStatus;//订单确认状态  0:未发起确认  1:业主确认中
            private Integer reserveFlag;//是否为预算    0:否  1:是
            private Integer orderFlag;//订单标志位 0：可用  1：等待支付中禁用  2：订单结束
            private Integer withOrWithoutSite;//订单拉土类型  0  带土   1：拉土  2 拉土
            /**
             * A String, while normalRouteCount is an Integer, so it must be parsed before any
             * numeric comparison with that field.
             */
            private String abnormalRouteUnpaidCount;//异常路线未支付趟次
            private Integer noPayRouteCount;//是否还有未支付路线 0.全部支付完成 1.有线路未支付
            private String projectId;
            /**
             * Kept by reference, like queryResult. For this row's serialized form to be written,
             * the list object passed to setSiteInfoVoList must itself be serializable, as
             * ArrayList is.
             */
            private List<SiteInfoVoListBean> siteInfoVoList;

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getAbnormalRouteUnpaidCount() {
                return abnormalRouteUnpaidCount;
            }

            public void setAbnormalRouteUnpaidCount(String abnormalRouteUnpaidCount) {
                this.abnormalRouteUnpaidCount = abnormalRouteUnpaidCount;
            }

            public Integer getWithOrWithoutSite() {
                return withOrWithoutSite;
            }

            public void setWithOrWithoutSite(Integer withOrWithoutSite) {
                this.withOrWithoutSite = withOrWithoutSite;
            }

            public Integer getReserveFlag() {
                return reserveFlag;
            }

            public void setReserveFlag(Integer reserveFlag) {
                this.reserveFlag = reserveFlag;
            }

            public Integer getOrderConfirmStatus() {
                return orderConfirmStatus;
            }

            public void setOrderConfirmStatus(Integer orderConfirmStatus) {
                this.orderConfirmStatus = orderConfirmStatus;
            }

            public Integer getReservationMachineCount() {
                return reservationMachineCount;
            }

            public void setReservationMachineCount(Integer reservationMachineCount) {
                this.reservationMachineCount = reservationMachineCount;
            }

            public Integer getContinueCarFlag() {
                return continueCarFlag;
            }

            public void setContinueCarFlag(Integer continueCarFlag) {
                this.continueCarFlag = continueCarFlag;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public Integer getNormalRouteCount() {
                return normalRouteCount;
            }

            public void setNormalRouteCount(Integer normalRouteCount) {
                this.normalRouteCount = normalRouteCount;
            }

            public Integer getEarthType() {
                return earthType;
            }

            public void setEarthType(Integer earthType) {
                this.earthType = earthType;
            }

            public Integer getCapacity() {
                return capacity;
            }

            public void setCapacity(Integer capacity) {
                this.capacity = capacity;
            }

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public Integer getTodayCompleteTransportTimes() {
                return todayCompleteTransportTimes;
            }

            public void setTodayCompleteTransportTimes(Integer todayCompleteTransportTimes) {
                this.todayCompleteTransportTimes = todayCompleteTransportTimes;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public Integer getPageNo() {
                return pageNo;
            }

            public void setPageNo(Integer pageNo) {
                this.pageNo = pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public void setPageSize(Integer pageSize) {
                this.pageSize = pageSize;
            }

            public String getTabFlag() {
                return tabFlag;
            }

            public void setTabFlag(String tabFlag) {
                this.tabFlag = tabFlag;
            }

            public long getOrderId() {
                return orderId;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public Integer getEstimateTransportTimes() {
                return estimateTransportTimes;
            }

            public void setEstimateTransportTimes(Integer estimateTransportTimes) {
                this.estimateTransportTimes = estimateTransportTimes;
            }

            public Integer getCompleteTransportTimes() {
                return completeTransportTimes;
            }

            public void setCompleteTransportTimes(Integer completeTransportTimes) {
                this.completeTransportTimes = completeTransportTimes;
            }

            public Integer getAccountMethod() {
                return accountMethod;
            }

            public void setAccountMethod(Integer accountMethod) {
                this.accountMethod = accountMethod;
            }

            public Integer getEstimateMachineCount() {
                return estimateMachineCount;
            }

            public void setEstimateMachineCount(Integer estimateMachineCount) {
                this.estimateMachineCount = estimateMachineCount;
            }

            public Integer getReceivedMachineCount() {
                return receivedMachineCount;
            }

            public void setReceivedMachineCount(Integer receivedMachineCount) {
                this.receivedMachineCount = receivedMachineCount;
            }

            public Integer getTodayMachineCount() {
                return todayMachineCount;
            }

            public void setTodayMachineCount(Integer todayMachineCount) {
                this.todayMachineCount = todayMachineCount;
            }

            public Integer getTotalMachineCount() {
                return totalMachineCount;
            }

            public void setTotalMachineCount(Integer totalMachineCount) {
                this.totalMachineCount = totalMachineCount;
            }

            public Integer getOrderState() {
                return orderState;
            }

            public void setOrderState(Integer orderState) {
                this.orderState = orderState;
            }

            public Integer getPayFlag() {
                return payFlag;
            }

            public void setPayFlag(Integer payFlag) {
                this.payFlag = payFlag;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public Integer getNoPayRouteCount() {
                return noPayRouteCount;
            }

            public void setNoPayRouteCount(Integer noPayRouteCount) {
                this.noPayRouteCount = noPayRouteCount;
            }

            public Integer getStopWorkState() {
                return stopWorkState;
            }

            public void setStopWorkState(Integer stopWorkState) {
                this.stopWorkState = stopWorkState;
            }

            public Integer getOrderFlag() {
                return orderFlag;
            }

            public void setOrderFlag(Integer orderFlag) {
                this.orderFlag = orderFlag;
            }

            public List<SiteInfoVoListBean> getSiteInfoVoList() {
                return siteInfoVoList;
            }

            public void setSiteInfoVoList(List<SiteInfoVoListBean> siteInfoVoList) {
                this.siteInfoVoList = siteInfoVoList;
            }

            /**
             * One site entry attached to an order row. Like its parent it is Serializable with no
             * declared serialVersionUID, so its field layout is part of the serialized form.
             */
            public static class SiteInfoVoListBean implements Serializable {
                /**
                 * capacity, couponCount and earthType hold numeric-looking values as Strings. The
                 * setters accept any text, so parsing before arithmetic must allow for null or
                 * non-numeric content.
                 */
                private String capacity;
                private String couponCount;
                private String earthType;
                private String estimateMiles;//从工地到消纳场距离
                private String estimatePrice;//预估每吨单价
                private String fixedPrice;//一口价单价
                private Integer id;
                private Integer isMudMouth;//是否是晾晒场  0：否 1：是
                private Integer isShow;//1：选中要展示 0：未选中，不展示
                /**
                 * Unlike estimatePrice and fixedPrice, which are Strings, this is a primitive
                 * double. It reads 0.0 when never set, so an unset price and a zero price look the
                 * same.
                 */
                private double orderPrice;
                /**
                 * Nothing here ties this code to the price fields. Each price field is set on its
                 * own, so any of them may be null whatever mode is stored.
                 */
                private Integer pricingMode;//定价模式 见siteinfo  0 按预估单价  1 按实际单价  2 一口价   3 订单价（不带土
                private String siteAddress;//消纳场地址
                private Integer siteId;//消纳场id
                private String siteName;//消纳场名称
                private Integer withOrWithoutSite;//订单拉土类型  0  带土   1：拉土  2 拉土

                public Integer getIsShow() {
                    return isShow;
                }

                public void setIsShow(Integer isShow) {
                    this.isShow = isShow;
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

                public Integer getPricingMode() {
                    return pricingMode;
                }

                public void setPricingMode(Integer pricingMode) {
                    this.pricingMode = pricingMode;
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

                public Integer getSiteId() {
                    return siteId;
                }

                public void setSiteId(Integer siteId) {
                    this.siteId = siteId;
                }

                public Integer getWithOrWithoutSite() {
                    return withOrWithoutSite;
                }

                public void setWithOrWithoutSite(Integer withOrWithoutSite) {
                    this.withOrWithoutSite = withOrWithoutSite;
                }

                public Integer getIsMudMouth() {
                    return isMudMouth;
                }

                public void setIsMudMouth(Integer isMudMouth) {
                    this.isMudMouth = isMudMouth;
                }

                public double getOrderPrice() {
                    return orderPrice;
                }

                public void setOrderPrice(double orderPrice) {
                    this.orderPrice = orderPrice;
                }

                public String getEarthType() {
                    return earthType;
                }

                public void setEarthType(String earthType) {
                    this.earthType = earthType;
                }

                public Integer getId() {
                    return id;
                }

                /**
                 * Boxed, so an unset id reads null rather than 0, unlike orderPrice.
                 */
                public void setId(Integer id) {
                    this.id = id;
                }

                public String getCapacity() {
                    return capacity;
                }

                public void setCapacity(String capacity) {
                    this.capacity = capacity;
                }

                public String getCouponCount() {
                    return couponCount;
                }

                public void setCouponCount(String couponCount) {
                    this.couponCount = couponCount;
                }
            }
        }
    }
}

/*
 * Holds a route-detail listing with two levels of grouping. DataBean carries overall totals, a
 * list of route ids and a list of ListBean groups, and each group carries its own totals and a
 * list of DataListBean route rows. All classes are plain holders with getters and setters and no
 * logic. The totals at each level are stored as given, and nothing here recomputes them from the
 * rows below. Groups and rows each have their own selection flag, and no code links the two
 * levels, so a caller that changes one must update the other itself.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class LoadRouteDetailBean extends BaseBean{

    /**
     * Null until setData is called, so readers must check it before reaching the totals or the
     * lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The overall amount is text while the route count is an int. When unset, the count reads
         * 0 but the amount reads null.
         */
        private String totalAmount;
        private int totalRouteCount;
        /**
         * Route ids are boxed Longs, matching the long routeId on each DataListBean.
         * routeIdList.contains(row.getRouteId()) boxes the long to a Long and can match. An int
         * key would box to an Integer, which never equals a Long element.
         */
        private List<Long> routeIdList;
        /**
         * Null until setList is called. The getter returns the stored list, so edits made through
         * it change this bean.
         */
        private List<ListBean> list;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getTotalRouteCount() {
            return totalRouteCount;
        }

        public void setTotalRouteCount(int totalRouteCount) {
            this.totalRouteCount = totalRouteCount;
        }

        public List<Long> getRouteIdList() {
            return routeIdList;
        }

        public void setRouteIdList(List<Long> routeIdList) {
            this.routeIdList = routeIdList;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One group of route rows with its own date, machine card number and totals. totalAmount
         * and totalRouteCount are stored values, not computed from dataList, so they stay
         * consistent with the rows only if the caller updates both.
         */
        public static class ListBean {
            /**
             * arrowStatus and status are plain ints with no constants defined in this class. Both
             * read 0 when never set.
             */
            private int arrowStatus;
            private String routeDate;
            private String machineCardNo;
            private String totalAmount;
            /**
             * Group-level selection flag, false by default. It is independent of the isSelect flag
             * on each row in dataList.
             */
            private boolean select;
            private int status;
            private int totalRouteCount;

            /**
             * Null until setDataList is called, so callers iterating it must guard against null.
             */
            private List<DataListBean> dataList;

            public int getTotalRouteCount() {
                return totalRouteCount;
            }

            public void setTotalRouteCount(int totalRouteCount) {
                this.totalRouteCount = totalRouteCount;
            }

            public String getRouteDate() {
                return routeDate;
            }

            public void setRouteDate(String routeDate) {
                this.routeDate = routeDate;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public void setMachineCardNo(String machineCardNo) {
                this.machineCardNo = machineCardNo;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public int getArrowStatus() {
                return arrowStatus;
            }

            public void setArrowStatus(int arrowStatus) {
                this.arrowStatus = arrowStatus;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            /**
             * One route row. Its fields mix int, long, Integer, String and Object types, so an
             * unset value reads as 0, false or null depending on the field's type.
             */
            public static class DataListBean {
                private String thanksAmountStr;
                private String siteName;
                /**
                 * abnormalStatus is an Object while abnormalType is an int. They are stored
                 * independently, and a reader must check abnormalStatus's runtime type before
                 * casting it.
                 */
                private Object abnormalStatus;
                private int abnormalType;
                private String endTime;
                /**
                 * Estimated and actual distances and amounts are Strings. Comparing or summing
                 * them needs parsing, and the caller must handle null or non-numeric text.
                 */
                private String estimateMiles;
                private String estimatePrice;
                private String factAmount;
                private String factMileage;
                private int handoverFlag;
                /**
                 * handoverList is an untyped Object, while handoverFlag is an int. Setting the
                 * flag neither fills nor clears the list.
                 */
                private Object handoverList;
                private String machineCardNo;
                private int machineId;
                private String machineImg;
                private String ownerName;
                private String ownerPhone;
                private String driverPhone;
                private int payState;
                private String projectAddress;
                private String projectName;
                /**
                 * A long, so ids above the int maximum of 2147483647 still fit. The same ids
                 * appear boxed as Long in DataBean.routeIdList.
                 */
                private long routeId;
                private String siteAddress;
                private String startTime;
                private int state;
                private String thirdId;
                private int status;
                /**
                 * Paging numbers are stored on each row. As ints, they read 0 when unset.
                 */
                private int pageNo;
                private int pageSize;
                /**
                 * The field is named isSelect, but the accessors are isSelect() and setSelect().
                 * Accessor-based introspection therefore sees a property named select, while tools
                 * that read field names see isSelect.
                 */
                private boolean isSelect;
                /**
                 * These two are Integer rather than int, so they can be null. Unboxing an unset
                 * value, as in int x = getIsMudMouth(), throws NullPointerException.
                 */
                private Integer isMudMouth;
                private Integer withOrWithoutSite;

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

                public String getThanksAmountStr() {
                    return thanksAmountStr;
                }

                public void setThanksAmountStr(String thanksAmountStr) {
                    this.thanksAmountStr = thanksAmountStr;
                }

                public String getSiteName() {
                    return siteName;
                }

                public void setSiteName(String siteName) {
                    this.siteName = siteName;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public int getPageNo() {
                    return pageNo;
                }

                public void setPageNo(int pageNo) {
                    this.pageNo = pageNo;
                }

                public int getPageSize() {
                    return pageSize;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }

                public long getRouteId() {
                    return routeId;
                }

                public void setRouteId(long routeId) {
                    this.routeId = routeId;
                }

                public int getMachineId() {
                    return machineId;
                }

                public void setMachineId(int machineId) {
                    this.machineId = machineId;
                }

                public String getMachineImg() {
                    return machineImg;
                }

                public void setMachineImg(String machineImg) {
                    this.machineImg = machineImg;
                }

                public String getMachineCardNo() {
                    return machineCardNo;
                }

                public void setMachineCardNo(String machineCardNo) {
                    this.machineCardNo = machineCardNo;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public String getThirdId() {
                    return thirdId;
                }

                public void setThirdId(String thirdId) {
                    this.thirdId = thirdId;
                }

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

                public String getProjectAddress() {
                    return projectAddress;
                }

                public void setProjectAddress(String projectAddress) {
                    this.projectAddress = projectAddress;
                }

                public String getSiteAddress() {
                    return siteAddress;
                }

                public void setSiteAddress(String siteAddress) {
                    this.siteAddress = siteAddress;
                }

                public int getAbnormalType() {
                    return abnormalType;
                }

                public void setAbnormalType(int abnormalType) {
                    this.abnormalType = abnormalType;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public Object getAbnormalStatus() {
                    return abnormalStatus;
                }

                public void setAbnormalStatus(Object abnormalStatus) {
                    this.abnormalStatus = abnormalStatus;
                }

                public int getPayState() {
                    return payState;
                }

                public void setPayState(int payState) {
                    this.payState = payState;
                }

                public String getFactAmount() {
                    return factAmount;
                }

                public void setFactAmount(String factAmount) {
                    this.factAmount = factAmount;
                }

                public String getFactMileage() {
                    return factMileage;
                }

                public void setFactMileage(String factMileage) {
                    this.factMileage = factMileage;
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

                public String getOwnerName() {
                    return ownerName;
                }

                public void setOwnerName(String ownerName) {
                    this.ownerName = ownerName;
                }

                public String getOwnerPhone() {
                    return ownerPhone;
                }

                public void setOwnerPhone(String ownerPhone) {
                    this.ownerPhone = ownerPhone;
                }

                public String getDriverPhone() {
                    return driverPhone;
                }

                public void setDriverPhone(String driverPhone) {
                    this.driverPhone = driverPhone;
                }

                public int getHandoverFlag() {
                    return handoverFlag;
                }

                public void setHandoverFlag(int handoverFlag) {
                    this.handoverFlag = handoverFlag;
                }

                public Object getHandoverList() {
                    return handoverList;
                }

                public void setHandoverList(Object handoverList) {
                    this.handoverList = handoverList;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }
}

/*
 * Carries a response whose payload is a DataBean of project, schedule, status, site and people
 * fields, plus a list of MachineListVoListBean entries with per-machine driver, owner, clock-in
 * and site values. Every type is a passive holder: getters return the stored value and setters
 * replace it, with no conversion, validation or cross-field consistency. Readers go from getData()
 * to the DataBean getters, then to getMachineListVoList() and each entry's getters, checking each
 * reference for null along the way. MachineListVoListBean declares Serializable, while DataBean
 * does not.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class CheckCarListResult extends BaseBean {

    /**
     * Null until setData is called; getData() then returns null and any chained DataBean getter
     * throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Primitive int, long and boolean fields default to 0 or false when never set, so an unset
     * value cannot be told apart from a real 0 or false. Object-typed fields accept values of any
     * runtime type.
     */
    public static class DataBean {

        /**
         * Dates and times are held as strings exactly as assigned. Any ordering or arithmetic on
         * them needs parsing by the caller, and nothing here checks that they parse.
         */
        private String endDate;
        /**
         * The field is named isPayFlag, but its accessors are isPayFlag() and setPayFlag(). Under
         * JavaBeans boolean naming, property-based tools therefore see a property called payFlag,
         * while field-based tools see isPayFlag.
         */
        private boolean isPayFlag;
        private int isShowThanksAmount;
        /**
         * Declared as Object, so the getter returns whatever was stored. A caller must check the
         * runtime type with instanceof before casting, or the cast throws ClassCastException.
         */
        private Object jxcManagerRefTenantry;
        private int minuteCount;
        private int orderConfirmStatus;
        private int orderState;
        private int orderType;
        private String projectAddress;
        private int projectId;
        /**
         * Coordinates are strings here. Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on an empty or non-numeric string, so guard before converting.
         */
        private String projectLat;
        private String projectLng;
        private String projectName;
        /**
         * Unlike projectId and userId, which are int and top out at 2147483647, this is a long, so
         * values above that range fit only here.
         */
        private long projectOrderId;
        private Object projectOrderReservVoList;
        private String projectUserPhone;
        private String reservEndDateStr;
        private int reservFlag;
        private Object reservStartDate;
        private Object reservStartDateStr;
        private Object reservTime;
        private int reservationMachineCount;
        private String startDate;
        private Object thanksAmount;
        private int totalRouteNum;
        private int userId;
        private String workStartClock;
        private Object addressList;
        /**
         * Null until setMachineListVoList is called, so iterate only after a null check; an empty
         * list and an unset list are different states.
         */
        private List<MachineListVoListBean> machineListVoList;
        private Object messageList;

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public String getProjectLng() {
            return projectLng;
        }

        public void setProjectLng(String projectLng) {
            this.projectLng = projectLng;
        }

        public String getProjectLat() {
            return projectLat;
        }

        public void setProjectLat(String projectLat) {
            this.projectLat = projectLat;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing entries through the
         * result changes this DataBean, and a list passed to the setter stays shared with the
         * caller.
         */
        public List<MachineListVoListBean> getMachineListVoList() {
            return machineListVoList;
        }

        public void setMachineListVoList(List<MachineListVoListBean> machineListVoList) {
            this.machineListVoList = machineListVoList;
        }

        public Object getAddressList() {
            return addressList;
        }

        public void setAddressList(Object addressList) {
            this.addressList = addressList;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderConfirmStatus() {
            return orderConfirmStatus;
        }

        public void setOrderConfirmStatus(int orderConfirmStatus) {
            this.orderConfirmStatus = orderConfirmStatus;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getReservationMachineCount() {
            return reservationMachineCount;
        }

        public void setReservationMachineCount(int reservationMachineCount) {
            this.reservationMachineCount = reservationMachineCount;
        }

        public long getProjectOrderId() {
            return projectOrderId;
        }

        public void setProjectOrderId(long projectOrderId) {
            this.projectOrderId = projectOrderId;
        }

        public Object getReservStartDate() {
            return reservStartDate;
        }

        public void setReservStartDate(Object reservStartDate) {
            this.reservStartDate = reservStartDate;
        }

        public Object getReservStartDateStr() {
            return reservStartDateStr;
        }

        public void setReservStartDateStr(Object reservStartDateStr) {
            this.reservStartDateStr = reservStartDateStr;
        }

        public int getReservFlag() {
            return reservFlag;
        }

        public void setReservFlag(int reservFlag) {
            this.reservFlag = reservFlag;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }


        public boolean isPayFlag() {
            return isPayFlag;
        }

        public void setPayFlag(boolean payFlag) {
            isPayFlag = payFlag;
        }

        public String getWorkStartClock() {
            return workStartClock;
        }

        public void setWorkStartClock(String workStartClock) {
            this.workStartClock = workStartClock;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }


        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public Object getProjectOrderReservVoList() {
            return projectOrderReservVoList;
        }

        public void setProjectOrderReservVoList(Object projectOrderReservVoList) {
            this.projectOrderReservVoList = projectOrderReservVoList;
        }

        public Object getReservTime() {
            return reservTime;
        }

        public void setReservTime(Object reservTime) {
            this.reservTime = reservTime;
        }

        public String getReservEndDateStr() {
            return reservEndDateStr;
        }

        public void setReservEndDateStr(String reservEndDateStr) {
            this.reservEndDateStr = reservEndDateStr;
        }

        public int getMinuteCount() {
            return minuteCount;
        }

        public void setMinuteCount(int minuteCount) {
            this.minuteCount = minuteCount;
        }


        public Object getMessageList() {
            return messageList;
        }

        public void setMessageList(Object messageList) {
            this.messageList = messageList;
        }


        public Object getThanksAmount() {
            return thanksAmount;
        }

        public void setThanksAmount(Object thanksAmount) {
            this.thanksAmount = thanksAmount;
        }

        public int getIsShowThanksAmount() {
            return isShowThanksAmount;
        }

        public void setIsShowThanksAmount(int isShowThanksAmount) {
            this.isShowThanksAmount = isShowThanksAmount;
        }

        public String getProjectUserPhone() {
            return projectUserPhone;
        }

        public void setProjectUserPhone(String projectUserPhone) {
            this.projectUserPhone = projectUserPhone;
        }

        public Object getJxcManagerRefTenantry() {
            return jxcManagerRefTenantry;
        }

        public void setJxcManagerRefTenantry(Object jxcManagerRefTenantry) {
            this.jxcManagerRefTenantry = jxcManagerRefTenantry;
        }

        public int getTotalRouteNum() {
            return totalRouteNum;
        }

        public void setTotalRouteNum(int totalRouteNum) {
            this.totalRouteNum = totalRouteNum;
        }

        private int siteNum;// 项目所添加的渣土处置场管理数量
        private int machineNum;// 渣土处置场管理下租赁的机械的车辆数量
        private int siteId;// 渣土处置场ID
        private String siteName;// 渣土处置场名称
        private String siteAddress;// 渣土处置场地址

        /**
         * siteNum and machineNum are independent ints; nothing ties machineNum to the size of
         * machineListVoList, so the two can disagree.
         */
        public int getSiteNum() {
            return siteNum;
        }

        public void setSiteNum(int siteNum) {
            this.siteNum = siteNum;
        }

        public int getMachineNum() {
            return machineNum;
        }

        public void setMachineNum(int machineNum) {
            this.machineNum = machineNum;
        }

        public int getSiteId() {
            return siteId;
        }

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

        private int withOrWithoutSite;// 是否有：0-不是有弃料场，添加渣土处置场 1-有弃料场，不是添加渣土处置场


        /**
         * The setter stores any int; nothing limits the value to the two codes listed on the
         * field.
         */
        public int getWithOrWithoutSite() {
            return withOrWithoutSite;
        }

        public void setWithOrWithoutSite(int withOrWithoutSite) {
            this.withOrWithoutSite = withOrWithoutSite;
        }

        /**
         * Because no serialVersionUID is declared, the JVM derives one from the class structure,
         * so adding or removing a member makes streams written earlier unreadable. Each
         * Object-typed field must hold a Serializable value when written, or ObjectOutputStream
         * throws NotSerializableException. Its siteId, siteName, siteAddress and withOrWithoutSite
         * are separate copies from the DataBean fields of the same names, and nothing synchronizes
         * them.
         */
        public static class MachineListVoListBean implements Serializable {

            /**
             * Clock-in coordinates are strings, so they have the same parsing rules as the project
             * coordinates: null and non-numeric text both fail when converted to a number.
             */
            private String clockLat;
            private String clockLng;
            private String driverHeadImg;
            private String driverName;
            private String driverPhone;
            /**
             * The boolean accessor is isFirstRouteFlag, so the JavaBeans property name
             * firstRouteFlag matches the field, unlike DataBean's isPayFlag.
             */
            private boolean firstRouteFlag;
            private int machineCapacity;
            private String machineCardNo;
            private int machineId;
            private String machineImg;
            /**
             * orderRefSiteId and ownerOrderId are Object, so an id may arrive as any type; check
             * with instanceof before casting, and note these must also be Serializable for the
             * whole bean to serialize.
             */
            private Object orderRefSiteId;
            private String ownerHeadImg;
            private String ownerName;
            private Object ownerOrderId;
            private String ownerPhone;
            private int ownerUserId;
            private String projectClockTime;
            private int routeFlag;
            /**
             * score is a String while scoredId is an int, so ranking machines by score needs
             * parsing, with the same null and NumberFormatException cases as the coordinates.
             */
            private String score;
            private int scoredId;
            private String siteAddress;
            private int siteFlag;
            private int siteId;
            /**
             * Unlike DataBean's String projectLat, these site coordinates are Object, so their
             * runtime type must be checked before any conversion.
             */
            private Object siteLat;
            private Object siteLng;
            private String siteName;
            private int withOrWithoutSite;
            /**
             * workState and whoDriver are stored as plain ints with no range or meaning checked
             * here; an unset value reads as 0.
             */
            private int workState;
            private int whoDriver;

            /**
             * The pageNo and pageSize accessors appear above their field declarations. Java
             * resolves members regardless of order, so this compiles and behaves the same as
             * declaring the fields first.
             */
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

            /**
             * Both default to 0 and accept any int, including negatives; nothing here checks that
             * a page number or size is positive.
             */
            private int pageNo;
            private int pageSize;

            public int getMachineId() {
                return machineId;
            }

            public void setMachineId(int machineId) {
                this.machineId = machineId;
            }


            /**
             * An Object like the other id fields: it must be Serializable at write time, and its
             * runtime type must be checked before a cast.
             */
            private Object tenantryOrderId;

            public Object getTenantryOrderId() {
                return tenantryOrderId;
            }

            public void setTenantryOrderId(Object tenantryOrderId) {
                this.tenantryOrderId = tenantryOrderId;
            }


            public String getMachineCardNo() {
                return machineCardNo;
            }

            public void setMachineCardNo(String machineCardNo) {
                this.machineCardNo = machineCardNo;
            }

            public int getMachineCapacity() {
                return machineCapacity;
            }

            public void setMachineCapacity(int machineCapacity) {
                this.machineCapacity = machineCapacity;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            public void setDriverPhone(String driverPhone) {
                this.driverPhone = driverPhone;
            }

            public int getWorkState() {
                return workState;
            }

            public void setWorkState(int workState) {
                this.workState = workState;
            }

            public int getWhoDriver() {
                return whoDriver;
            }

            public void setWhoDriver(int whoDriver) {
                this.whoDriver = whoDriver;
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

            public String getMachineImg() {
                return machineImg;
            }

            public void setMachineImg(String machineImg) {
                this.machineImg = machineImg;
            }

            public int getScoredId() {
                return scoredId;
            }

            public void setScoredId(int scoredId) {
                this.scoredId = scoredId;
            }

            public int getOwnerUserId() {
                return ownerUserId;
            }

            public void setOwnerUserId(int ownerUserId) {
                this.ownerUserId = ownerUserId;
            }


            public int getRouteFlag() {
                return routeFlag;
            }

            public void setRouteFlag(int routeFlag) {
                this.routeFlag = routeFlag;
            }

            public String getProjectClockTime() {
                return projectClockTime;
            }

            public void setProjectClockTime(String projectClockTime) {
                this.projectClockTime = projectClockTime;
            }

            public String getClockLng() {
                return clockLng;
            }

            public void setClockLng(String clockLng) {
                this.clockLng = clockLng;
            }

            public String getClockLat() {
                return clockLat;
            }

            public void setClockLat(String clockLat) {
                this.clockLat = clockLat;
            }


            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public Object getOwnerOrderId() {
                return ownerOrderId;
            }

            public void setOwnerOrderId(Object ownerOrderId) {
                this.ownerOrderId = ownerOrderId;
            }

            /**
             * Returns false when never set, which matches an explicit false, so callers cannot
             * tell whether the flag was ever assigned.
             */
            public boolean isFirstRouteFlag() {
                return firstRouteFlag;
            }

            public void setFirstRouteFlag(boolean firstRouteFlag) {
                this.firstRouteFlag = firstRouteFlag;
            }

            public Object getOrderRefSiteId() {
                return orderRefSiteId;
            }

            public void setOrderRefSiteId(Object orderRefSiteId) {
                this.orderRefSiteId = orderRefSiteId;
            }


            public int getWithOrWithoutSite() {
                return withOrWithoutSite;
            }

            public void setWithOrWithoutSite(int withOrWithoutSite) {
                this.withOrWithoutSite = withOrWithoutSite;
            }

            public String getOwnerHeadImg() {
                return ownerHeadImg;
            }

            public void setOwnerHeadImg(String ownerHeadImg) {
                this.ownerHeadImg = ownerHeadImg;
            }

            public String getDriverHeadImg() {
                return driverHeadImg;
            }

            public void setDriverHeadImg(String driverHeadImg) {
                this.driverHeadImg = driverHeadImg;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public void setSiteAddress(String siteAddress) {
                this.siteAddress = siteAddress;
            }

            public Object getSiteLng() {
                return siteLng;
            }

            public void setSiteLng(Object siteLng) {
                this.siteLng = siteLng;
            }

            public Object getSiteLat() {
                return siteLat;
            }

            public void setSiteLat(Object siteLat) {
                this.siteLat = siteLat;
            }


            /**
             * siteFlag is an independent int with no link to withOrWithoutSite or siteId; setting
             * one never updates the others.
             */
            public int getSiteFlag() {
                return siteFlag;
            }

            public void setSiteFlag(int siteFlag) {
                this.siteFlag = siteFlag;
            }

            /**
             * This machine-level siteId shadows nothing in DataBean; DataBean.getSiteId() and this
             * getter return separately stored values that may differ.
             */
            public int getSiteId() {
                return siteId;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
            }

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }
        }
    }
}

/*
 * Holds a project order's detail as nested mutable beans with no logic of their own.
 * ProjectOrderDetailBean extends BaseBean and adds one data field, and its DataBean carries order
 * and project fields plus four lists of the nested AddressListBean, MessageListBean,
 * MachineListVoListBean and ProjectOrderReservVoList types. A reader goes from getData() to a list
 * getter and then to each element's getters, checking for null at every step because no field is
 * set in a constructor. Only MachineListVoListBean and ProjectOrderReservVoList implement
 * Serializable.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no Serializable of its own, unlike ProjectInfoBean; even if a supertype supplied it,
 * serializing with a non-null data field would fail because DataBean does not implement
 * Serializable.
 */
public class ProjectOrderDetailBean extends BaseBean {


    /**
     * Null until setData runs; getData() returns the stored DataBean itself, so edits made through
     * it change this bean.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no outer instance. Primitive fields read 0, 0.0 or false when
     * unset, and String and List fields read null.
     */
    public static class DataBean {


        private String projectName;
        private String projectUserPhone;
        /**
         * Each List field here is null until its setter runs and may be empty after it; a for-each
         * loop over a null getMessageList() result throws NullPointerException, so check first.
         */
        private List<MessageListBean> messageList;
        private int withOrWithoutSite;
        /**
         * An int kept next to the String thanksAmount; because the amount is text, arithmetic on
         * it needs parsing, so new BigDecimal("12.50") gives 12.50, while null or non-numeric text
         * makes the parse throw.
         */
        private int isShowThanksAmount;
        private String thanksAmount;
        private String message;
        /**
         * Reservation dates are kept in two forms, these Str fields and reservStartDate further
         * down; they are separate fields, so setting one never updates the other.
         */
        private String reservEndDateStr;
        private String reservStartDateStr;
        private String reservTime;
        /**
         * Element IDs in ProjectOrderReservVoList are Strings while this bean's projectOrderId is
         * a long, so matching an element to this order needs a conversion: String.valueOf(123L)
         * equals "123".
         */
        private List<ProjectOrderReservVoList> projectOrderReservVoList;
        private int projectId;
        private String endDate;
        private int siteId;
        private String siteName;
        private int orderType;
        private int orderConfirmStatus;
        private String startDate;
        private int reservationMachineCount;
        /**
         * A long, so values above Integer.MAX_VALUE (2147483647) fit here, unlike the int
         * projectId and siteId; a field of the same name is a String in ProjectOrderReservVoList
         * and an Object in ProjectInfoBean.DataBean.
         */
        private long projectOrderId;
        private String reservStartDate;
        private int reservFlag;
        private int userId;
        /**
         * The field keeps the "is" prefix while its accessors are isPayFlag() and setPayFlag(), so
         * under JavaBeans naming the property is payFlag; tools that bind by field name see
         * isPayFlag, and tools that bind through accessors see payFlag.
         */
        private boolean isPayFlag;
        private String workStartClock;
        /**
         * Each element holds one lng and lat pair as doubles, in the list order that was set.
         */
        private List<AddressListBean> addressList;
        private String projectAddress;
        /**
         * Project coordinates are doubles that read 0.0 when unset rather than null, while siteLng
         * and siteLat below are Strings; computing with both points needs Double.parseDouble on
         * the site side first.
         */
        private double projectLng;
        private double projectLat;
        private String siteAddress;
        private String siteLng;
        private String siteLat;
        private int siteFlag;
        /**
         * Like the other list getters, getMachineListVoList() returns the stored list itself, so
         * adding or removing through it changes this bean.
         */
        private List<MachineListVoListBean> machineListVoList;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectUserPhone() {
            return projectUserPhone;
        }

        public void setProjectUserPhone(String projectUserPhone) {
            this.projectUserPhone = projectUserPhone;
        }

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public void setMessageList(List<MessageListBean> messageList) {
            this.messageList = messageList;
        }

        public int getWithOrWithoutSite() {
            return withOrWithoutSite;
        }

        public void setWithOrWithoutSite(int withOrWithoutSite) {
            this.withOrWithoutSite = withOrWithoutSite;
        }

        public int getIsShowThanksAmount() {
            return isShowThanksAmount;
        }

        public void setIsShowThanksAmount(int isShowThanksAmount) {
            this.isShowThanksAmount = isShowThanksAmount;
        }

        public String getThanksAmount() {
            return thanksAmount;
        }

        public void setThanksAmount(String thanksAmount) {
            this.thanksAmount = thanksAmount;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getReservEndDateStr() {
            return reservEndDateStr;
        }

        public void setReservEndDateStr(String reservEndDateStr) {
            this.reservEndDateStr = reservEndDateStr;
        }

        public String getReservStartDateStr() {
            return reservStartDateStr;
        }

        public void setReservStartDateStr(String reservStartDateStr) {
            this.reservStartDateStr = reservStartDateStr;
        }

        public String getReservTime() {
            return reservTime;
        }

        public void setReservTime(String reservTime) {
            this.reservTime = reservTime;
        }

        public List<ProjectOrderReservVoList> getProjectOrderReservVoList() {
            return projectOrderReservVoList;
        }

        public void setProjectOrderReservVoList(List<ProjectOrderReservVoList> projectOrderReservVoList) {
            this.projectOrderReservVoList = projectOrderReservVoList;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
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

        public String getReservStartDate() {
            return reservStartDate;
        }

        public void setReservStartDate(String reservStartDate) {
            this.reservStartDate = reservStartDate;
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

        /**
         * No "this." is needed because the parameter name payFlag differs from the field name
         * isPayFlag, so nothing is shadowed.
         */
        public void setPayFlag(boolean payFlag) {
            isPayFlag = payFlag;
        }

        public String getWorkStartClock() {
            return workStartClock;
        }

        public void setWorkStartClock(String workStartClock) {
            this.workStartClock = workStartClock;
        }

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<AddressListBean> addressList) {
            this.addressList = addressList;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public double getProjectLng() {
            return projectLng;
        }

        public void setProjectLng(double projectLng) {
            this.projectLng = projectLng;
        }

        public double getProjectLat() {
            return projectLat;
        }

        public void setProjectLat(double projectLat) {
            this.projectLat = projectLat;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public String getSiteLng() {
            return siteLng;
        }

        public void setSiteLng(String siteLng) {
            this.siteLng = siteLng;
        }

        public String getSiteLat() {
            return siteLat;
        }

        public void setSiteLat(String siteLat) {
            this.siteLat = siteLat;
        }

        public int getSiteFlag() {
            return siteFlag;
        }

        public void setSiteFlag(int siteFlag) {
            this.siteFlag = siteFlag;
        }

        public List<MachineListVoListBean> getMachineListVoList() {
            return machineListVoList;
        }

        public void setMachineListVoList(List<MachineListVoListBean> machineListVoList) {
            this.machineListVoList = machineListVoList;
        }

        /**
         * Its coordinates are primitive doubles, so every element has numeric values; an element
         * whose values were never set reads 0.0, 0.0.
         */
        public static class AddressListBean {

            private double lng;
            private double lat;

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }
        }

        /**
         * Pairs a text message with an int messageDisplay; DataBean also has its own String
         * message field, and the two are independent.
         */
        public static class MessageListBean {

            private String message;
            private int messageDisplay;

            public int getMessageDisplay() {
                return messageDisplay;
            }

            public void setMessageDisplay(int messageDisplay) {
                this.messageDisplay = messageDisplay;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        /**
         * Implements Serializable while the enclosing DataBean does not; because the class is
         * static it holds no reference to that object, and since every field is a primitive or a
         * String, one element can be serialized by itself.
         */
        public static class MachineListVoListBean implements Serializable {

            /**
             * A plain boolean that starts false and changes only through setCheck;
             * ProjectOrderReservVoList has its own check field, not linked to this one.
             */
            private boolean check;
            private int pageNo;
            private String score;
            /**
             * Doubles like DataBean's projectLat and projectLng, reading 0.0 when unset, unlike
             * DataBean's String site coordinates.
             */
            private double clockLat;
            private double clockLng;
            private int pageSize;
            /**
             * An int here but a String in ProjectOrderReservVoList, so matching a machine across
             * the two lists needs a conversion: Integer.toString(42) equals "42", and
             * Integer.parseInt("42") gives 42 but throws NumberFormatException on null or
             * non-numeric text.
             */
            private int machineId;
            private String tenantryOrderId;
            private String machineCardNo;
            private int machineCapacity;
            private String driverName;
            private String driverPhone;
            private int workState;
            private String ownerName;
            private String ownerPhone;
            private String machineImg;
            private int scoredId;
            private int ownerUserId;
            private int routeFlag;
            private String projectClockTime;
            private String siteName;
            private int withOrWithoutSite;
            private int siteId;
            /**
             * A boolean defaulting to false, stored separately from the int routeFlag above;
             * changing one leaves the other as it was.
             */
            private boolean firstRouteFlag;

            public int getSiteId() {
                return siteId;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
            }

            public boolean isFirstRouteFlag() {
                return firstRouteFlag;
            }

            public void setFirstRouteFlag(boolean firstRouteFlag) {
                this.firstRouteFlag = firstRouteFlag;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public double getClockLat() {
                return clockLat;
            }

            public void setClockLat(double clockLat) {
                this.clockLat = clockLat;
            }

            public double getClockLng() {
                return clockLng;
            }

            public void setClockLng(double clockLng) {
                this.clockLng = clockLng;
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

            public int getMachineId() {
                return machineId;
            }

            public void setMachineId(int machineId) {
                this.machineId = machineId;
            }

            public String getTenantryOrderId() {
                return tenantryOrderId;
            }

            public void setTenantryOrderId(String tenantryOrderId) {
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

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public int getWithOrWithoutSite() {
                return withOrWithoutSite;
            }

            public void setWithOrWithoutSite(int withOrWithoutSite) {
                this.withOrWithoutSite = withOrWithoutSite;
            }
        }


        /**
         * Static and Serializable like MachineListVoListBean, but every field except check is a
         * String, including IDs that are numbers elsewhere in this file; String.equals is exact,
         * so "042" and "42" do not match.
         */
        public static class ProjectOrderReservVoList implements Serializable {

            private boolean check;

            private String reservUserId;
            /**
             * Comparing String.valueOf(data.getProjectOrderId()).equals(this value) avoids the
             * NumberFormatException that parsing would throw when this value is null or
             * non-numeric.
             */
            private String projectOrderId;
            private String ownerPhone;
            private String machineImg;
            private String machineId;
            private String machineCardNo;
            private String ownerUserName;
            private String score;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getReservUserId() {
                return reservUserId;
            }

            public void setReservUserId(String reservUserId) {
                this.reservUserId = reservUserId;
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

            public String getMachineId() {
                return machineId;
            }

            public void setMachineId(String machineId) {
                this.machineId = machineId;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public void setMachineCardNo(String machineCardNo) {
                this.machineCardNo = machineCardNo;
            }

            public String getOwnerUserName() {
                return ownerUserName;
            }

            public void setOwnerUserName(String ownerUserName) {
                this.ownerUserName = ownerUserName;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            /**
             * These accessors come last although the field is declared second; the order has no
             * effect.
             */
            public String getProjectOrderId() {
                return projectOrderId;
            }

            public void setProjectOrderId(String projectOrderId) {
                this.projectOrderId = projectOrderId;
            }
        }
    }
}

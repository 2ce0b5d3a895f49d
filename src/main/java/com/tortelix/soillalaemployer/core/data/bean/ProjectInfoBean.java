/*
 * Holds the details of one project as mutable beans with no logic of their own. ProjectInfoBean
 * extends BaseBean and adds one field, data, whose nested DataBean carries the project fields, so
 * a reader calls getData() first and then the DataBean getters. Each accessor only reads or writes
 * its own field, so no field depends on another and setters can run in any order. Both classes
 * implement Serializable, so an instance can go through Java serialization as long as every value
 * stored in an Object-typed field is itself serializable or null.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

/**
 * @description: 项目详情返回数据
 */
public class ProjectInfoBean  extends BaseBean implements Serializable {


    /**
     * Stays null until setData runs, so getData().getId() on a new instance throws
     * NullPointerException; check for null before reaching into it.
     */
    private DataBean data;


    /**
     * Returns the stored DataBean itself, not a copy, so setters called on the returned object
     * change this bean's content.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the given reference as is: passing null clears the data, and changes made through any
     * other reference to the same DataBean show up here too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Declared static, so it holds no reference to an enclosing ProjectInfoBean and can be
     * created, passed around or serialized by itself. Its fields are of three kinds: int
     * primitives that read 0 when never set, Strings that read null, and Object fields whose
     * runtime type is whatever was passed to their setters.
     */
    public static class DataBean implements Serializable{

        /**
         * A primitive int, so an unset id and an id of 0 look the same to callers; getId() on a
         * new DataBean returns 0.
         */
        private int id;
        /**
         * This and every other Object-typed field must have its runtime type checked before a
         * cast, because a wrong cast throws ClassCastException; if the stored value is not
         * Serializable, serializing the bean throws NotSerializableException.
         */
        private Object userId;
        /**
         * Unlike districtCode and provinceCode just below, this code is an int, so it has no null
         * state and defaults to 0.
         */
        private int cityCode;
        private Object districtCode;
        private Object provinceCode;
        private String projectName;
        private String projectLeader;
        private String leaderPhone;
        private String projectAddress;
        /**
         * Longitude and latitude are Strings, so numeric use needs parsing;
         * Double.parseDouble("116.4") gives 116.4, while null or non-numeric text makes the parse
         * throw.
         */
        private String longitude;
        private String latitude;
        /**
         * Dates and clock times in this bean are plain Strings with no format enforced here, so
         * any comparison or parsing depends on the exact text the setter received.
         */
        private String startDate;
        private String endDate;
        private String landLicenseImg;
        /**
         * License dates are Object rather than String like startDate and endDate, so code handling
         * both groups needs a type check.
         */
        private Object licenseStartDate;
        private Object licenseEndDate;
        private Object createTime;
        private Object updateTime;
        private Object flag;
        private Object ownerOrderId;
        private String workStartClock;
        private String workEndClock;
        /**
         * An int like id, so a site that was never set reports siteId 0.
         */
        private int siteId;
        /**
         * Site coordinates are Strings like longitude and latitude above but are stored
         * separately, so the project point and the site point can hold different values.
         */
        private String siteLng;
        private String siteLat;
        private String siteName;
        private String siteAddress;
        private Object siteShoulder;
        private Object sitePhone;
        private Object imgId;
        private Object tenManagerName;
        private Object tenManagerNum;
        private Object jxcManagerRefTenantry;
        private Object routeCount;
        private Object stopStatus;
        private Object stopStartTime;
        private Object stopEndTime;
        private Object stopCancelTime;
        private Object commuteNoticeTime;
        private Object stopReason;
        private Object first;
        private Object projectEstimateMachineCount;
        /**
         * This int and showButton below are stored without a range check, so any value passed to
         * their setters is kept; 0 is both the default and a value a setter can store.
         */
        private int withOrWithoutSite;
        private int showButton;
        private Object earthType;
        /**
         * estimateMiles, fixedPrice, pricingMode and estimatePrice are all Object; to read a
         * stored Integer 5 as a number, ((Number) value).doubleValue() gives 5.0, while the cast
         * (Double) value throws ClassCastException.
         */
        private Object estimateMiles;
        private Object fixedPrice;
        private Object pricingMode;
        private Object estimatePrice;
        private Object projectOrderId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        /**
         * Accessors are not in field declaration order, for example imgId's pair sits near the top
         * while the field is declared among the site fields; the order has no effect on behaviour.
         */
        public Object getImgId() {
            return imgId;
        }

        public void setImgId(Object imgId) {
            this.imgId = imgId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public void setProjectLeader(String projectLeader) {
            this.projectLeader = projectLeader;
        }

        public String getLeaderPhone() {
            return leaderPhone;
        }

        public void setLeaderPhone(String leaderPhone) {
            this.leaderPhone = leaderPhone;
        }

        public Object getTenManagerName() {
            return tenManagerName;
        }

        public void setTenManagerName(Object tenManagerName) {
            this.tenManagerName = tenManagerName;
        }

        public Object getTenManagerNum() {
            return tenManagerNum;
        }

        public void setTenManagerNum(Object tenManagerNum) {
            this.tenManagerNum = tenManagerNum;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public Object getJxcManagerRefTenantry() {
            return jxcManagerRefTenantry;
        }

        public void setJxcManagerRefTenantry(Object jxcManagerRefTenantry) {
            this.jxcManagerRefTenantry = jxcManagerRefTenantry;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public Object getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(Object districtCode) {
            this.districtCode = districtCode;
        }

        public Object getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(Object provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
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

        public String getLandLicenseImg() {
            return landLicenseImg;
        }

        public void setLandLicenseImg(String landLicenseImg) {
            this.landLicenseImg = landLicenseImg;
        }

        public Object getLicenseStartDate() {
            return licenseStartDate;
        }

        public void setLicenseStartDate(Object licenseStartDate) {
            this.licenseStartDate = licenseStartDate;
        }

        public Object getLicenseEndDate() {
            return licenseEndDate;
        }

        public void setLicenseEndDate(Object licenseEndDate) {
            this.licenseEndDate = licenseEndDate;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getFlag() {
            return flag;
        }

        public void setFlag(Object flag) {
            this.flag = flag;
        }

        public Object getOwnerOrderId() {
            return ownerOrderId;
        }

        public void setOwnerOrderId(Object ownerOrderId) {
            this.ownerOrderId = ownerOrderId;
        }

        public String getWorkStartClock() {
            return workStartClock;
        }

        public void setWorkStartClock(String workStartClock) {
            this.workStartClock = workStartClock;
        }

        public String getWorkEndClock() {
            return workEndClock;
        }

        public void setWorkEndClock(String workEndClock) {
            this.workEndClock = workEndClock;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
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

        public Object getSiteShoulder() {
            return siteShoulder;
        }

        public void setSiteShoulder(Object siteShoulder) {
            this.siteShoulder = siteShoulder;
        }

        public Object getSitePhone() {
            return sitePhone;
        }

        public void setSitePhone(Object sitePhone) {
            this.sitePhone = sitePhone;
        }

        public Object getRouteCount() {
            return routeCount;
        }

        public void setRouteCount(Object routeCount) {
            this.routeCount = routeCount;
        }

        public Object getStopStatus() {
            return stopStatus;
        }

        public void setStopStatus(Object stopStatus) {
            this.stopStatus = stopStatus;
        }

        public Object getStopStartTime() {
            return stopStartTime;
        }

        public void setStopStartTime(Object stopStartTime) {
            this.stopStartTime = stopStartTime;
        }

        public Object getStopEndTime() {
            return stopEndTime;
        }

        public void setStopEndTime(Object stopEndTime) {
            this.stopEndTime = stopEndTime;
        }

        public Object getStopCancelTime() {
            return stopCancelTime;
        }

        public void setStopCancelTime(Object stopCancelTime) {
            this.stopCancelTime = stopCancelTime;
        }

        public Object getCommuteNoticeTime() {
            return commuteNoticeTime;
        }

        public void setCommuteNoticeTime(Object commuteNoticeTime) {
            this.commuteNoticeTime = commuteNoticeTime;
        }

        public Object getStopReason() {
            return stopReason;
        }

        public void setStopReason(Object stopReason) {
            this.stopReason = stopReason;
        }

        public Object getFirst() {
            return first;
        }

        public void setFirst(Object first) {
            this.first = first;
        }

        public Object getProjectEstimateMachineCount() {
            return projectEstimateMachineCount;
        }

        public void setProjectEstimateMachineCount(Object projectEstimateMachineCount) {
            this.projectEstimateMachineCount = projectEstimateMachineCount;
        }

        public int getWithOrWithoutSite() {
            return withOrWithoutSite;
        }

        public void setWithOrWithoutSite(int withOrWithoutSite) {
            this.withOrWithoutSite = withOrWithoutSite;
        }

        public int getShowButton() {
            return showButton;
        }

        public void setShowButton(int showButton) {
            this.showButton = showButton;
        }

        public Object getEarthType() {
            return earthType;
        }

        public void setEarthType(Object earthType) {
            this.earthType = earthType;
        }

        public Object getEstimateMiles() {
            return estimateMiles;
        }

        public void setEstimateMiles(Object estimateMiles) {
            this.estimateMiles = estimateMiles;
        }

        public Object getEstimatePrice() {
            return estimatePrice;
        }

        public void setEstimatePrice(Object estimatePrice) {
            this.estimatePrice = estimatePrice;
        }

        public Object getFixedPrice() {
            return fixedPrice;
        }

        public void setFixedPrice(Object fixedPrice) {
            this.fixedPrice = fixedPrice;
        }

        public Object getPricingMode() {
            return pricingMode;
        }

        public void setPricingMode(Object pricingMode) {
            this.pricingMode = pricingMode;
        }

        /**
         * Object here, while ProjectOrderDetailBean's DataBean holds projectOrderId as a long;
         * moving the value across needs a conversion such as ((Number) value).longValue(), which
         * throws if the stored value is not a Number.
         */
        public Object getProjectOrderId() {
            return projectOrderId;
        }

        public void setProjectOrderId(Object projectOrderId) {
            this.projectOrderId = projectOrderId;
        }
    }
}

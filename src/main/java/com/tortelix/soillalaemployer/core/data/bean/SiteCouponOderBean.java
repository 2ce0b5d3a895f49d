/*
 * Wraps one DataBean, a static nested holder of a single record's fields, behind getData and
 * setData. Most fields are typed Object, so their getters give back whatever the setter stored and
 * the caller must cast to a concrete type; the String and int fields can be read directly. Each
 * accessor is a direct read or write of one field with no checks, conversion or derived values.
 * Object and String fields start null and int fields start 0 until set.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 工地优惠券
 */
public class SiteCouponOderBean extends BaseBean {
    /**
     * Null until setData is called, so callers must check getData() before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances need no enclosing SiteCouponOderBean and can be created with new
     * SiteCouponOderBean.DataBean().
     */
    public static class DataBean {

        /**
         * pageNo and pageSize are plain ints with no range check; both read 0 if never set.
         */
        private int pageNo;
        private int pageSize;
        private int id;
        /**
         * Declared as Object, so the getter returns it untyped; a cast to the wrong type, such as
         * (String) on a stored Integer, fails with ClassCastException at the cast, not here.
         */
        private Object projectUserId;
        private Object projectId;
        private String siteName;
        private Object capacity;
        /**
         * provinceCode, cityCode and districtCode are three separate Object fields with no link
         * kept between them; setting one leaves the others as they were.
         */
        private Object provinceCode;
        private Object cityCode;
        private Object earthType;
        private Object districtCode;
        private String siteAddress;
        private Object intoFlag;
        private Object delState;
        private Object openFlag;
        private Object closingNotice;
        private Object tenantryOrderId;
        private Object estimateMiles;
        private Object estimatePrice;
        private Object fixedPrice;
        private Object pricingMode;
        private Object state;
        /**
         * goodSoilTicket and badSoilTicket are independent ints; neither setter checks the sign or
         * the other's value, and both read 0 if unset.
         */
        private int goodSoilTicket;
        private int badSoilTicket;
        /**
         * siteLng and siteLat are Strings, while currentLng and currentLat below are Object, so
         * the two pairs cannot be compared without first converting both to numbers.
         */
        private String siteLng;
        private String siteLat;
        private Object currentLng;
        private Object currentLat;
        /**
         * priceSorting and positionSorting are separate untyped values; this class does no sorting
         * with them, only storage.
         */
        private Object priceSorting;
        private Object positionSorting;
        /**
         * Typed as Object rather than a List, so a caller wanting its elements has to check its
         * runtime type with instanceof before casting.
         */
        private Object jxcSiteCouponTypeList;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored reference unchanged; a null result means either it was never set or
         * null was set, and the two cases cannot be told apart here.
         */
        public Object getProjectUserId() {
            return projectUserId;
        }

        public void setProjectUserId(Object projectUserId) {
            this.projectUserId = projectUserId;
        }

        public Object getProjectId() {
            return projectId;
        }

        public void setProjectId(Object projectId) {
            this.projectId = projectId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public Object getCapacity() {
            return capacity;
        }

        public void setCapacity(Object capacity) {
            this.capacity = capacity;
        }

        public Object getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(Object provinceCode) {
            this.provinceCode = provinceCode;
        }

        public Object getCityCode() {
            return cityCode;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        public Object getEarthType() {
            return earthType;
        }

        public void setEarthType(Object earthType) {
            this.earthType = earthType;
        }

        public Object getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(Object districtCode) {
            this.districtCode = districtCode;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public Object getIntoFlag() {
            return intoFlag;
        }

        public void setIntoFlag(Object intoFlag) {
            this.intoFlag = intoFlag;
        }

        public Object getDelState() {
            return delState;
        }

        public void setDelState(Object delState) {
            this.delState = delState;
        }

        public Object getOpenFlag() {
            return openFlag;
        }

        public void setOpenFlag(Object openFlag) {
            this.openFlag = openFlag;
        }

        public Object getClosingNotice() {
            return closingNotice;
        }

        public void setClosingNotice(Object closingNotice) {
            this.closingNotice = closingNotice;
        }

        public Object getTenantryOrderId() {
            return tenantryOrderId;
        }

        public void setTenantryOrderId(Object tenantryOrderId) {
            this.tenantryOrderId = tenantryOrderId;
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

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public int getGoodSoilTicket() {
            return goodSoilTicket;
        }

        /**
         * Stores the count as given, so negative values pass through unchanged.
         */
        public void setGoodSoilTicket(int goodSoilTicket) {
            this.goodSoilTicket = goodSoilTicket;
        }

        public int getBadSoilTicket() {
            return badSoilTicket;
        }

        public void setBadSoilTicket(int badSoilTicket) {
            this.badSoilTicket = badSoilTicket;
        }

        /**
         * Returns the text as stored; parsing it to a number, for example with Double.parseDouble,
         * throws on null or non-numeric text.
         */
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

        public Object getCurrentLng() {
            return currentLng;
        }

        public void setCurrentLng(Object currentLng) {
            this.currentLng = currentLng;
        }

        public Object getCurrentLat() {
            return currentLat;
        }

        public void setCurrentLat(Object currentLat) {
            this.currentLat = currentLat;
        }

        public Object getPriceSorting() {
            return priceSorting;
        }

        public void setPriceSorting(Object priceSorting) {
            this.priceSorting = priceSorting;
        }

        public Object getPositionSorting() {
            return positionSorting;
        }

        public void setPositionSorting(Object positionSorting) {
            this.positionSorting = positionSorting;
        }

        public Object getJxcSiteCouponTypeList() {
            return jxcSiteCouponTypeList;
        }

        public void setJxcSiteCouponTypeList(Object jxcSiteCouponTypeList) {
            this.jxcSiteCouponTypeList = jxcSiteCouponTypeList;
        }
    }
}

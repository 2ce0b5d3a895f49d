/*
 * Holds a response whose payload is a list of site records, each a DataBean of plain fields with
 * no logic. The outer class adds only that list to what it inherits from BaseBean. Each record
 * carries its own paging numbers, identifiers, location, pricing and ticket counts. Most record
 * fields are typed Object, so code reading them must check the runtime type before casting, while
 * the int fields read 0 when never set. Accessors copy nothing: getters hand back the stored
 * reference and setters store the argument as given.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * Nothing here fills or validates the list, so a caller iterating getData must handle null as well
 * as an empty list.
 */
public class CheckCarSiteResult extends BaseBean {

    /**
     * Stays null until setData runs; records keep the order and any duplicates of the list that
     * was stored.
     */
    private List<DataBean> data;


    /**
     * Returns the stored list object itself, so changes made through it change this result too.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the whole list reference without copying, so later edits to the caller's list show
     * up here; passing null clears it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a record can be built on its own without an outer CheckCarSiteResult
     * instance. Primitive fields can never be null, while Object and String fields stay null when
     * absent.
     */
    public static class DataBean {
        /**
         * pageNo and pageSize sit on each record rather than on the outer result, read 0 when
         * unset, and nothing here ties them to the list's length.
         */
        private int pageNo;
        private int pageSize;
        /**
         * id is an Object while siteId is an int, so the two identifiers behave differently when
         * absent: id stays null, siteId reads 0.
         */
        private Object id;
        private int siteId;
        private Object projectUserId;
        private Object projectId;
        private Object projectOrderId;
        /**
         * siteName and siteAddress are the only String fields in the record, but code that shows
         * them must still handle null.
         */
        private String siteName;
        /**
         * Fields from capacity through state are Object, so a number, text or nested structure may
         * land here, and none is converted or range-checked.
         */
        private Object capacity;
        private Object provinceCode;
        private Object cityCode;
        private Object earthType;
        private Object districtCode;
        private String siteAddress;
        private Object intoFlag;
        /**
         * delState, disabled and openFlag are typed Object, not boolean, so a caller must test for
         * null and cast before treating any of them as a flag.
         */
        private Object delState;
        private Object disabled;
        private Object openFlag;
        private Object closingNotice;
        private Object tenantryOrderId;
        /**
         * The estimate and fixed price values are independent Objects; nothing here picks one by
         * pricingMode or computes one from another.
         */
        private Object estimateMiles;
        private Object estimatePrice;
        private Object fixedPrice;
        private Object pricingMode;
        private Object state;
        /**
         * The two ticket counts are ints with no lower bound enforced, so a negative value passes
         * through unchanged and an unset one reads 0.
         */
        private int goodSoilTicket;
        private int badSoilTicket;
        /**
         * Site and current coordinates are kept as separate Object pairs; nothing here computes
         * distance from them, and distance is its own field.
         */
        private Object siteLng;
        private Object siteLat;
        private Object currentLng;
        private Object currentLat;
        private Object priceSorting;
        private Object positionSorting;
        /**
         * Despite the List-like name, this field is typed Object, so a caller wanting its elements
         * must check the runtime type and cast first.
         */
        private Object jxcSiteCouponTypeList;
        private Object distance;
        private Object shoulder;
        private Object phone;
        /**
         * isExpire and endDate are stored independently; nothing compares endDate with the current
         * time to derive isExpire.
         */
        private Object isExpire;
        private Object endDate;
        /**
         * withOrWithoutSite is an int rather than a boolean, so any value is accepted and stored,
         * and an unset one reads 0.
         */
        private int withOrWithoutSite;
        private Object isMudMouth;
        /**
         * isShow is also an int that reads 0 when unset, so an absent value cannot be told apart
         * from an explicit 0.
         */
        private int isShow;
        private Object type;
        private Object estimateMachineCount;
        /**
         * Like the coupon field above, this List-named field is typed Object and needs a type
         * check before use.
         */
        private Object jxcAssignOwnerVoList;
        private Object orderRefSiteId;

        /**
         * The orderRefSiteId accessors come before the others but behave the same way, returning
         * and storing the raw Object.
         */
        public Object getOrderRefSiteId() {
            return orderRefSiteId;
        }

        public void setOrderRefSiteId(Object orderRefSiteId) {
            this.orderRefSiteId = orderRefSiteId;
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

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        /**
         * Returns 0 rather than null when no site id was set, so 0 cannot be told apart from a
         * missing value here.
         */
        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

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

        public Object getProjectOrderId() {
            return projectOrderId;
        }

        public void setProjectOrderId(Object projectOrderId) {
            this.projectOrderId = projectOrderId;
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

        public Object getDisabled() {
            return disabled;
        }

        public void setDisabled(Object disabled) {
            this.disabled = disabled;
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

        /**
         * Returns the raw int with no clamping, for example -1 if -1 was stored.
         */
        public int getGoodSoilTicket() {
            return goodSoilTicket;
        }

        public void setGoodSoilTicket(int goodSoilTicket) {
            this.goodSoilTicket = goodSoilTicket;
        }

        public int getBadSoilTicket() {
            return badSoilTicket;
        }

        public void setBadSoilTicket(int badSoilTicket) {
            this.badSoilTicket = badSoilTicket;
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

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public Object getShoulder() {
            return shoulder;
        }

        public void setShoulder(Object shoulder) {
            this.shoulder = shoulder;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public Object getIsExpire() {
            return isExpire;
        }

        public void setIsExpire(Object isExpire) {
            this.isExpire = isExpire;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public int getWithOrWithoutSite() {
            return withOrWithoutSite;
        }

        public void setWithOrWithoutSite(int withOrWithoutSite) {
            this.withOrWithoutSite = withOrWithoutSite;
        }

        public Object getIsMudMouth() {
            return isMudMouth;
        }

        public void setIsMudMouth(Object isMudMouth) {
            this.isMudMouth = isMudMouth;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getEstimateMachineCount() {
            return estimateMachineCount;
        }

        public void setEstimateMachineCount(Object estimateMachineCount) {
            this.estimateMachineCount = estimateMachineCount;
        }

        public Object getJxcAssignOwnerVoList() {
            return jxcAssignOwnerVoList;
        }

        public void setJxcAssignOwnerVoList(Object jxcAssignOwnerVoList) {
            this.jxcAssignOwnerVoList = jxcAssignOwnerVoList;
        }
    }
}

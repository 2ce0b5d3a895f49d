/*
 * Holds a three-level data tree: the top object carries one DataBean, which holds a project phone
 * and a list of site records, and each site record holds its own list of coupon-type records. No
 * method computes anything; each accessor reads or writes one field. Lists and nested objects are
 * stored and returned by reference, so changes made through a getter's result alter the bean.
 * Reference fields stay null and int fields stay 0 until a setter runs, so readers must null-check
 * data, mySiteList and jxcSiteCouponTypeList before walking down.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * Adds only the data field to whatever BaseBean declares; both sets of fields live on the same
 * instance.
 */
public class MoreAbsorptionFieldBean extends BaseBean {

    /**
     * Null until setData is called, and every path to the site list goes through it, so check it
     * first.
     */
    private DataBean data;

    /**
     * Returns the held reference itself, so edits to the returned DataBean show up on this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the held DataBean outright; null is accepted and simply clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and passed around without an outer
     * MoreAbsorptionFieldBean instance.
     */
    public static class DataBean {
        /**
         * Kept as a String, so leading zeros or a plus sign survive as written; nothing here
         * checks the format.
         */
        private String projectPhone;
        /**
         * Null until set; a null list and an empty list are different states here, because no
         * accessor converts one into the other.
         */
        private List<MySiteListBean> mySiteList;

        public String getProjectPhone() {
            return projectPhone;
        }

        public void setProjectPhone(String projectPhone) {
            this.projectPhone = projectPhone;
        }

        /**
         * Returns the live list, so adding or removing entries through it changes this DataBean
         * directly.
         */
        public List<MySiteListBean> getMySiteList() {
            return mySiteList;
        }

        /**
         * Stores the given list without copying it, so later changes the caller makes to that list
         * show through getMySiteList.
         */
        public void setMySiteList(List<MySiteListBean> mySiteList) {
            this.mySiteList = mySiteList;
        }

        /**
         * One site record. Int fields read 0 when never set, so for those a missing value cannot
         * be told apart from a real 0, while Object and String fields read null.
         */
        public static class MySiteListBean {
            /**
             * An int rather than a boolean, so the type does not limit it to two values; callers
             * decide what each value means.
             */
            private int isExpire;
            /**
             * Plain text with no parsing or date check here, so callers must handle any format, an
             * empty string or null.
             */
            private String endDate;
            private String shoulder;
            private String phone;
            /**
             * pageNo and pageSize sit on each site record rather than on DataBean, so every entry
             * carries its own pair, 0 when unset.
             */
            private int pageNo;
            private int pageSize;

            /**
             * A primitive int, so it can never be null; an unset id reads as 0.
             */
            private int id;
            /**
             * Fields typed Object accept any value, so a reader must check the runtime type, such
             * as Integer or String, before casting, or a ClassCastException follows.
             */
            private Object projectUserId;
            private Object projectId;
            private String siteName;
            /**
             * Separate from the capacity on each JxcSiteCouponTypeListBean; nothing here keeps the
             * two in step.
             */
            private int capacity;
            /**
             * provinceCode and districtCode are Object while cityCode is an int, so the region
             * codes need different handling: the Object ones can be null, and cityCode falls back
             * to 0.
             */
            private Object provinceCode;
            private int cityCode;
            private Object earthType;
            private Object districtCode;
            private String siteAddress;
            /**
             * intoFlag, openFlag and state are plain ints with no constants or range checks, so
             * any int value is accepted.
             */
            private int intoFlag;
            private Object delState;
            private int openFlag;
            private Object closingNotice;
            private Object tenantryOrderId;
            /**
             * estimateMiles, estimatePrice, fixedPrice and pricingMode are all Object, so numeric
             * use needs a type check and a conversion first.
             */
            private Object estimateMiles;
            private Object estimatePrice;
            private Object fixedPrice;
            private Object pricingMode;
            private int state;
            /**
             * goodSoilTicket and badSoilTicket are independent ints; nothing links them, and each
             * reads 0 when unset.
             */
            private int goodSoilTicket;
            private int badSoilTicket;
            /**
             * siteLng and siteLat are Strings, so map or distance math must parse them first;
             * Double.parseDouble throws on null or non-numeric text.
             */
            private String siteLng;
            private String siteLat;
            /**
             * Typed Object, unlike the String siteLng and siteLat, so the two coordinate pairs
             * must both be converted before they can be compared.
             */
            private Object currentLng;
            private Object currentLat;
            /**
             * These are only stored; no sorting happens in this class.
             */
            private Object priceSorting;
            private Object positionSorting;
            /**
             * Null until set. Each element belongs to this site by containment, and the element's
             * own siteId is a separate field that nothing here checks against this record's id.
             */
            private List<JxcSiteCouponTypeListBean> jxcSiteCouponTypeList;

            public int getIsExpire() {
                return isExpire;
            }

            public void setIsExpire(int isExpire) {
                this.isExpire = isExpire;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getShoulder() {
                return shoulder;
            }

            public void setShoulder(String shoulder) {
                this.shoulder = shoulder;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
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
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public int getCapacity() {
                return capacity;
            }

            public void setCapacity(int capacity) {
                this.capacity = capacity;
            }

            public Object getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(Object provinceCode) {
                this.provinceCode = provinceCode;
            }

            public int getCityCode() {
                return cityCode;
            }

            /**
             * Takes a primitive int, so passing a null Integer throws NullPointerException on
             * unboxing before the field changes.
             */
            public void setCityCode(int cityCode) {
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

            public int getIntoFlag() {
                return intoFlag;
            }

            public void setIntoFlag(int intoFlag) {
                this.intoFlag = intoFlag;
            }

            public Object getDelState() {
                return delState;
            }

            public void setDelState(Object delState) {
                this.delState = delState;
            }

            public int getOpenFlag() {
                return openFlag;
            }

            public void setOpenFlag(int openFlag) {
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

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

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

            /**
             * Returns the live list reference, so callers must null-check it before iterating, and
             * any change made through it alters this site record.
             */
            public List<JxcSiteCouponTypeListBean> getJxcSiteCouponTypeList() {
                return jxcSiteCouponTypeList;
            }

            /**
             * Stores the caller's list as is, so later changes to that list also appear through
             * the getter.
             */
            public void setJxcSiteCouponTypeList(List<JxcSiteCouponTypeListBean> jxcSiteCouponTypeList) {
                this.jxcSiteCouponTypeList = jxcSiteCouponTypeList;
            }

            /**
             * One coupon-type entry. id and siteId are Object and may be null, while capacity,
             * couponType and price are ints that fall back to 0.
             */
            public static class JxcSiteCouponTypeListBean {
                private Object id;
                private int capacity;
                private Object siteId;
                private int couponType;
                /**
                 * An int, so it holds whole numbers only; a fractional value cannot be kept here,
                 * unlike the Object-typed price fields on the site record.
                 */
                private int price;
                /**
                 * stockNum and shelfFlag are Object, so they may be null or of any type; check
                 * them before treating them as numbers.
                 */
                private Object stockNum;
                private Object shelfFlag;

                public Object getId() {
                    return id;
                }

                public void setId(Object id) {
                    this.id = id;
                }

                public int getCapacity() {
                    return capacity;
                }

                public void setCapacity(int capacity) {
                    this.capacity = capacity;
                }

                public Object getSiteId() {
                    return siteId;
                }

                public void setSiteId(Object siteId) {
                    this.siteId = siteId;
                }

                public int getCouponType() {
                    return couponType;
                }

                public void setCouponType(int couponType) {
                    this.couponType = couponType;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public Object getStockNum() {
                    return stockNum;
                }

                public void setStockNum(Object stockNum) {
                    this.stockNum = stockNum;
                }

                public Object getShelfFlag() {
                    return shelfFlag;
                }

                public void setShelfFlag(Object shelfFlag) {
                    this.shelfFlag = shelfFlag;
                }
            }
        }
    }
}

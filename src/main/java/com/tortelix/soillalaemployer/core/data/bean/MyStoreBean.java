/*
 * Holds a paged store listing: the top object carries one DataEntity, which holds paging numbers,
 * a release type, a user ID, one shop description and two independent lists of listings.
 * MyStoreBean, DataEntity and both nested entity classes implement Serializable, so the tree can
 * be written with Java object serialization only if every object reachable from it, including the
 * NewMechanicalBean elements, is serializable too. Accessors only store or return references, so
 * lists returned by getters are the live ones, and unset int fields read 0 while references read
 * null.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping fields makes instances written earlier fail to deserialize with
 * InvalidClassException.
 */
public class MyStoreBean extends BaseBean implements Serializable{


    /**
     * Null until setData runs; readers must check it before reaching any page data.
     */
    private DataEntity data;

    /**
     * Replaces the DataEntity reference outright; null is accepted and clears it.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Holds one page of results. pageCount, pageNo and pageSize are plain ints with no check tying
     * them together, so nothing here keeps pageNo at or below pageCount or makes a list's length
     * match pageSize.
     */
    public static class DataEntity implements Serializable{
        private int pageCount;
        private int pageNo;
        private int pageSize;
        /**
         * Separate from the realeseType on each MarketReleaseVoListEntity; no code keeps them
         * equal.
         */
        private int realeseType;
        /**
         * A single shop description per page rather than one per listing; null until set.
         */
        private UserShopsVoEntity userShopsVo;
        /**
         * Elements are NewMechanicalBean; the MarketReleaseVoListEntity type nested below is held
         * only by queryResult.
         */
        private List<NewMechanicalBean> marketReleaseVoList;
        /**
         * A primitive int, so an absent user ID reads as 0 rather than null.
         */
        private int userId;

        /**
         * A second listing list, independent of marketReleaseVoList; either one may be null or
         * empty while the other is filled.
         */
        private List<MarketReleaseVoListEntity> queryResult;

        /**
         * Returns the live list, so changes made through it alter this DataEntity.
         */
        public List<MarketReleaseVoListEntity> getQueryResult() {
            return queryResult;
        }

        /**
         * Stores the caller's list without copying, so that caller can still change what this bean
         * holds.
         */
        public void setQueryResult(List<MarketReleaseVoListEntity> queryResult) {
            this.queryResult = queryResult;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRealeseType(int realeseType) {
            this.realeseType = realeseType;
        }

        public void setUserShopsVo(UserShopsVoEntity userShopsVo) {
            this.userShopsVo = userShopsVo;
        }

        /**
         * Stores the list as given; with no copy taken, later changes by the caller show through
         * getMarketReleaseVoList.
         */
        public void setMarketReleaseVoList(List<NewMechanicalBean> marketReleaseVoList) {
            this.marketReleaseVoList = marketReleaseVoList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getRealeseType() {
            return realeseType;
        }

        public UserShopsVoEntity getUserShopsVo() {
            return userShopsVo;
        }

        public List<NewMechanicalBean> getMarketReleaseVoList() {
            return marketReleaseVoList;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Shop description. shopAreaId is a String, so it keeps leading zeros or letters, while id
         * and shopKeeperId are ints that read 0 when absent.
         */
        public static class UserShopsVoEntity implements Serializable {
            private String shopAreaId;
            private String shopAreaName;
            private String shopName;
            /**
             * A plain int with no named values or range check, so any status number is accepted.
             */
            private int confirmStatus;
            private int id;
            /**
             * Independent of the shopKeeperId on each MarketReleaseVoListEntity; nothing links or
             * checks the two against each other.
             */
            private int shopKeeperId;
            private String shopAddress;

            /**
             * Setters come before getters in this class, the reverse of MarketReleaseVoListEntity;
             * the order has no effect on behaviour.
             */
            public void setShopAreaId(String shopAreaId) {
                this.shopAreaId = shopAreaId;
            }

            public void setShopAreaName(String shopAreaName) {
                this.shopAreaName = shopAreaName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setConfirmStatus(int confirmStatus) {
                this.confirmStatus = confirmStatus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setShopKeeperId(int shopKeeperId) {
                this.shopKeeperId = shopKeeperId;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getShopAreaId() {
                return shopAreaId;
            }

            public String getShopAreaName() {
                return shopAreaName;
            }

            public String getShopName() {
                return shopName;
            }

            public int getConfirmStatus() {
                return confirmStatus;
            }

            public int getId() {
                return id;
            }

            public int getShopKeeperId() {
                return shopKeeperId;
            }

            public String getShopAddress() {
                return shopAddress;
            }
        }

        /**
         * One listing record, Serializable like its parent. All of its price values are Strings,
         * so sorting or summing needs parsing first: as text, "100" sorts before "9" because
         * characters are compared one by one.
         */
        public static class MarketReleaseVoListEntity implements Serializable {
            private int buyType;
            private String areaName;
            private int brandTypeId;
            private String brandTypeName;
            /**
             * buyPriceDown and buyPriceTop are kept as two independent strings; nothing checks any
             * order between them or that either is numeric.
             */
            private String buyPriceDown;
            private String buyPriceTop;
            /**
             * cityId is a String while districtId is an int, so the two region IDs need different
             * null and default handling.
             */
            private String cityId;
            /**
             * createTime and updateTime are stored as unparsed text; ordering records by them
             * depends on a text format that nothing here checks.
             */
            private String createTime;
            /**
             * An int with no named values, so any number is stored as given.
             */
            private int displayFlag;
            private int districtId;
            private String estimateProjectTime;
            private int id;
            /**
             * leaseHourPrice, leaseMonthPrice and leaseTeamPrice are independent Strings; a
             * listing can carry any mix of them, including all null.
             */
            private String leaseHourPrice;
            private String leaseMonthPrice;
            private String leaseTeamPrice;
            private int machineTypeId;
            private String machineTypeName;
            private String newDegreeLevel;
            private int newDegreeType;
            private String newUpperLower;
            /**
             * These per-listing pageNo and pageSize fields are separate from the same-named fields
             * on DataEntity, and nothing copies one pair into the other.
             */
            private int pageNo;
            private int pageSize;
            private String parkeAddress;
            private String personName;
            private String personPhone;
            /**
             * productNumber, saleNumber, sourceNumber and viewNumber are ints, so each reads 0
             * when unset and can never be null.
             */
            private int productNumber;
            private String productTime;
            private String projectAddress;
            private String projectEndTime;
            private String projectStartTime;
            private int realeseType;
            private int rentType;
            private String requestDetails;
            private int saleNumber;
            /**
             * salePictures and sourcePictures are single Strings rather than lists, so if they
             * carry several items, any splitting happens outside this class.
             */
            private String salePictures;
            private String salePrice;
            private int shopKeeperId;
            private int shopsId;
            /**
             * The source-prefixed fields form a second group of listing details stored beside the
             * sale and buy fields; nothing here chooses which group applies.
             */
            private String sourceAddress;
            private String sourceBuyDownPrice;
            private String sourceBuyTopPrice;
            /**
             * An int like id, so an unset source reads as 0 and cannot be told apart from a real
             * 0.
             */
            private int sourceId;
            private String sourceName;
            private int sourceNumber;
            private String sourcePictures;
            private String sourceSalePrice;
            private int sourceType;
            private String sourceUnit;
            private String title;
            private String updateTime;
            /**
             * upperLowerStatus is an int while newUpperLower is a String, so the two cannot be
             * compared without converting one of them.
             */
            private int upperLowerStatus;
            private int viewNumber;

            public int getBuyType() {
                return buyType;
            }

            public void setBuyType(int buyType) {
                this.buyType = buyType;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public int getBrandTypeId() {
                return brandTypeId;
            }

            public void setBrandTypeId(int brandTypeId) {
                this.brandTypeId = brandTypeId;
            }

            public String getBrandTypeName() {
                return brandTypeName;
            }

            public void setBrandTypeName(String brandTypeName) {
                this.brandTypeName = brandTypeName;
            }

            public String getBuyPriceDown() {
                return buyPriceDown;
            }

            public void setBuyPriceDown(String buyPriceDown) {
                this.buyPriceDown = buyPriceDown;
            }

            public String getBuyPriceTop() {
                return buyPriceTop;
            }

            public void setBuyPriceTop(String buyPriceTop) {
                this.buyPriceTop = buyPriceTop;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDisplayFlag() {
                return displayFlag;
            }

            public void setDisplayFlag(int displayFlag) {
                this.displayFlag = displayFlag;
            }

            public int getDistrictId() {
                return districtId;
            }

            public void setDistrictId(int districtId) {
                this.districtId = districtId;
            }

            public String getEstimateProjectTime() {
                return estimateProjectTime;
            }

            public void setEstimateProjectTime(String estimateProjectTime) {
                this.estimateProjectTime = estimateProjectTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLeaseHourPrice() {
                return leaseHourPrice;
            }

            public void setLeaseHourPrice(String leaseHourPrice) {
                this.leaseHourPrice = leaseHourPrice;
            }

            public String getLeaseMonthPrice() {
                return leaseMonthPrice;
            }

            public void setLeaseMonthPrice(String leaseMonthPrice) {
                this.leaseMonthPrice = leaseMonthPrice;
            }

            public String getLeaseTeamPrice() {
                return leaseTeamPrice;
            }

            public void setLeaseTeamPrice(String leaseTeamPrice) {
                this.leaseTeamPrice = leaseTeamPrice;
            }

            public int getMachineTypeId() {
                return machineTypeId;
            }

            public void setMachineTypeId(int machineTypeId) {
                this.machineTypeId = machineTypeId;
            }

            public String getMachineTypeName() {
                return machineTypeName;
            }

            public void setMachineTypeName(String machineTypeName) {
                this.machineTypeName = machineTypeName;
            }

            public String getNewDegreeLevel() {
                return newDegreeLevel;
            }

            public void setNewDegreeLevel(String newDegreeLevel) {
                this.newDegreeLevel = newDegreeLevel;
            }

            public int getNewDegreeType() {
                return newDegreeType;
            }

            public void setNewDegreeType(int newDegreeType) {
                this.newDegreeType = newDegreeType;
            }

            public String getNewUpperLower() {
                return newUpperLower;
            }

            public void setNewUpperLower(String newUpperLower) {
                this.newUpperLower = newUpperLower;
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

            public String getParkeAddress() {
                return parkeAddress;
            }

            public void setParkeAddress(String parkeAddress) {
                this.parkeAddress = parkeAddress;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public String getPersonPhone() {
                return personPhone;
            }

            public void setPersonPhone(String personPhone) {
                this.personPhone = personPhone;
            }

            public int getProductNumber() {
                return productNumber;
            }

            /**
             * Takes a primitive int, so passing a null Integer throws NullPointerException on
             * unboxing before the field changes.
             */
            public void setProductNumber(int productNumber) {
                this.productNumber = productNumber;
            }

            public String getProductTime() {
                return productTime;
            }

            public void setProductTime(String productTime) {
                this.productTime = productTime;
            }

            public String getProjectAddress() {
                return projectAddress;
            }

            public void setProjectAddress(String projectAddress) {
                this.projectAddress = projectAddress;
            }

            public String getProjectEndTime() {
                return projectEndTime;
            }

            public void setProjectEndTime(String projectEndTime) {
                this.projectEndTime = projectEndTime;
            }

            public String getProjectStartTime() {
                return projectStartTime;
            }

            public void setProjectStartTime(String projectStartTime) {
                this.projectStartTime = projectStartTime;
            }

            public int getRealeseType() {
                return realeseType;
            }

            public void setRealeseType(int realeseType) {
                this.realeseType = realeseType;
            }

            public int getRentType() {
                return rentType;
            }

            public void setRentType(int rentType) {
                this.rentType = rentType;
            }

            public String getRequestDetails() {
                return requestDetails;
            }

            public void setRequestDetails(String requestDetails) {
                this.requestDetails = requestDetails;
            }

            public int getSaleNumber() {
                return saleNumber;
            }

            public void setSaleNumber(int saleNumber) {
                this.saleNumber = saleNumber;
            }

            public String getSalePictures() {
                return salePictures;
            }

            public void setSalePictures(String salePictures) {
                this.salePictures = salePictures;
            }

            public String getSalePrice() {
                return salePrice;
            }

            /**
             * Stores the text with no trimming or number check, so an empty string and null stay
             * distinct values.
             */
            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public int getShopKeeperId() {
                return shopKeeperId;
            }

            public void setShopKeeperId(int shopKeeperId) {
                this.shopKeeperId = shopKeeperId;
            }

            public int getShopsId() {
                return shopsId;
            }

            public void setShopsId(int shopsId) {
                this.shopsId = shopsId;
            }

            public String getSourceAddress() {
                return sourceAddress;
            }

            public void setSourceAddress(String sourceAddress) {
                this.sourceAddress = sourceAddress;
            }

            public String getSourceBuyDownPrice() {
                return sourceBuyDownPrice;
            }

            public void setSourceBuyDownPrice(String sourceBuyDownPrice) {
                this.sourceBuyDownPrice = sourceBuyDownPrice;
            }

            public String getSourceBuyTopPrice() {
                return sourceBuyTopPrice;
            }

            public void setSourceBuyTopPrice(String sourceBuyTopPrice) {
                this.sourceBuyTopPrice = sourceBuyTopPrice;
            }

            public int getSourceId() {
                return sourceId;
            }

            public void setSourceId(int sourceId) {
                this.sourceId = sourceId;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public int getSourceNumber() {
                return sourceNumber;
            }

            public void setSourceNumber(int sourceNumber) {
                this.sourceNumber = sourceNumber;
            }

            public String getSourcePictures() {
                return sourcePictures;
            }

            public void setSourcePictures(String sourcePictures) {
                this.sourcePictures = sourcePictures;
            }

            public String getSourceSalePrice() {
                return sourceSalePrice;
            }

            public void setSourceSalePrice(String sourceSalePrice) {
                this.sourceSalePrice = sourceSalePrice;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public String getSourceUnit() {
                return sourceUnit;
            }

            public void setSourceUnit(String sourceUnit) {
                this.sourceUnit = sourceUnit;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getUpperLowerStatus() {
                return upperLowerStatus;
            }

            public void setUpperLowerStatus(int upperLowerStatus) {
                this.upperLowerStatus = upperLowerStatus;
            }

            public int getViewNumber() {
                return viewNumber;
            }

            /**
             * Only overwrites the stored count; nothing in this class increments it, so any
             * counting happens in callers.
             */
            public void setViewNumber(int viewNumber) {
                this.viewNumber = viewNumber;
            }
        }
    }
}

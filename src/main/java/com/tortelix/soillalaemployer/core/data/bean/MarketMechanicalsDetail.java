/*
 * A response object for one machinery listing. The outer class adds a single data field to
 * BaseBean, and the nested DataBean holds the listing's flat attributes: type and brand, sale,
 * purchase, lease and source prices, times, location, contact, shop and view details. Nothing is
 * computed here. Every accessor reads or writes one field directly, with no validation, copying or
 * conversion. Everyone who calls getData shares the same DataBean reference, and unset int and
 * double fields read as 0 while unset String and Object fields read as null.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * @Descrip : 市场机械详情
 */
public class MarketMechanicalsDetail extends BaseBean {

    /**
     * Stays null until setData is called or the field is filled some other way, so callers of
     * getData must null-check before reading any listing attribute.
     */
    private DataBean data;

    public DataBean getData() {
        // Returns the stored reference itself, so changes made through the returned DataBean are
        // seen by every other holder of this response.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a MarketMechanicalsDetail instance, as new
     * MarketMechanicalsDetail.DataBean(), and it can outlive the wrapper.
     */
    public static class DataBean {

        /**
         * Primitive numeric fields cannot hold null, so an id that was never supplied reads as 0
         * and cannot be told apart from a real id of 0.
         */
        private int id;
        private int realeseType;
        /**
         * Declared as Object rather than a concrete type, so the compiler checks nothing and
         * callers must test the runtime type with instanceof before casting, since a wrong cast
         * throws ClassCastException. The same holds for the other Object fields below, such as
         * brandTypeId, cityId, saleNumber and sourcePictures.
         */
        private Object sourceId;
        private String sourceName;
        private int machineTypeId;
        private String machineTypeName;
        private Object brandTypeId;
        private String brandTypeName;
        private String title;
        private int buyType;
        /**
         * Nothing here checks that buyPriceDown is not above buyPriceTop. Calling
         * setBuyPriceDown(500) and then setBuyPriceTop(100) keeps both values as given, so any
         * range check is up to the caller.
         */
        private double buyPriceDown;
        private double buyPriceTop;
        private Object productNumber;
        private String requestDetails;
        private int newDegreeType;
        private int newDegreeLevel;
        private int upperLowerStatus;
        /**
         * Time values are kept as raw text and never parsed here, so ordering or date arithmetic
         * requires the caller to parse them first. The same applies to projectStartTime,
         * createTime and updateTime.
         */
        private String productTime;
        private Object cityId;
        /**
         * districtId is an int while cityId is an Object, so a missing district reads as 0 but a
         * missing city reads as null, and the two need different absence checks.
         */
        private int districtId;
        private String areaName;
        private String parkeAddress;
        /**
         * Prices are binary doubles, so decimal amounts are approximate: adding 0.1 and 0.2 gives
         * 0.30000000000000004, and equality tests on computed totals can fail.
         */
        private double salePrice;
        private Object saleNumber;
        /**
         * Pictures are held as one String, not a list, and nothing here splits it into separate
         * images.
         */
        private String salePictures;
        private int estimateProjectTime;
        private String projectStartTime;
        private Object projectEndTime;
        private Object projectAddress;
        private int rentType;
        /**
         * The three lease prices are ints while salePrice is a double, so a fractional rate cannot
         * be stored; casting 12.5 to int for setLeaseHourPrice keeps 12.
         */
        private int leaseHourPrice;
        private int leaseMonthPrice;
        private int leaseTeamPrice;
        private int sourceType;
        /**
         * The source fields sit beside the sale and buy fields above: double for the three prices,
         * and Object for number, unit, address and pictures, whereas salePictures above is a
         * String.
         */
        private double sourceSalePrice;
        private Object sourceNumber;
        private Object sourceUnit;
        private double sourceBuyDownPrice;
        private double sourceBuyTopPrice;
        private Object sourceAddress;
        private Object sourcePictures;
        /**
         * Contact name and phone are plain Strings with no format check, and an empty or null
         * value is stored unchanged.
         */
        private String personName;
        private String personPhone;
        /**
         * viewNumber is an int, so it tops out at 2147483647, and incrementing it once more wraps
         * to a negative value.
         */
        private int viewNumber;
        private int shopsId;
        private String createTime;
        private String updateTime;
        private int shopKeeperId;
        /**
         * displayFlag and userCollectionStatus are bare int codes; this class declares no
         * constants for their values and its setters accept any int.
         */
        private int displayFlag;
        private int userCollectionStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRealeseType() {
            return realeseType;
        }

        public void setRealeseType(int realeseType) {
            this.realeseType = realeseType;
        }

        public Object getSourceId() {
            return sourceId;
        }

        /**
         * Accepts any object, including null, and getSourceId returns that very reference, so a
         * mutable value set here can be changed by anyone holding it.
         */
        public void setSourceId(Object sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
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

        public Object getBrandTypeId() {
            return brandTypeId;
        }

        public void setBrandTypeId(Object brandTypeId) {
            this.brandTypeId = brandTypeId;
        }

        public String getBrandTypeName() {
            return brandTypeName;
        }

        public void setBrandTypeName(String brandTypeName) {
            this.brandTypeName = brandTypeName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getBuyType() {
            return buyType;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public double getBuyPriceDown() {
            return buyPriceDown;
        }

        /**
         * Stores the value as given: a negative or NaN price is accepted, and it is never compared
         * with buyPriceTop.
         */
        public void setBuyPriceDown(double buyPriceDown) {
            this.buyPriceDown = buyPriceDown;
        }

        public double getBuyPriceTop() {
            return buyPriceTop;
        }

        public void setBuyPriceTop(double buyPriceTop) {
            this.buyPriceTop = buyPriceTop;
        }

        public Object getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(Object productNumber) {
            this.productNumber = productNumber;
        }

        public String getRequestDetails() {
            return requestDetails;
        }

        public void setRequestDetails(String requestDetails) {
            this.requestDetails = requestDetails;
        }

        public int getNewDegreeType() {
            return newDegreeType;
        }

        public void setNewDegreeType(int newDegreeType) {
            this.newDegreeType = newDegreeType;
        }

        public int getNewDegreeLevel() {
            return newDegreeLevel;
        }

        public void setNewDegreeLevel(int newDegreeLevel) {
            this.newDegreeLevel = newDegreeLevel;
        }

        public int getUpperLowerStatus() {
            return upperLowerStatus;
        }

        public void setUpperLowerStatus(int upperLowerStatus) {
            this.upperLowerStatus = upperLowerStatus;
        }

        public String getProductTime() {
            return productTime;
        }

        public void setProductTime(String productTime) {
            this.productTime = productTime;
        }

        public Object getCityId() {
            return cityId;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getParkeAddress() {
            return parkeAddress;
        }

        public void setParkeAddress(String parkeAddress) {
            this.parkeAddress = parkeAddress;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public Object getSaleNumber() {
            return saleNumber;
        }

        public void setSaleNumber(Object saleNumber) {
            this.saleNumber = saleNumber;
        }

        public String getSalePictures() {
            return salePictures;
        }

        public void setSalePictures(String salePictures) {
            this.salePictures = salePictures;
        }

        public int getEstimateProjectTime() {
            return estimateProjectTime;
        }

        public void setEstimateProjectTime(int estimateProjectTime) {
            this.estimateProjectTime = estimateProjectTime;
        }

        public String getProjectStartTime() {
            return projectStartTime;
        }

        public void setProjectStartTime(String projectStartTime) {
            this.projectStartTime = projectStartTime;
        }

        public Object getProjectEndTime() {
            return projectEndTime;
        }

        public void setProjectEndTime(Object projectEndTime) {
            this.projectEndTime = projectEndTime;
        }

        public Object getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(Object projectAddress) {
            this.projectAddress = projectAddress;
        }

        public int getRentType() {
            return rentType;
        }

        public void setRentType(int rentType) {
            this.rentType = rentType;
        }

        public int getLeaseHourPrice() {
            return leaseHourPrice;
        }

        public void setLeaseHourPrice(int leaseHourPrice) {
            this.leaseHourPrice = leaseHourPrice;
        }

        public int getLeaseMonthPrice() {
            return leaseMonthPrice;
        }

        public void setLeaseMonthPrice(int leaseMonthPrice) {
            this.leaseMonthPrice = leaseMonthPrice;
        }

        public int getLeaseTeamPrice() {
            return leaseTeamPrice;
        }

        public void setLeaseTeamPrice(int leaseTeamPrice) {
            this.leaseTeamPrice = leaseTeamPrice;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public double getSourceSalePrice() {
            return sourceSalePrice;
        }

        public void setSourceSalePrice(double sourceSalePrice) {
            this.sourceSalePrice = sourceSalePrice;
        }

        public Object getSourceNumber() {
            return sourceNumber;
        }

        public void setSourceNumber(Object sourceNumber) {
            this.sourceNumber = sourceNumber;
        }

        public Object getSourceUnit() {
            return sourceUnit;
        }

        public void setSourceUnit(Object sourceUnit) {
            this.sourceUnit = sourceUnit;
        }

        public double getSourceBuyDownPrice() {
            return sourceBuyDownPrice;
        }

        public void setSourceBuyDownPrice(double sourceBuyDownPrice) {
            this.sourceBuyDownPrice = sourceBuyDownPrice;
        }

        public double getSourceBuyTopPrice() {
            return sourceBuyTopPrice;
        }

        public void setSourceBuyTopPrice(double sourceBuyTopPrice) {
            this.sourceBuyTopPrice = sourceBuyTopPrice;
        }

        public Object getSourceAddress() {
            return sourceAddress;
        }

        public void setSourceAddress(Object sourceAddress) {
            this.sourceAddress = sourceAddress;
        }

        public Object getSourcePictures() {
            return sourcePictures;
        }

        public void setSourcePictures(Object sourcePictures) {
            this.sourcePictures = sourcePictures;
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

        public int getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(int viewNumber) {
            this.viewNumber = viewNumber;
        }

        public int getShopsId() {
            return shopsId;
        }

        public void setShopsId(int shopsId) {
            this.shopsId = shopsId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getShopKeeperId() {
            return shopKeeperId;
        }

        public void setShopKeeperId(int shopKeeperId) {
            this.shopKeeperId = shopKeeperId;
        }

        public int getDisplayFlag() {
            return displayFlag;
        }

        public void setDisplayFlag(int displayFlag) {
            this.displayFlag = displayFlag;
        }

        public int getUserCollectionStatus() {
            return userCollectionStatus;
        }

        /**
         * Stores any int unchecked and changes only this object's field.
         */
        public void setUserCollectionStatus(int userCollectionStatus) {
            this.userCollectionStatus = userCollectionStatus;
        }
    }
}

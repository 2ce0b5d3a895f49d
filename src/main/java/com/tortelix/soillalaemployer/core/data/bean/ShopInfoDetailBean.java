/*
 * Wraps one DataEntity that holds the fields of a single record: text values, int counters and
 * codes, and two coordinates kept as text, each behind a plain getter and setter. The accessors
 * move values in and out without converting, checking or deriving anything, so the int codes have
 * no meaning inside this class. int fields read 0 and String fields read null until their setters
 * run, which means a stored 0 can't be told apart from a field that was never set.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class ShopInfoDetailBean extends BaseBean{

    /**
     * Null until setData runs; callers must check it before reading any field.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to its ShopInfoDetailBean and
     * is created as outer.new DataEntity(), and unlike the one in SearchTabBean it does not
     * implement Serializable.
     */
    public class DataEntity {
        /**
         * Kept as a bare int status with no named constants, so the allowed values are not fixed
         * here; an unset value reads 0.
         */
        private int collectionStatus;
        private String shopBigImg;
        private String shopOpenTime;
        /**
         * A plain count stored as given; nothing here keeps it in step with collectionStatus, so
         * changing one does not change the other.
         */
        private int collectionNumber;
        private String described;
        private String shopProduct;
        private int shopStar;
        /**
         * Latitude and longitude are held as Strings, so numeric use needs parsing, and
         * Double.parseDouble throws on null or on text that is not a number.
         */
        private String shopLatitude;
        /**
         * pageSize and pageNo sit beside the record fields as plain ints, stored and returned as
         * given with no bounds check, so 0 or a negative value passes through.
         */
        private int pageSize;
        private String shopName;
        private String updateTime;
        private String shopAddress;
        private String shopLongitude;
        private String personName;
        private int shopStatus;
        private String saleTypeName;
        private String createTime;
        private int pageNo;
        private int confirmStatus;
        private String shopPhone;
        private int id;
        private String licenceImgUrl;
        private int shopKeeperId;
        private String shopSmallImgs;
        private String shopService;
        public int getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public String getShopBigImg() {
            return shopBigImg;
        }

        public void setShopBigImg(String shopBigImg) {
            this.shopBigImg = shopBigImg;
        }

        public String getShopOpenTime() {
            return shopOpenTime;
        }

        public void setShopOpenTime(String shopOpenTime) {
            this.shopOpenTime = shopOpenTime;
        }

        public int getCollectionNumber() {
            return collectionNumber;
        }

        public void setCollectionNumber(int collectionNumber) {
            this.collectionNumber = collectionNumber;
        }

        public String getDescribed() {
            return described;
        }

        public void setDescribed(String described) {
            this.described = described;
        }

        public String getShopProduct() {
            return shopProduct;
        }

        public void setShopProduct(String shopProduct) {
            this.shopProduct = shopProduct;
        }

        /**
         * Setters from here down take values as given; shopStar, like the other ints, has no range
         * check, so any int, negative included, is stored.
         */
        public void setShopStar(int shopStar) {
            this.shopStar = shopStar;
        }

        public void setShopLatitude(String shopLatitude) {
            this.shopLatitude = shopLatitude;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopLongitude(String shopLongitude) {
            this.shopLongitude = shopLongitude;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public void setShopStatus(int shopStatus) {
            this.shopStatus = shopStatus;
        }

        public void setSaleTypeName(String saleTypeName) {
            this.saleTypeName = saleTypeName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLicenceImgUrl(String licenceImgUrl) {
            this.licenceImgUrl = licenceImgUrl;
        }

        public void setShopKeeperId(int shopKeeperId) {
            this.shopKeeperId = shopKeeperId;
        }

        public void setShopSmallImgs(String shopSmallImgs) {
            this.shopSmallImgs = shopSmallImgs;
        }

        /**
         * Getters return the stored field unchanged; String getters return the stored reference,
         * and since String is immutable the caller cannot change the field through it.
         */
        public int getShopStar() {
            return shopStar;
        }

        public String getShopLatitude() {
            return shopLatitude;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getShopName() {
            return shopName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopLongitude() {
            return shopLongitude;
        }

        public String getPersonName() {
            return personName;
        }

        public int getShopStatus() {
            return shopStatus;
        }

        public String getSaleTypeName() {
            return saleTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public int getId() {
            return id;
        }

        public String getLicenceImgUrl() {
            return licenceImgUrl;
        }

        public int getShopKeeperId() {
            return shopKeeperId;
        }

        public String getShopSmallImgs() {
            return shopSmallImgs;
        }

        public String getShopService() {
            return shopService;
        }

        public void setShopService(String shopService) {
            this.shopService = shopService;
        }
    }
}

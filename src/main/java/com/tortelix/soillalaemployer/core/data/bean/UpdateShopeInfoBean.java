/*
 * Holds a paged list of shop records inside a BaseBean response. DataEntity carries the paging
 * figures and the queryResult list. Each QueryResultEntity carries collection and release fields,
 * a userId, its own paging numbers and one MarketShopsEntity with the shop's details. The three
 * nested classes are inner, non-static classes, so each instance is tied to an instance of the
 * class around it. All access goes through plain setters and getters, with nothing checked or
 * derived.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class UpdateShopeInfoBean extends BaseBean {

    private DataEntity data;
    public void setData(DataEntity data) {
        this.data = data;
    }
    public DataEntity getData() {
        return data;
    }


    /**
     * Declared without static, so creating one needs an enclosing UpdateShopeInfoBean. Outside
     * that class's instance code it is written bean.new DataEntity(), and reflective construction
     * must pass the outer instance as the constructor's first argument. Each DataEntity keeps a
     * reference to its outer bean for as long as it is reachable.
     */
    public class DataEntity {
        /**
         * The four paging ints default to 0 and are set independently. This class does not derive
         * pageCount from rowCount and pageSize, and does not check that pageNo lies within
         * pageCount.
         */
        private int pageCount;
        private int pageNo;
        private int pageSize;
        /**
         * Null until setQueryResult is called. The getter returns the same list reference that was
         * set, so changes made through either side are seen by both.
         */
        private List<QueryResultEntity> queryResult;
        private int rowCount;

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }
        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
        public void setQueryResult(List<QueryResultEntity> queryResult) {
            this.queryResult = queryResult;
        }
        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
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
        public List<QueryResultEntity> getQueryResult() {
            return queryResult;
        }
        public int getRowCount() {
            return rowCount;
        }

        /**
         * Also an inner class, so it needs a DataEntity instance, written as dataEntity.new
         * QueryResultEntity(). Through that instance it indirectly keeps the outer bean reachable
         * as well.
         */
        public class QueryResultEntity {
            /**
             * collectionType and userId are ints defaulting to 0, while realseType and
             * marketRelease are Strings defaulting to null. None of these values is checked.
             */
            private int collectionType;
            private String realseType;
            private MarketShopsEntity marketShops;
            /**
             * These pageNo and pageSize fields are separate from DataEntity's fields of the same
             * name. Setting one level's value leaves the other level's unchanged.
             */
            private int pageNo;
            private int pageSize;
            private int userId;
            private String marketRelease;

            public void setCollectionType(int collectionType) {
                this.collectionType = collectionType;
            }
            public void setRealseType(String realseType) {
                this.realseType = realseType;
            }
            /**
             * Only stores the given reference. A MarketShopsEntity built from another
             * QueryResultEntity still keeps that other one as its enclosing instance after being
             * set here.
             */
            public void setMarketShops(MarketShopsEntity marketShops) {
                this.marketShops = marketShops;
            }
            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }
            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }
            public void setUserId(int userId) {
                this.userId = userId;
            }
            public void setMarketRelease(String marketRelease) {
                this.marketRelease = marketRelease;
            }


            public int getCollectionType() {
                return collectionType;
            }
            public String getRealseType() {
                return realseType;
            }
            public MarketShopsEntity getMarketShops() {
                return marketShops;
            }
            public int getPageNo() {
                return pageNo;
            }
            public int getPageSize() {
                return pageSize;
            }
            public int getUserId() {
                return userId;
            }
            public String getMarketRelease() {
                return marketRelease;
            }

            /**
             * The third inner level, so constructing one needs a QueryResultEntity, as in
             * result.new MarketShopsEntity(). Its fields hold the shop's details, each with a
             * plain setter and getter.
             */
            public class MarketShopsEntity {
                private String collectionNumber;
                /**
                 * confirmStatus, shopStar and shopStatus are int codes defaulting to 0. This class
                 * does not limit their range.
                 */
                private int confirmStatus;
                /**
                 * createTime and updateTime are Strings stored as given, with no parsing and no
                 * check that one precedes the other.
                 */
                private String createTime;
                /**
                 * id is an int but shopKeeperId is a String, so comparing or matching the two
                 * needs a conversion on one side.
                 */
                private int id;
                private String licenceImgUrl;
                /**
                 * A third pair of pageNo and pageSize fields, independent of those on
                 * QueryResultEntity and DataEntity.
                 */
                private int pageNo;
                private int pageSize;
                private String personName;
                private String saleTypeName;
                private String shopAddress;
                private int shopAreaId;
                private String shopBigImg;
                private String shopKeeperId;
                /**
                 * Coordinates are held as Strings. A caller needing numbers must parse them, and
                 * Double.parseDouble throws NumberFormatException on non-numeric text and
                 * NullPointerException on null.
                 */
                private String shopLatitude;
                private String shopLongitude;
                private String shopName;
                private String shopOpenTime;
                private String shopPhone;
                private String shopProduct;
                private String shopService;
                /**
                 * shopSmallImgs is one String, not a list. This class does not split it, so any
                 * separation into several values happens wherever it is read.
                 */
                private String shopSmallImgs;
                private int shopStar;
                private int shopStatus;
                private String updateTime;

                /**
                 * Setters are listed before getters and in a different order from the fields. Each
                 * one only assigns its own field.
                 */
                public void setShopService(String shopService) {
                    this.shopService = shopService;
                }
                public void setShopStar(int shopStar) {
                    this.shopStar = shopStar;
                }
                public void setShopLatitude(String shopLatitude) {
                    this.shopLatitude = shopLatitude;
                }
                public void setShopBigImg(String shopBigImg) {
                    this.shopBigImg = shopBigImg;
                }
                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }
                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }
                public void setShopOpenTime(String shopOpenTime) {
                    this.shopOpenTime = shopOpenTime;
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
                public void setShopProduct(String shopProduct) {
                    this.shopProduct = shopProduct;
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
                public void setCollectionNumber(String collectionNumber) {
                    this.collectionNumber = collectionNumber;
                }
                public void setPageNo(int pageNo) {
                    this.pageNo = pageNo;
                }
                public void setShopAreaId(int shopAreaId) {
                    this.shopAreaId = shopAreaId;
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
                public void setShopKeeperId(String shopKeeperId) {
                    this.shopKeeperId = shopKeeperId;
                }
                public void setShopSmallImgs(String shopSmallImgs) {
                    this.shopSmallImgs = shopSmallImgs;
                }


                public String getShopService() {
                    return shopService;
                }
                public int getShopStar() {
                    return shopStar;
                }
                public String getShopLatitude() {
                    return shopLatitude;
                }
                public String getShopBigImg() {
                    return shopBigImg;
                }
                public int getPageSize() {
                    return pageSize;
                }
                public String getShopName() {
                    return shopName;
                }
                public String getShopOpenTime() {
                    return shopOpenTime;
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
                public String getShopProduct() {
                    return shopProduct;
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
                public String getCollectionNumber() {
                    return collectionNumber;
                }
                public int getPageNo() {
                    return pageNo;
                }
                public int getShopAreaId() {
                    return shopAreaId;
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
                public String getShopKeeperId() {
                    return shopKeeperId;
                }
                public String getShopSmallImgs() {
                    return shopSmallImgs;
                }
            }
        }
    }
}

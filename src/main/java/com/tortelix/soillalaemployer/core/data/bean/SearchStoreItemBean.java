/*
 * Plain bean for one store entry in search results. Unlike the other beans here it does not extend
 * BaseBean. It mixes shop details such as name, images, position and distance with paging and view
 * fields such as pageNo, pageSize, distanceType and viewType. Each accessor only stores or returns
 * its field.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class SearchStoreItemBean {

    /**
     * shopLongitude and shopLatitude are separate from the longitude and latitude fields; nothing
     * in this class copies one pair into the other.
     */
    private String shopLongitude;
    private String shopLatitude;
    private String shopName;
    private int id;
    /**
     * Distance is a whole-number int, and distanceType is a separate String; nothing here converts
     * between them or uses one to set the other.
     */
    private int distance;
    private String latitude;
    private String shopBigImg;
    private String createTime;
    private String described;
    private String licenceImgUrl;
    private String personName;
    private String saleTypeName;
    private String shopAddress;
    private String shopAreaId;
    private int shopKeeperId;
    private String shopOpenTime;
    private String shopPhone;
    private String shopProduct;
    private String shopService;
    private int shopStar;
    private int shopStatus;
    private String updateTime;

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setShopBigImg(String shopBigImg) {
        this.shopBigImg = shopBigImg;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getShopBigImg() {
        return shopBigImg;
    }

    public String getShopName() {
        return shopName;
    }

    private String longitude;
    /**
     * Paging values are ints that read 0 until set.
     */
    private int pageSize;
    /**
     * Held as one String; this class never splits it into separate images.
     */
    private String shopSmallImgs;
    private int pageNo;
    private int confirmStatus;
    /**
     * shopsId is stored apart from id; nothing here requires the two to match.
     */
    private int shopsId;
    private int collectionNumber;
    private String distanceType;
    /**
     * viewType is an int code that reads 0 when unset.
     */
    private int viewType;

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShopSmallImgs(String shopSmallImgs) {
        this.shopSmallImgs = shopSmallImgs;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setShopsId(int shopsId) {
        this.shopsId = shopsId;
    }

    public void setCollectionNumber(int collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    public void setDistanceType(String distanceType) {
        this.distanceType = distanceType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getId() {
        return id;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getShopSmallImgs() {
        return shopSmallImgs;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public int getShopsId() {
        return shopsId;
    }

    public int getCollectionNumber() {
        return collectionNumber;
    }

    public String getDistanceType() {
        return distanceType;
    }

    public int getViewType() {
        return viewType;
    }
}

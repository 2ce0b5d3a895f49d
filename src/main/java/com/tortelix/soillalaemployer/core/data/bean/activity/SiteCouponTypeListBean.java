/*
 * A Serializable coupon type with an id, a coupon type, a capacity, a price, an end date, a
 * quantity and a stock count.
 */
package com.tortelix.soillalaemployer.core.data.bean.activity;

import java.io.Serializable;

/**
 * 一种消纳券（方量、干湿、单价、有效期、库存与购买数量）
 */
public class SiteCouponTypeListBean implements Serializable {

    private int id;
    private int couponType;
    private int capacity;
    /**
     * price is a double, so decimal prices are not exact, and summing or multiplying them can
     * leave a small rounding residue.
     */
    private double price;
    private String endDate;
    /**
     * num and stockNum both have setters and start at 0; nothing here keeps num within stockNum.
     */
    private int num;
    private int stockNum;

    public int getId() {
        return id;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getCapacity() {
        return capacity;
    }

    public double getPrice() {
        return price;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }
}

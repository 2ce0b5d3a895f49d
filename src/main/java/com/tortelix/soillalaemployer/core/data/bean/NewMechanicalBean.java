/*
 * Holds one machinery posting: an id, type name, title, area, sale price, pictures and creation
 * time, all read-only here. It is Serializable and also serves as a row type inside
 * MyCollectionBean.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

/**
 * 店铺里的一条机械发布（会随 Intent 传给编辑页）
 */
public class NewMechanicalBean implements Serializable {

    private int id;
    private String machineTypeName;
    private String title;
    private String areaName;
    /**
     * The price is text, so parse it before doing any arithmetic.
     */
    private String salePrice;
    private String salePictures;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getMachineTypeName() {
        return machineTypeName;
    }

    public String getTitle() {
        return title;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSalePictures() {
        return salePictures;
    }

    public String getCreateTime() {
        return createTime;
    }
}

package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

/**
 * 店铺里的一条机械发布（会随 Intent 传给编辑页）
 */
public class NewMechanicalBean implements Serializable {

    private int id;
    private String machineTypeName;

    public int getId() {
        return id;
    }

    public String getMachineTypeName() {
        return machineTypeName;
    }
}

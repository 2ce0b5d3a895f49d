/*
 * Holds one filter option as an id and a name, plus a mutable currentPosition index; it is
 * Serializable, so it can pass between components through Java serialization.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

/**
 * 筛选项（id + 名称），也记录在弹窗里选中的位置
 */
public class ItemTableBean implements Serializable {

    private int id;
    private String name;
    private int currentPosition;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}

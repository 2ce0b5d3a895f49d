/*
 * data is a primitive int, so an absent value reads as 0.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 删除场地等操作的结果：data 为数量
 */
public class SiteInfoBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}

/*
 * Response bean whose whole payload is one int, which reads 0 until it is set.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class PublishBuyMechanicalBean extends BaseBean {

    int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}

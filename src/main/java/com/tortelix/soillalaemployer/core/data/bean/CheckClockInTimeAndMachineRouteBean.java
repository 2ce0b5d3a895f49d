/*
 * Wraps one int result over BaseBean; it reads 0 until set.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class CheckClockInTimeAndMachineRouteBean extends BaseBean {

    int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}

/*
 * Reply to the stop-work request, whose payload is a single int in data.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 申请停工：order/jxcProject/applyStopWork
 */
public class ApplyStopWorkResult extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}

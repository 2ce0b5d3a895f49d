/*
 * data is a primitive boolean, so a missing value reads as false, which is the running case.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 取消订单前查询是否有车在运行：order/jxcProjectOrder/checkMachineRunByProjectId
 * （data false 表示有车辆还在跑趟中）
 */
public class QueryCancleOrder extends BaseBean {

    private boolean data;

    public boolean getData() {
        return data;
    }
}

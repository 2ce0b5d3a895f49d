package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 取消订单前查询是否有车在运行：order/jxcProjectOrder/checkMachineRunByProjectId
 */
public class QueryCancleOrder extends BaseBean {
}

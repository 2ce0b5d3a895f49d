package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 取消订单确认：order/jxcProjectOrder/tenCancelOrderConfirm
 */
public class RefuseRuleInfor extends BaseBean {
}

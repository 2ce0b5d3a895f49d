package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 发布订单：order_center/tenantry/addLandSite
 */
public class PublishOrderResult extends BaseBean {
}

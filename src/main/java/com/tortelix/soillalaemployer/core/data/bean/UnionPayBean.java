package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 银联/余额支付下单：finance/unionPay/pay
 */
public class UnionPayBean extends BaseBean {
}

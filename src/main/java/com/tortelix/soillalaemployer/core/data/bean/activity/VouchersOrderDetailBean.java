package com.tortelix.soillalaemployer.core.data.bean.activity;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

/**
 * 消纳券订单详情：order/jxcSite/querySiteOrderDetail
 */
public class VouchersOrderDetailBean extends BaseBean {
}

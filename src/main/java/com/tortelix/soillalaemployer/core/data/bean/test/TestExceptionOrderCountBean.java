package com.tortelix.soillalaemployer.core.data.bean.test;

/**
 * 异常订单统计的测试数据（本地模型）
 */
public class TestExceptionOrderCountBean {
}

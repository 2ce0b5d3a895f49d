package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 机械类型：market/jxcMarketMachineType/queryMachineType
 */
public class QueryMachineTypeBean extends BaseBean {
}

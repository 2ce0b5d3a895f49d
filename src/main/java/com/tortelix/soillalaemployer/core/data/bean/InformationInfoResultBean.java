package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 资讯详情：infor/jxcInforInformation/queryById
 */
public class InformationInfoResultBean extends BaseBean {
}

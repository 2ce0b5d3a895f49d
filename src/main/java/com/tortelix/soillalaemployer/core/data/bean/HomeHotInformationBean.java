package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 热门资讯：infor/jxcInforInformation/queryInforFireList
 */
public class HomeHotInformationBean extends BaseBean {
}

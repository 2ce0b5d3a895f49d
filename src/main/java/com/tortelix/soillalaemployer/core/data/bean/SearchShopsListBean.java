package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 搜索店铺：market/jxcMarketShops/searchShopsList
 */
public class SearchShopsListBean extends BaseBean {
}

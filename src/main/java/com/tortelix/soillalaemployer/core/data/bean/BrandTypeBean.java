package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 品牌列表：market/jxcMarketBrand/query
 */
public class BrandTypeBean extends BaseBean {
}

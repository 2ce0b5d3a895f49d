/*
 * Response for adding a shop; it declares no data field, so only BaseBean's fields are read.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 新增店铺：market/jxcMarketShops/insert
 */
public class AddShopInfoBean extends BaseBean {

    public static class DataEntity {

        public static class QueryResultEntity {
        }
    }
}

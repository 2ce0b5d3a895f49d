/*
 * Estimate reply whose DataBean holds a price and an estimated mileage, both Strings that need
 * parsing before any arithmetic.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 预估价格/里程：order/jxcProjectOrder/getEstimatePrice, getEstimateMilesByProjectIdAndSiteId
 */
public class EstimaterPriceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String price;
        /**
         * Either value is null when the reply omits it.
         */
        private String estimateMiles;

        public String getPrice() {
            return price;
        }

        public String getEstimateMiles() {
            return estimateMiles;
        }
    }
}

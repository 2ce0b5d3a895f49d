/*
 * Holds the wallet's three amounts as strings under a data object.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 雇主钱包：finance/jxcTradeTenantry/queryTenantryWallet
 */
public class WalletInfor extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All three amounts are text as sent; check for null and parse them before comparing.
         */
        private String wallet;
        private String totalAmount;
        private String frozenAmount;

        public String getWallet() {
            return wallet;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getFrozenAmount() {
            return frozenAmount;
        }
    }
}

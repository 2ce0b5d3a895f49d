/*
 * Bank list response: data is a list of DataBean rows with a bank name, a logo and a limits
 * description, all as text.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 支持的银行：user/jxcBank/getJxcBankList
 */
public class SupportBanksBean extends BaseBean {

    /**
     * Stays null when the response has no data list, so callers need a null check before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bankName;
        private String logo;
        private String limitedDescribe;

        public String getBankName() {
            return bankName;
        }

        public String getLogo() {
            return logo;
        }

        public String getLimitedDescribe() {
            return limitedDescribe;
        }
    }
}

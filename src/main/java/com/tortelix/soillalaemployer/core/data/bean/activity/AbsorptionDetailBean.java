/*
 * Defines a site's payee contact and bank account details as a Serializable nested type.
 */
package com.tortelix.soillalaemployer.core.data.bean.activity;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

import java.io.Serializable;

/**
 * 消纳场详情：order/jxcSite/querySiteDetail（收款信息会随 Intent 传给付款方式页）
 */
public class AbsorptionDetailBean extends BaseBean {

    public static class DataBean {

        /**
         * Serializable even though its enclosing DataBean is not, so this object can be passed on
         * its own; all four fields are Strings, so no other type needs to be serializable.
         */
        public static class SiteDetailBean implements Serializable {

            private String shoulder;
            private String phone;
            private String bankAccountCode;
            private String bankAccountName;

            public String getShoulder() {
                return shoulder;
            }

            public String getPhone() {
                return phone;
            }

            public String getBankAccountCode() {
                return bankAccountCode;
            }

            public String getBankAccountName() {
                return bankAccountName;
            }
        }
    }
}

/*
 * Carries one int flag that tells whether the payment password exists.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 钱包支付密码状态（pwdExist 1 已设置，0 未设置）
 */
public class WalletAboutPswBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An absent flag reads 0, the same as not set.
         */
        private int pwdExist;

        public int getPwdExist() {
            return pwdExist;
        }
    }
}

/*
 * Returns the SMS-verification flag and an order code from a balance payment.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 余额支付：finance/balance/pay（sendMsg 为 2 时无需短信验证，否则 orderCode 为待验证的订单号）
 */
public class WalletPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An absent value reads 0, which is not 2, so it does not count as the no-verification
         * case.
         */
        private int sendMsg;
        private String orderCode;

        public int getSendMsg() {
            return sendMsg;
        }

        public String getOrderCode() {
            return orderCode;
        }
    }
}

/*
 * Holds the payment parameters returned when an order is placed, wrapped in the usual BaseBean
 * response, with each value kept as a string exactly as received.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 支付宝/微信下单：finance/aliPay/pay, finance/wxPay/pay（data 为交给微信客户端的支付参数）
 */
public class AlipayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Field names match the JSON keys exactly, because Gson maps by field name; renaming one
     * without a SerializedName annotation would leave it null.
     */
    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The JSON key is the Java keyword package, so this annotation maps it to packageValue;
         * changing the annotation value would stop that key from being read.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}

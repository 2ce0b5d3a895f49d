/*
 * Holds the card-number recognition reply; it does not extend BaseBean, and its snake_case field
 * names mirror the JSON keys.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 银行卡识别结果（百度 OCR 返回的 JSON）
 */
public class BankCarData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String bank_card_number;

        public String getBank_card_number() {
            return bank_card_number;
        }
    }
}

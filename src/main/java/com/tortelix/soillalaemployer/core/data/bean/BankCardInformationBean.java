/*
 * Bank card lookup reply: DataBean holds an int authFlag and a nested result whose only field read
 * here is bankName, reached through getData().getJxcJuHeBankResult().getBankName().
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 银行卡信息：user/jxcBankCard/getBankCardInformation
 */
public class BankCardInformationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * authFlag reads 0 when absent.
         */
        private int authFlag;
        private JxcJuHeBankResultBean jxcJuHeBankResult;

        public int getAuthFlag() {
            return authFlag;
        }

        public JxcJuHeBankResultBean getJxcJuHeBankResult() {
            return jxcJuHeBankResult;
        }

        public static class JxcJuHeBankResultBean {

            private String bankName;

            public String getBankName() {
                return bankName;
            }
        }
    }
}

/*
 * Models wallet account details: the account holder, the account number, two bank fields and the
 * usable balance, all as strings.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 钱包收款账户与可用余额
 */
public class MemberWalletAccountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String accountName;
        private String bankAccount;
        private String bank;
        private String bankName;
        /**
         * The balance is text, so parse it before comparing it with an amount, and expect null
         * when it is absent.
         */
        private String usableBalanceStr;

        public String getAccountName() {
            return accountName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBank() {
            return bank;
        }

        public String getBankName() {
            return bankName;
        }

        public String getUsableBalanceStr() {
            return usableBalanceStr;
        }
    }
}

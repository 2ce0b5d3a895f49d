/*
 * Models a response whose payload is a single int authFlag; an absent flag reads as 0, and a
 * payload the response leaves out leaves data null.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 会员与钱包开通结果
 */
public class MemberAndWalletBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int authFlag;

        public int getAuthFlag() {
            return authFlag;
        }
    }
}

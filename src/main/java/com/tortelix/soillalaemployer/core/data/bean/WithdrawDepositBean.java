/*
 * Returns the order number created by a withdrawal request, read as getData().getOrderNumber();
 * data may be null.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 提现申请：finance/jxcApplyWithdrawal/addWithdrawal
 */
public class WithdrawDepositBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderNumber;

        public String getOrderNumber() {
            return orderNumber;
        }
    }
}

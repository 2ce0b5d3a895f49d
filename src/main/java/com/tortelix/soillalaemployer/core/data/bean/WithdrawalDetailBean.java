/*
 * Wraps a TradeRecordListBean as the data payload, alongside whatever it inherits from BaseBean.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class WithdrawalDetailBean extends BaseBean {

    private TradeRecordListBean data;

    public TradeRecordListBean getData() {
        return data;
    }

    public void setData(TradeRecordListBean data) {
        this.data = data;
    }
}

/*
 * Wraps the available pay ways as a list under data. Each PayWaysBean declares no fields, so an
 * entry carries nothing readable beyond the list's size.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 可用的支付方式
 */
public class PayWayInfor extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PayWaysBean> payWays;

        public List<PayWaysBean> getPayWays() {
            return payWays;
        }

        public static class PayWaysBean {
        }
    }
}

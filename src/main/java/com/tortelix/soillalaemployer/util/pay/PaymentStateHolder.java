/*
 * Holds one pending result string; handlePayResult clears it only when given an equal string, so a
 * null or different result leaves it.
 */
package com.tortelix.soillalaemployer.util.pay;

/**
 * 页面离开期间到达的支付结果，页面回到前台时处理一次
 */
public class PaymentStateHolder {
    /**
     * 未处理的支付结果，没有时为null
     */
    private String payResult;

    public String getPayResult() {
        return payResult;
    }

    /**
     * 处理后清除，同一结果只处理一次
     */
    public void handlePayResult(String result) {
        if (result != null && result.equals(payResult)) {
            payResult = null;
        }
    }
}

/*
 * Carries the fields of one payment request: the payer's phone, two channel codes, a purpose code,
 * a title, order text and the total amount, each reached only through its getter and setter with
 * no checks or conversion.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class PayInformation {
    //手机号码
    private String mobilePhone;
    //支持方式(微信/支付宝)
    private int payWay;
    //支付类型  1充值    2支付小费  3定金 4尾款
    private int payType;
    //标题
    private String title;
    //支付信息    0微信   1支付宝
    private int payInformation;
    //订单信息
    private String orderInformation;
    //订单总金额
    private String totalAmount;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * A fresh object returns 0, which is none of the four listed purpose codes, so 0 means the
     * type was never set.
     */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * payWay and payInformation both hold a channel code, and nothing here keeps them in
     * agreement; a default 0 in payInformation already reads as the first listed channel.
     */
    public int getPayInformation() {
        return payInformation;
    }

    public void setPayInformation(int payInformation) {
        this.payInformation = payInformation;
    }

    public String getOrderInformation() {
        return orderInformation;
    }

    public void setOrderInformation(String orderInformation) {
        this.orderInformation = orderInformation;
    }

    /**
     * The total is a String, so no rounding happens here; it must be parsed before any arithmetic.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }
}

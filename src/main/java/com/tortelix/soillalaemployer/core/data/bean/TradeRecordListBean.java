/*
 * A flat, read-only trade record with ids, type and status codes, amount, payee, and project and
 * site names and addresses. It implements Serializable and does not extend BaseBean; every field
 * is a primitive or a String, so the whole object serializes with no further requirements.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

/**
 * 一条交易记录（交易明细列表项，会随 Intent 传给详情页）
 */
public class TradeRecordListBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field changes it, and a copy serialized before the change will no longer
     * deserialize.
     */
    private long tradeTenantryId;
    private int tradeType;
    private int tradeStatus;
    private int chargeUpType;
    private int paymentMethod;
    private String tradeAmount;
    private String payeeUserName;
    private String remark;
    private String createTime;
    private String projectName;
    private String projectAddress;
    private String siteName;
    private String siteAddress;

    public long getTradeTenantryId() {
        return tradeTenantryId;
    }

    public int getTradeType() {
        return tradeType;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public int getChargeUpType() {
        return chargeUpType;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getPayeeUserName() {
        return payeeUserName;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteAddress() {
        return siteAddress;
    }
}

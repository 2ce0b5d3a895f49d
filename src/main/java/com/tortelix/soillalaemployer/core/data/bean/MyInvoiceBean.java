/*
 * Holds an invoice title text and an int type; type has a setter but no getter here.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 我的发票抬头（本地模型）
 */
public class MyInvoiceBean {

    private String content;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }
}

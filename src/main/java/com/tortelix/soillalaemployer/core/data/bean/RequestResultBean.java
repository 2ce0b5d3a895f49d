/*
 * Wraps one text value, readable through the public field or through getData.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 通用结果：data 为服务端返回的一段文字（如支付参数、数量）
 */
public class RequestResultBean extends BaseBean {

    public String data;

    public String getData() {
        return data;
    }
}

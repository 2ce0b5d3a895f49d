/*
 * Verification-code send reply whose payload is a single String in data.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 发送短信验证码的结果（user/register/sendForgetMessage 等）
 */
public class CodeInfo extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}

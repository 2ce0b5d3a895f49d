/*
 * Models a response that wraps one phone string; callers must null-check data before reading the
 * phone.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 会员信息（支付验证码发往 mobilePhone）
 */
public class MemberInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mobilePhone;

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}

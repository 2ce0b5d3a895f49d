/*
 * Read-only response model: getData returns the nested DataBean, and its two int fields default to
 * 0 when nothing fills them.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 企业充值信息：user/jxcUserRecharge/queryById（userId 为 0 表示未填写）
 */
public class QyByIdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int userId;
        private int sendEmail;

        public int getUserId() {
            return userId;
        }

        public int getSendEmail() {
            return sendEmail;
        }
    }
}

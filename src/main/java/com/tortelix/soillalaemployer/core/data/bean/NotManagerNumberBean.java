package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 非管理员人数：user/jxcManagerRefTenantry 查询
 */
public class NotManagerNumberBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String number;

        public String getNumber() {
            return number;
        }
    }
}

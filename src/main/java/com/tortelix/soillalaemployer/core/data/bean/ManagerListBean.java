/*
 * Models a list of project managers: DataBean wraps the rows, and each row gives a manager id,
 * name, phone, avatar address, a default marker and a check flag. Unlike the other list beans
 * here, DataBean carries no page count.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目管理员分页列表：user/jxcManagerRefTenantry/front/findByPage
 */
public class ManagerListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<QueryResultBean> queryResult;

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {

            private int tenManagerId;
            private String tenManagerName;
            private String phone;
            private String headImg;
            /**
             * isDefault is a String, not a boolean or an int, so compare it as text.
             */
            private String isDefault;
            /**
             * check defaults to false and has no setter in this class.
             */
            private boolean check;

            public int getTenManagerId() {
                return tenManagerId;
            }

            public String getTenManagerName() {
                return tenManagerName;
            }

            public String getPhone() {
                return phone;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public boolean isCheck() {
                return check;
            }
        }
    }
}

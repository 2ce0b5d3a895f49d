/*
 * Gson model for the single user found by phone number: id, name, phone, avatar and role name.
 */
package com.tortelix.soillalaemployer.im.bean;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

/**
 * 按手机号查询的用户：common/rongCloud/queryUserInfo
 */
public class QueryUserInfoBean extends BaseBean {

    /**
     * Null when no data object is returned, so callers must check it before reading the user.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int here, so a missing id becomes 0 rather than null.
         */
        private int userId;
        private String userName;
        private String userPhone;
        private String userHeadImg;
        private String roleName;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}

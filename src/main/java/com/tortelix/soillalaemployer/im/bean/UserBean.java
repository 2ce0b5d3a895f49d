/*
 * Gson model for a group's members. Each entry holds a user id, name and avatar, all as Strings.
 */
package com.tortelix.soillalaemployer.im.bean;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

import java.util.List;

/**
 * 群成员：common/rongCloudGroup/getUserByGroupId
 */
public class UserBean extends BaseBean {

    /**
     * Null when the response carries no data, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A String here, unlike the int user ids in AgreeListBean and PhoneBean.
         */
        private String userId;
        private String userName;
        private String userHeadImg;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }
    }
}

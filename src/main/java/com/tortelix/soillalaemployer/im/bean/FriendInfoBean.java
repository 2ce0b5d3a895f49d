/*
 * Gson model for one friend's profile: id, name, phone, avatar and whether the user is already a
 * friend.
 */
package com.tortelix.soillalaemployer.im.bean;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

/**
 * 好友资料：common/rongCloud/getFriendInfo
 */
public class FriendInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Here userId is a String, whereas several other beans in this package parse it as an int.
         */
        private String userId;
        private String userName;
        private String userPhone;
        private String userHeadImg;
        /**
         * Defaults to false when the JSON omits it, which looks the same as "not a friend".
         */
        private boolean friend;

        public String getUserId() {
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

        public boolean isFriend() {
            return friend;
        }
    }
}

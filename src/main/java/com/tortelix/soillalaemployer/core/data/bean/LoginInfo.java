/*
 * Models an authentication result: DataBean carries the session token, the user and role ids, the
 * phone, two int flags and further identifier strings.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 登录/注册/重设密码的结果：user/jxcUser/login 等
 */
public class LoginInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        /**
         * userId is a long while roleId is an int, so storing the user id in an int would truncate
         * any id above 2147483647.
         */
        private long userId;
        private int roleId;
        private String thirdId;
        private String phone;
        /**
         * isEmptyPwd and isGuide are int flags, not booleans, and an absent key reads as 0.
         */
        private int isEmptyPwd;
        private int isGuide;
        private String deviceCoding;
        private String rongCloudToken;

        public String getToken() {
            return token;
        }

        public long getUserId() {
            return userId;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getThirdId() {
            return thirdId;
        }

        public String getPhone() {
            return phone;
        }

        public int getIsEmptyPwd() {
            return isEmptyPwd;
        }

        public int getIsGuide() {
            return isGuide;
        }

        public String getDeviceCoding() {
            return deviceCoding;
        }

        public String getRongCloudToken() {
            return rongCloudToken;
        }
    }
}

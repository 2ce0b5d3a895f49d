/*
 * Gson model for the friend list and friend request list responses. Each entry carries the ids,
 * name, avatar, pinyin, message and status of the other user, plus a check flag.
 */
package com.tortelix.soillalaemployer.im.bean;

import com.google.gson.annotations.SerializedName;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

import java.util.List;

/**
 * 好友列表/好友申请列表：common/rongCloud/getAllFriendList, getAgreeList
 */
public class AgreeListBean extends BaseBean {

    /**
     * Gson leaves this null when the response has no data field, so callers must check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Gson fills these private fields by reflection. Fields missing from the JSON keep their
     * defaults: 0, false or null.
     */
    public static class DataBean {

        private int userId;
        private int friendId;
        private String userName;
        private String userHeadImg;
        private String pinyin;
        /**
         * Filled from the JSON key "message", whatever this field is named.
         */
        @SerializedName("message")
        private String messageX;
        private int status;
        /**
         * The only field with a setter, so the screen can flip it on an entry after parsing. It
         * stays false unless the JSON or the screen sets it.
         */
        private boolean check;

        public int getUserId() {
            return userId;
        }

        public int getFriendId() {
            return friendId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getMessageX() {
            return messageX;
        }

        public int getStatus() {
            return status;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

/*
 * Gson model for the address book contacts. Each entry holds the user id, name, pinyin, portrait
 * and a relationship flag.
 */
package com.tortelix.soillalaemployer.im.bean;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

import java.util.List;

/**
 * 通讯录联系人：common/rongCloud/addressBook
 */
public class PhoneBean extends BaseBean {

    /**
     * Gson leaves this null when data is absent, so iterate only after a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int userId;
        private String userName;
        private String pinyin;
        private String portraitUri;
        /**
         * Defaults to false when missing from the JSON, so an absent value looks the same as
         * false.
         */
        private boolean relationship;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getPortraitUri() {
            return portraitUri;
        }

        public boolean isRelationship() {
            return relationship;
        }
    }
}

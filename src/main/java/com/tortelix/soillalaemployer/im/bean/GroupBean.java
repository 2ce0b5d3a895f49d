/*
 * Gson model for one group as returned when a group is added or fetched by id. It carries the
 * group's id, name, display name and the user's role in it.
 */
package com.tortelix.soillalaemployer.im.bean;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

/**
 * 群信息：common/rongCloudGroup/addGroup, getById
 */
public class GroupBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so a missing id parses as 0.
         */
        private int id;
        private String groupName;
        private String displayName;
        /**
         * The role arrives as an int, and its values are not interpreted here.
         */
        private int groupRole;

        public int getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getGroupRole() {
            return groupRole;
        }
    }
}

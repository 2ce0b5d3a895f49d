/*
 * Gson model for the group list: a list of entries, each holding a group's id, name and image.
 */
package com.tortelix.soillalaemployer.im.bean;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

import java.util.List;

/**
 * 群列表：common/rongCloudGroup/getGroupList
 */
public class GroupListBean extends BaseBean {

    /**
     * Null when the response has no data field, so callers must check it before use.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String groupName;
        private String groupImg;

        public int getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupImg() {
            return groupImg;
        }
    }
}

/*
 * Holds the parsed reply listing each message type with its read flag and time; data is a list
 * directly under the response, with one entry per type.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 各类消息的未读状态：common/jxcPushRecord/queryUnReadPushRecordType
 */
public class AllMsgInfor extends BaseBean {

    private List<MsgPullResultListBean> data;

    public List<MsgPullResultListBean> getData() {
        return data;
    }

    public static class MsgPullResultListBean {

        private int typeId;
        /**
         * isRead is a plain int, so an entry without that field keeps the Java default of 0.
         */
        private int isRead;
        private String createTime;

        public int getTypeId() {
            return typeId;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

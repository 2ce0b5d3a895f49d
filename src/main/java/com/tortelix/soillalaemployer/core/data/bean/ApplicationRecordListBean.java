/*
 * Holds one page of quit requests: DataBean gives pageCount and the rows in queryResult, and each
 * row carries its state, vehicle plate and photo, owner, reason, project and time. The row type
 * shares field names with the detail bean's record but is a separate class, so a field added to
 * one is not seen in the other.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 车主退场申请分页列表：order/jxcProjectOrder/selectOwnerQuitRecordList
 */
public class ApplicationRecordListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * pageCount comes with each page and reads 0 when the reply omits it.
         */
        private int pageCount;
        private List<QueryResultBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {

            private int id;
            /**
             * applyState is a raw int code with no mapping in this class; callers interpret it.
             */
            private int applyState;
            private String machineImg;
            private String machineCardNo;
            private String createTime;
            private String ownerName;
            private String applyReason;
            private String projectName;

            public int getId() {
                return id;
            }

            public int getApplyState() {
                return applyState;
            }

            public String getMachineImg() {
                return machineImg;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getApplyReason() {
                return applyReason;
            }

            public String getProjectName() {
                return projectName;
            }
        }
    }
}

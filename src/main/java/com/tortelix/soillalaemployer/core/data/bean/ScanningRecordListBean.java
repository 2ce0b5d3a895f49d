/*
 * Paged scan-record response. DataBean pairs pageCount with a list of QueryResultBean rows. Each
 * row describes one coupon use with its car, project, time, coupon type and abnormal details. All
 * fields are read-only except edit and editImg, which have setters.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 扫码用券记录分页列表：order/jxcProjectUser/selectSiteCouponUsedList
 */
public class ScanningRecordListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pageCount;
        private List<QueryResultBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {

            private long id;
            private String machineCardNo;
            private String projectName;
            private String updateTime;
            /**
             * couponType and abnormalType are plain ints, so a missing value reads as 0 and cannot
             * be told apart from a real 0.
             */
            private int couponType;
            private int abnormalType;
            private String abnormalCauses;
            private String abnormalImg;
            /**
             * edit and editImg are the only mutable fields in the row. Like the other ints, they
             * start at 0 when the response omits them.
             */
            private int edit;
            private int editImg;

            public long getId() {
                return id;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getCouponType() {
                return couponType;
            }

            public int getAbnormalType() {
                return abnormalType;
            }

            public String getAbnormalCauses() {
                return abnormalCauses;
            }

            public String getAbnormalImg() {
                return abnormalImg;
            }

            public int getEdit() {
                return edit;
            }

            public void setEdit(int edit) {
                this.edit = edit;
            }

            public int getEditImg() {
                return editImg;
            }

            public void setEditImg(int editImg) {
                this.editImg = editImg;
            }
        }
    }
}

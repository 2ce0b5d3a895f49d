/*
 * Models project change records. DataBean pairs a totalCount with a ListBean page, and each row on
 * that page gives a record id, the modifier's name, role and phone, and start, end and
 * modification times. totalCount and pageCount are separate fields, and nothing here ties either
 * of them to the length of a page's list.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目修改记录：总次数 + 分页列表
 */
public class ModifyRecordListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The total across all pages, kept apart from ListBean.pageCount.
         */
        private int totalCount;
        private ListBean list;

        public int getTotalCount() {
            return totalCount;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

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
                private String modifyUserName;
                private String roleName;
                private String modifyUserPhone;
                /**
                 * startTime, endTime and modifyTime are plain strings, so comparing or ordering
                 * them needs parsing into a known format.
                 */
                private String startTime;
                private String endTime;
                private String modifyTime;

                public int getId() {
                    return id;
                }

                public String getModifyUserName() {
                    return modifyUserName;
                }

                public String getRoleName() {
                    return roleName;
                }

                public String getModifyUserPhone() {
                    return modifyUserPhone;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getModifyTime() {
                    return modifyTime;
                }
            }
        }
    }
}

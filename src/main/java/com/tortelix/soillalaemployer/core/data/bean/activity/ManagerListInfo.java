/*
 * Models one page of managers: a page number, a page count and a list of entries, each with an id,
 * a name, a phone and a project name.
 */
package com.tortelix.soillalaemployer.core.data.bean.activity;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

import java.util.List;

/**
 * 管理员分页列表：user/jxcManagerRefTenantry/front/findByPage
 */
public class ManagerListInfo extends BaseBean {

    /**
     * The page wrapper is named Data and the entry type is named DataBean, the reverse of most
     * sibling beans, so DataBean here means one manager.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Both paging values are primitive and read 0 when absent.
         */
        private int pageNo;
        private int pageCount;
        private List<DataBean> queryResult;

        public int getPageNo() {
            return pageNo;
        }

        public int getPageCount() {
            return pageCount;
        }

        public List<DataBean> getQueryResult() {
            return queryResult;
        }

        public static class DataBean {

            private long tenManagerId;
            private String tenManagerName;
            private String phone;
            private String projectName;

            public long getTenManagerId() {
                return tenManagerId;
            }

            public String getTenManagerName() {
                return tenManagerName;
            }

            public String getPhone() {
                return phone;
            }

            public String getProjectName() {
                return projectName;
            }
        }
    }
}

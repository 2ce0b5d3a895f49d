/*
 * Holds one page of commute notices: DataBean gives pageCount and queryResult, and each row holds
 * its creation time plus separate work and off dates and times, all as Strings.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 上下班通知分页列表：order/jxcProjectCommuteNotice/front/findByPage
 */
public class FindByPageBean extends BaseBean {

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

            private String createTime;
            /**
             * Dates and times come as four separate Strings with no parsing here, so any format
             * check or combining is left to callers.
             */
            private String workDate;
            private String offDate;
            private String workTime;
            private String offTime;

            public String getCreateTime() {
                return createTime;
            }

            public String getWorkDate() {
                return workDate;
            }

            public String getOffDate() {
                return offDate;
            }

            public String getWorkTime() {
                return workTime;
            }

            public String getOffTime() {
                return offTime;
            }
        }
    }
}

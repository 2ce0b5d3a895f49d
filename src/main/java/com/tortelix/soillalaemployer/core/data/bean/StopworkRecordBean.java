/*
 * Paged stop-work record response. DataBean pairs pageCount with a list of rows, and each row
 * holds three times as strings.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 停工记录分页列表：order/jxcProject/findByPageStopworkRecord
 */
public class StopworkRecordBean extends BaseBean {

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

            /**
             * All three times stay as text in the response's format. Ordering or comparing them
             * needs parsing, and any of them may be null.
             */
            private String createTime;
            private String startTime;
            private String stopTime;

            public String getCreateTime() {
                return createTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStopTime() {
                return stopTime;
            }
        }
    }
}

/*
 * Capacity list reply: DataBean wraps queryResult, and each row carries only an int capacity,
 * which reads 0 when absent; there is no pageCount.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 方量分页列表：system/jxcCapacity/front/findByPage
 */
public class CapacityBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<QueryResultBean> queryResult;

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {

            /**
             * Held as an int, so only whole values fit.
             */
            private int capacity;

            public int getCapacity() {
                return capacity;
            }
        }
    }
}

/*
 * Holds one page of credit score entries: DataBean gives pageCount and queryResult, and each row
 * pairs a content text with an int score and a creation time.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 信用分记录分页列表：user/jxcCreditScoreScored/front/findByPage
 */
public class CreditPointData extends BaseBean {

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

            private String content;
            /**
             * score is a signed int and reads 0 when absent.
             */
            private int score;
            private String createTime;

            public String getContent() {
                return content;
            }

            public int getScore() {
                return score;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}

/*
 * Holds one page of disposal-site orders: DataBean gives pageCount and queryResult, and each row
 * holds an id, site name, expiry and order flags, a total count, a total amount and a creation
 * time.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 消纳场订单分页列表：order/jxcSite/findUserSiteOrderList
 */
public class ClearingFieldOrderBean extends BaseBean {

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

            private int id;
            private String siteName;
            /**
             * isExpire and orderFlag are raw int codes with no mapping here, and each reads 0 when
             * absent.
             */
            private int isExpire;
            private int orderFlag;
            /**
             * totalNum is an int while totalAmount is a String, so the count can be used directly
             * but the amount must be parsed.
             */
            private int totalNum;
            private String totalAmount;
            private String createTime;

            public int getId() {
                return id;
            }

            public String getSiteName() {
                return siteName;
            }

            public int getIsExpire() {
                return isExpire;
            }

            public int getOrderFlag() {
                return orderFlag;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}

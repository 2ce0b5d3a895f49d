/*
 * Read-only holder for one page of surcharge applications: getData gives the page wrapper, whose
 * getQueryResult holds one entry per application and getPageCount the page count. The fields have
 * no setters, so only reflection-based parsing can fill them. A field missing from the source
 * stays null, or 0 for int and long.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 车主附加费申请分页列表
 */
public class OwnerSurchargeBean extends BaseBean {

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
            private String surchargeName;
            private int status;
            /**
             * The amount is kept as text, so any sum or comparison must parse it first.
             */
            private String applyMoney;
            private String createTime;
            private String updateTime;

            public long getId() {
                return id;
            }

            public String getSurchargeName() {
                return surchargeName;
            }

            public int getStatus() {
                return status;
            }

            public String getApplyMoney() {
                return applyMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}

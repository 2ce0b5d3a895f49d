/*
 * Models one page of saved items. Each row holds an information entry, typed as
 * InformationInfoBean's row class, and a machinery posting, typed as NewMechanicalBean. Either
 * field is null when the response leaves it out, so check a row before using it.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 我收藏的资讯 / 机械发布分页列表
 */
public class MyCollectionBean extends BaseBean {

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

            private InformationInfoBean.DataBean.QueryResultBean inforInformation;
            private NewMechanicalBean marketRelease;

            public InformationInfoBean.DataBean.QueryResultBean getInforInformation() {
                return inforInformation;
            }

            public NewMechanicalBean getMarketRelease() {
                return marketRelease;
            }
        }
    }
}

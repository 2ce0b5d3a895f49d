/*
 * Carousel page reply: DataBean wraps queryResult, where each row gives a title, an image address
 * and a link address; there is no pageCount here.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 轮播图分页列表：market/jxcMarketBanner/front/findByPage
 */
public class BannerData extends BaseBean {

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

            private String title;
            private String imgUrl;
            /**
             * linkUrl is a plain String and is null when the reply leaves it out.
             */
            private String linkUrl;

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}

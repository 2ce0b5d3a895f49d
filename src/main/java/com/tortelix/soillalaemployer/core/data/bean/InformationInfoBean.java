/*
 * Models one page of information articles: DataBean holds a page count and the rows, and each row
 * gives a title, source, creation time and image address as text. MyCollectionBean reuses this row
 * type, so changing its fields also changes the shape of that collection list.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 资讯分页列表：infor/jxcInforInformation/front/findByPage
 */
public class InformationInfoBean extends BaseBean {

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

        /**
         * Every field here starts null and, with no setters, can only be filled reflectively.
         */
        public static class QueryResultBean {

            private String title;
            private String source;
            private String createTime;
            private String imgUrl;

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}

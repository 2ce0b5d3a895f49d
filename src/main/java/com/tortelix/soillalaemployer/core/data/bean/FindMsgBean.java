/*
 * Holds one page of push messages: DataBean gives pageCount and queryResult, and each row holds an
 * id, a template id, an int read flag, a title, content and a time.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推送消息分页列表：common/jxcPushRecord/front/findByPage（消息会被缓存，所以条目可序列化）
 */
public class FindMsgBean extends BaseBean {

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
         * Rows implement Serializable without a serialVersionUID, so the default is computed from
         * the class shape; adding, removing or retyping a field makes earlier serialized rows fail
         * to load.
         */
        public static class QueryResultBean implements Serializable {

            private int id;
            private int templatePid;
            /**
             * readed is an int flag that reads 0 when absent.
             */
            private int readed;
            private String title;
            private String content;
            private String createTime;

            public int getId() {
                return id;
            }

            public int getTemplatePid() {
                return templatePid;
            }

            public int getReaded() {
                return readed;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}

/*
 * Holds an activity list as public fields: data is a list of DataBean entries, each with string
 * fields plus one nested ImgBean. All three classes implement Serializable, so the whole tree can
 * travel as one Serializable value.
 */
package com.tortelix.soillalaemployer.core.data.bean.activity;

import java.io.Serializable;
import java.util.List;

/**
 * 活动列表实体
 */
public class ActivityListVo implements Serializable {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String newsid;
        public String title;
        public String desc;
        public String thumb;
        public String url;
        public ImgBean img;
        public String status;
        public String listorder;
        public String ctime;
        public String utime;
        public String username;

        public static class ImgBean implements Serializable {
            public String rid;
            public String img;
            /**
             * description is typed as Object and resource_type as a boxed Integer, so either can
             * be null.
             */
            public Object description;
            public Integer resource_type;

        }
    }
}

/*
 * Single-field response: getData leads to DataBean, whose only content is the site name as text,
 * null when absent.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 当前消纳场信息
 */
public class SiteInfor extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String siteName;

        public String getSiteName() {
            return siteName;
        }
    }
}

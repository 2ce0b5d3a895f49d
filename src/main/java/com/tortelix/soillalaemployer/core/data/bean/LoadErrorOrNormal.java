/*
 * Models a list of per-day entries, each pairing a date string with an int hasError flag; data is
 * a top-level list rather than a wrapper object.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 按月的每日是否有异常：order/jxcProjectOrder/findProjectOrderStateByMonth
 */
public class LoadErrorOrNormal extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String date;
        private int hasError;

        public String getDate() {
            return date;
        }

        public int getHasError() {
            return hasError;
        }
    }
}

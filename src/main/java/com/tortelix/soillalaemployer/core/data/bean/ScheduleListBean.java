/*
 * Empty shell: the outer class and both nested classes declare no fields or methods.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 日程列表（本地模型）
 */
public class ScheduleListBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}

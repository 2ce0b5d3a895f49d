/*
 * Holds one time string, set only by the constructor, since no setter exists.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 时间筛选项（本地模型）
 */
public class TimeBean {

    private String time;

    public TimeBean(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}

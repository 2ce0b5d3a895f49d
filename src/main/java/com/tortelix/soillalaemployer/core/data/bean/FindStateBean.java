/*
 * Wraps a single integer project state in a nested payload, so callers read
 * getData().getProjectState(), which throws NullPointerException when data is null.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 项目状态：order/jxcProject/findProjectOrderState
 */
public class FindStateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int projectState;

        public int getProjectState() {
            return projectState;
        }
    }
}

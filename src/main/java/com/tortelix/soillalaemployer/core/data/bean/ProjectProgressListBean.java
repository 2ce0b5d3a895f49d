/*
 * Carries a list of project summaries, each with a name, user and project ids and an order state.
 * getData returns the stored list itself, which is null until setData is called.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class ProjectProgressListBean extends BaseBean{

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing ProjectProgressListBean and is
     * built as outer.new DataEntity().
     */
    public class DataEntity {

        private String projectName;
        /**
         * userId is a long here but an int in ProjectProgressBean.DataEntity, so passing it from
         * this bean to that one needs a narrowing cast.
         */
        private long userId;
        private int projectId;
        private int orderState;

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getProjectName() {
            return projectName;
        }

        public long getUserId() {
            return userId;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getOrderState() {
            return orderState;
        }
    }
}

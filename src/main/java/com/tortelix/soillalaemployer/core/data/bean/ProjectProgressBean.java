/*
 * Holds one project's transport progress figures in a response bean whose payload is a single
 * nested DataEntity, reached through getData and setData. Neither class has logic: each getter
 * returns exactly what its setter stored, or the field default. That default is 0 for the numbers
 * and null for the String and for data itself.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class ProjectProgressBean extends BaseBean{

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * As a non-static inner class, every DataEntity is bound to an enclosing ProjectProgressBean,
     * so code outside this class has to create it as outer.new DataEntity().
     */
    public class DataEntity {

        private int estimateTransportTimes;
        private double totalCostAmount;
        /**
         * This is a double while the counts beside it are ints, so it can hold a fraction that the
         * integer fields cannot.
         */
        private double avgDayCompletedTimes;
        private int completedTransportTimes;
        /**
         * Unlike the estimated and completed counts, this count is a String, so it must be parsed
         * before any arithmetic with them. It can be null where the int fields would read 0.
         */
        private String incompletedTransportTimes;
        private int estimateWorkTime;
        private int userId;
        private int projectId;

        public void setEstimateTransportTimes(int estimateTransportTimes) {
            this.estimateTransportTimes = estimateTransportTimes;
        }

        public void setTotalCostAmount(double totalCostAmount) {
            this.totalCostAmount = totalCostAmount;
        }

        public void setAvgDayCompletedTimes(double avgDayCompletedTimes) {
            this.avgDayCompletedTimes = avgDayCompletedTimes;
        }

        public void setCompletedTransportTimes(int completedTransportTimes) {
            this.completedTransportTimes = completedTransportTimes;
        }

        public void setIncompletedTransportTimes(String incompletedTransportTimes) {
            this.incompletedTransportTimes = incompletedTransportTimes;
        }

        public void setEstimateWorkTime(int estimateWorkTime) {
            this.estimateWorkTime = estimateWorkTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getEstimateTransportTimes() {
            return estimateTransportTimes;
        }

        public double getTotalCostAmount() {
            return totalCostAmount;
        }

        public double getAvgDayCompletedTimes() {
            return avgDayCompletedTimes;
        }

        public int getCompletedTransportTimes() {
            return completedTransportTimes;
        }

        public String getIncompletedTransportTimes() {
            return incompletedTransportTimes;
        }

        public int getEstimateWorkTime() {
            return estimateWorkTime;
        }

        public int getUserId() {
            return userId;
        }

        public int getProjectId() {
            return projectId;
        }
    }
}

/*
 * Carries a statistics payload of counts and money totals inside a BaseBean response. The outer
 * class only holds a DataBean. The DataBean holds route counts split into normal and abnormal,
 * project counts by stage, and paid and unpaid amounts. Both levels implement Serializable, so the
 * whole object graph can go through Java serialization together.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

public class TenantryStatisticsBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable. The outer class serializes its data field, and a non-serializable
     * DataBean would make ObjectOutputStream throw NotSerializableException whenever data is
     * non-null.
     */
    public static class DataBean implements Serializable {

        /**
         * Counts are primitive ints, so a count that was never set reads as 0 rather than null.
         * Nothing here checks that normalRouteNum plus abnormalRouteNum equals routeNum, or that
         * the project stage counts add up to projectNum.
         */
        private int abnormalRouteNum;
        private int endProjectNum;
        /**
         * Amounts are kept as Strings, so this class does no arithmetic or rounding on them.
         * Callers that sum or compare them have to parse them first.
         */
        private String noPayAmount;
        private int normalRouteNum;
        private String paidAmount;
        private int projectNum;
        private int routeNum;
        private int startProjectNum;
        private int stopProjectNum;

        public int getAbnormalRouteNum() {
            return abnormalRouteNum;
        }

        public void setAbnormalRouteNum(int abnormalRouteNum) {
            this.abnormalRouteNum = abnormalRouteNum;
        }

        public int getEndProjectNum() {
            return endProjectNum;
        }

        public void setEndProjectNum(int endProjectNum) {
            this.endProjectNum = endProjectNum;
        }

        public String getNoPayAmount() {
            return noPayAmount;
        }

        public void setNoPayAmount(String noPayAmount) {
            this.noPayAmount = noPayAmount;
        }

        public int getNormalRouteNum() {
            return normalRouteNum;
        }

        public void setNormalRouteNum(int normalRouteNum) {
            this.normalRouteNum = normalRouteNum;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public int getProjectNum() {
            return projectNum;
        }

        public void setProjectNum(int projectNum) {
            this.projectNum = projectNum;
        }

        public int getRouteNum() {
            return routeNum;
        }

        public void setRouteNum(int routeNum) {
            this.routeNum = routeNum;
        }

        public int getStartProjectNum() {
            return startProjectNum;
        }

        public void setStartProjectNum(int startProjectNum) {
            this.startProjectNum = startProjectNum;
        }

        public int getStopProjectNum() {
            return stopProjectNum;
        }

        public void setStopProjectNum(int stopProjectNum) {
            this.stopProjectNum = stopProjectNum;
        }
    }
}

/*
 * Holds home-screen statistics as a plain data holder. The outer class keeps one DataDTO under
 * data, and DataDTO keeps twenty count and amount fields, each with a matching getter and setter.
 * No method computes or checks anything: each getter returns exactly what the matching setter last
 * stored, or null if it was never set. Both classes declare Serializable, and every field is a
 * String or an Integer.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

public class HomeStaticsResult extends BaseBean implements Serializable {

    /**
     * The single payload. It stays null until setData is called, so code that reads statistics
     * must check getData() before calling any DataDTO getter.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Every statistic is kept as a reference type, so any of them can be absent. Nothing here
     * fills in defaults or converts between the text fields and the number fields.
     */
    public static class DataDTO implements Serializable {

        /**
         * The Integer counts can be null. Unboxing an unset one throws NullPointerException, for
         * example int n = getTodayRouteNum() on a fresh DataDTO, so compare with null or apply a
         * default first.
         */
        private Integer abnormalPayRouteNum;
        private Integer abnormalProcessRouteNum;
        private Integer endProjectNum;
        /**
         * Some counts and all money values are Strings rather than numbers, and they are stored
         * exactly as given. A caller doing arithmetic must parse them and handle null or
         * non-numeric text itself.
         */
        private String machineRunNum;
        private String noPayMoney;
        private Integer normalWaitPayRouteNum;
        private String onRountNum;
        private String payMoney;
        private Integer processingOrderNum;
        private Integer projectExpiredNum;
        private Integer projectStartNum;
        private Integer projectTotalNum;
        private String reservOrderNum;
        /**
         * startProjectNum and projectStartNum are separate fields with separate accessors. Setting
         * one leaves the other unchanged, so code reading one will not see a value written to the
         * other.
         */
        private Integer startProjectNum;
        private Integer stopProjectNum;
        private String todayMachineNum;
        private Integer todayRouteNum;
        private String todayTotalAmount;
        private Integer totalRouteNum;
        private String unOutDriverNum;

        public String getReservOrderNum() {
            return reservOrderNum;
        }

        public void setReservOrderNum(String reservOrderNum) {
            this.reservOrderNum = reservOrderNum;
        }

        public Integer getProjectStartNum() {
            return projectStartNum;
        }

        public void setProjectStartNum(Integer projectStartNum) {
            this.projectStartNum = projectStartNum;
        }

        public String getTodayMachineNum() {
            return todayMachineNum;
        }

        public void setTodayMachineNum(String todayMachineNum) {
            this.todayMachineNum = todayMachineNum;
        }

        public String getMachineRunNum() {
            return machineRunNum;
        }

        public void setMachineRunNum(String machineRunNum) {
            this.machineRunNum = machineRunNum;
        }

        public String getUnOutDriverNum() {
            return unOutDriverNum;
        }

        public void setUnOutDriverNum(String unOutDriverNum) {
            this.unOutDriverNum = unOutDriverNum;
        }

        public String getOnRountNum() {
            return onRountNum;
        }

        public void setOnRountNum(String onRountNum) {
            this.onRountNum = onRountNum;
        }

        public String getTodayTotalAmount() {
            return todayTotalAmount;
        }

        public void setTodayTotalAmount(String todayTotalAmount) {
            this.todayTotalAmount = todayTotalAmount;
        }

        public Integer getProcessingOrderNum() {
            return processingOrderNum;
        }

        public void setProcessingOrderNum(Integer processingOrderNum) {
            this.processingOrderNum = processingOrderNum;
        }

        public Integer getTodayRouteNum() {
            return todayRouteNum;
        }

        public void setTodayRouteNum(Integer todayRouteNum) {
            this.todayRouteNum = todayRouteNum;
        }

        public Integer getProjectTotalNum() {
            return projectTotalNum;
        }

        public void setProjectTotalNum(Integer projectTotalNum) {
            this.projectTotalNum = projectTotalNum;
        }

        public Integer getStartProjectNum() {
            return startProjectNum;
        }

        public void setStartProjectNum(Integer startProjectNum) {
            this.startProjectNum = startProjectNum;
        }

        public Integer getStopProjectNum() {
            return stopProjectNum;
        }

        public void setStopProjectNum(Integer stopProjectNum) {
            this.stopProjectNum = stopProjectNum;
        }

        public Integer getEndProjectNum() {
            return endProjectNum;
        }

        public void setEndProjectNum(Integer endProjectNum) {
            this.endProjectNum = endProjectNum;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getNoPayMoney() {
            return noPayMoney;
        }

        public void setNoPayMoney(String noPayMoney) {
            this.noPayMoney = noPayMoney;
        }

        public Integer getNormalWaitPayRouteNum() {
            return normalWaitPayRouteNum;
        }

        public void setNormalWaitPayRouteNum(Integer normalWaitPayRouteNum) {
            this.normalWaitPayRouteNum = normalWaitPayRouteNum;
        }

        public Integer getAbnormalPayRouteNum() {
            return abnormalPayRouteNum;
        }

        public void setAbnormalPayRouteNum(Integer abnormalPayRouteNum) {
            this.abnormalPayRouteNum = abnormalPayRouteNum;
        }

        public Integer getAbnormalProcessRouteNum() {
            return abnormalProcessRouteNum;
        }

        public void setAbnormalProcessRouteNum(Integer abnormalProcessRouteNum) {
            this.abnormalProcessRouteNum = abnormalProcessRouteNum;
        }

        public Integer getTotalRouteNum() {
            return totalRouteNum;
        }

        public void setTotalRouteNum(Integer totalRouteNum) {
            this.totalRouteNum = totalRouteNum;
        }

        public Integer getProjectExpiredNum() {
            return projectExpiredNum;
        }

        public void setProjectExpiredNum(Integer projectExpiredNum) {
            this.projectExpiredNum = projectExpiredNum;
        }
    }
}

/*
 * A response bean whose data payload holds site-level figures: two money amounts, machine counts,
 * a coupon count, capacity counts, and three lists with no declared element type. It extends
 * BaseBean, so error_code, message and code come with it. The outer class and the nested DataBean
 * only store values through getter and setter pairs; nothing here is computed or checked.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class AbsorptionDataBean extends BaseBean {

    /**
     * Stays null until setData is called, so callers must null-check before reading any figure.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and filled without an AbsorptionDataBean instance.
     */
    public static class DataBean {

        /**
         * Both money fields are doubles that default to 0.0 when never set, so an absent amount
         * and a zero amount look the same.
         */
        private double siteTotalMoney;
        private double siteMonthMoney;
        /**
         * Int counts default to 0 when unset; no relation between the current and total machine
         * counts is enforced here.
         */
        private int siteNowMachineCount;
        private int siteMachineCount;
        private int siteCouponNum;
        /**
         * The unused, site and total capacity counts are stored independently; no sum or bound
         * ties them together.
         */
        private int siteCapacitynotUsedCount;
        private int siteCapacityCount;
        private int totalCapacityCount;
        private int cumulativeUsedNum;
        /**
         * With List<?>, elements can only be read as Object, so callers must cast. The setters
         * accept a list of any element type. Each list is null until set.
         */
        private List<?> siteMachineChartList;
        private List<?> siteCouponMonthList;
        private List<?> machineHistogram;

        public double getSiteTotalMoney() {
            return siteTotalMoney;
        }

        public void setSiteTotalMoney(double siteTotalMoney) {
            this.siteTotalMoney = siteTotalMoney;
        }

        public double getSiteMonthMoney() {
            return siteMonthMoney;
        }

        public void setSiteMonthMoney(double siteMonthMoney) {
            this.siteMonthMoney = siteMonthMoney;
        }

        public int getSiteMachineCount() {
            return siteMachineCount;
        }

        public void setSiteMachineCount(int siteMachineCount) {
            this.siteMachineCount = siteMachineCount;
        }

        public int getSiteNowMachineCount() {
            return siteNowMachineCount;
        }

        public void setSiteNowMachineCount(int siteNowMachineCount) {
            this.siteNowMachineCount = siteNowMachineCount;
        }

        public int getSiteCouponNum() {
            return siteCouponNum;
        }

        public void setSiteCouponNum(int siteCouponNum) {
            this.siteCouponNum = siteCouponNum;
        }

        public int getSiteCapacitynotUsedCount() {
            return siteCapacitynotUsedCount;
        }

        public void setSiteCapacitynotUsedCount(int siteCapacitynotUsedCount) {
            this.siteCapacitynotUsedCount = siteCapacitynotUsedCount;
        }

        public int getSiteCapacityCount() {
            return siteCapacityCount;
        }

        public void setSiteCapacityCount(int siteCapacityCount) {
            this.siteCapacityCount = siteCapacityCount;
        }

        public int getTotalCapacityCount() {
            return totalCapacityCount;
        }

        public void setTotalCapacityCount(int totalCapacityCount) {
            this.totalCapacityCount = totalCapacityCount;
        }

        public int getCumulativeUsedNum() {
            return cumulativeUsedNum;
        }

        public void setCumulativeUsedNum(int cumulativeUsedNum) {
            this.cumulativeUsedNum = cumulativeUsedNum;
        }

        public List<?> getSiteMachineChartList() {
            return siteMachineChartList;
        }

        public void setSiteMachineChartList(List<?> siteMachineChartList) {
            this.siteMachineChartList = siteMachineChartList;
        }

        public List<?> getSiteCouponMonthList() {
            return siteCouponMonthList;
        }

        public void setSiteCouponMonthList(List<?> siteCouponMonthList) {
            this.siteCouponMonthList = siteCouponMonthList;
        }

        public List<?> getMachineHistogram() {
            return machineHistogram;
        }

        public void setMachineHistogram(List<?> machineHistogram) {
            this.machineHistogram = machineHistogram;
        }
    }
}

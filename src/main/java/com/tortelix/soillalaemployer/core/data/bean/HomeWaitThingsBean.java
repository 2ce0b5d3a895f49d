/*
 * Carries a list of home-page pending items. The outer class holds one DataBean, DataBean holds a
 * List of ListBean rows, and each ListBean is a flat record of an order and its project with plain
 * getters and setters. Nothing here validates, converts or derives values: getters return what was
 * stored, reference fields stay null until set, and the four int fields start at 0. Of the three
 * nested classes, only ListBean declares Serializable.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class HomeWaitThingsBean extends BaseBean {

    /**
     * Null until setData is called. To reach the rows, a caller needs both getData() and
     * getData().getList() to be non-null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean does not implement Serializable, unlike ListBean. Writing a DataBean with Java
     * object serialization therefore throws NotSerializableException, even though each row on its
     * own is serializable.
     */
    public static class DataBean {
        /**
         * Null until setList is called. An empty list and an unset list are distinct values here.
         */
        private List<ListBean> list;

        /**
         * Returns the stored list itself, so adding or removing rows through the result changes
         * this bean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Most fields are Strings even where they hold counts, dates or clock times. Sorting or
         * summing them needs parsing first, because Strings compare character by character: "10"
         * sorts before "9".
         */
        public static class ListBean implements Serializable{
            private String orderId;
            private String projectId;
            private String orderState;
            private String payState;
            private String projectName;
            private String startDate;
            private String endDate;
            private String earthType;
            /**
             * The machine, work and digger counts are Strings, unlike the int car counts below.
             * They can therefore be null, while the int fields cannot.
             */
            private String currentMachineCount;
            private String estimateMachineCount;
            private String estimateTransportTimes;
            private String workCount;
            private String workStartClock;
            private String workEndClock;
            private String diggerCount;
            private String accountMethod;
            private String stopWorkEnd;
            private String stopWorkState;
            private String projectArea;
            private String projectPerson;
            private String projectPersonPhone;
            private String cityCode;
            private String toPay;
            /**
             * Declared as Object, so the stored value has no fixed type, and a reader must check
             * its runtime type before casting. Java serialization of the row succeeds only if the
             * object held here is itself serializable.
             */
            private Object siteList;
            private String abnormalWorkCount;
            private String totalWorkCount;
            private String paymentsMade;
            private String waitPayWork;
            private String paymentsDue;
            private String totalAmount;
            /**
             * userId and showContinue are also plain Object fields, so the same casting and
             * serialization rules as for siteList apply.
             */
            private Object userId;
            private Object showContinue;
            /**
             * These int counts cannot be null. A row whose count was never set reads 0, which
             * looks the same as a real count of zero.
             */
            private int receivedCarCount; //收运车次
            private int todayCarCount; //今日车次
            private int totalCarCount; //累计车次
            /**
             * Stored as an int, not a boolean, so callers test it as a number. The accessors pass
             * its value through unchanged.
             */
            private int isMarked; //是否已被标星

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getEarthType() {
                return earthType;
            }

            public void setEarthType(String earthType) {
                this.earthType = earthType;
            }

            public String getEstimateTransportTimes() {
                return estimateTransportTimes;
            }

            public void setEstimateTransportTimes(String estimateTransportTimes) {
                this.estimateTransportTimes = estimateTransportTimes;
            }

            public String getEstimateMachineCount() {
                return estimateMachineCount;
            }

            public void setEstimateMachineCount(String estimateMachineCount) {
                this.estimateMachineCount = estimateMachineCount;
            }

            public String getWorkCount() {
                return workCount;
            }

            public void setWorkCount(String workCount) {
                this.workCount = workCount;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getWorkStartClock() {
                return workStartClock;
            }

            public void setWorkStartClock(String workStartClock) {
                this.workStartClock = workStartClock;
            }

            public String getWorkEndClock() {
                return workEndClock;
            }

            public void setWorkEndClock(String workEndClock) {
                this.workEndClock = workEndClock;
            }

            public String getDiggerCount() {
                return diggerCount;
            }

            public void setDiggerCount(String diggerCount) {
                this.diggerCount = diggerCount;
            }

            public String getAccountMethod() {
                return accountMethod;
            }

            public void setAccountMethod(String accountMethod) {
                this.accountMethod = accountMethod;
            }

            public String getCurrentMachineCount() {
                return currentMachineCount;
            }

            public void setCurrentMachineCount(String currentMachineCount) {
                this.currentMachineCount = currentMachineCount;
            }

            public String getStopWorkState() {
                return stopWorkState;
            }

            public void setStopWorkState(String stopWorkState) {
                this.stopWorkState = stopWorkState;
            }

            public String getStopWorkEnd() {
                return stopWorkEnd;
            }

            public void setStopWorkEnd(String stopWorkEnd) {
                this.stopWorkEnd = stopWorkEnd;
            }

            public String getPayState() {
                return payState;
            }

            public void setPayState(String payState) {
                this.payState = payState;
            }

            public String getOrderState() {
                return orderState;
            }

            public void setOrderState(String orderState) {
                this.orderState = orderState;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getProjectArea() {
                return projectArea;
            }

            public void setProjectArea(String projectArea) {
                this.projectArea = projectArea;
            }

            public String getProjectPerson() {
                return projectPerson;
            }

            public void setProjectPerson(String projectPerson) {
                this.projectPerson = projectPerson;
            }

            public String getProjectPersonPhone() {
                return projectPersonPhone;
            }

            public void setProjectPersonPhone(String projectPersonPhone) {
                this.projectPersonPhone = projectPersonPhone;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getToPay() {
                return toPay;
            }

            public void setToPay(String toPay) {
                this.toPay = toPay;
            }

            public Object getSiteList() {
                return siteList;
            }

            public void setSiteList(Object siteList) {
                this.siteList = siteList;
            }

            public String getAbnormalWorkCount() {
                return abnormalWorkCount;
            }

            public void setAbnormalWorkCount(String abnormalWorkCount) {
                this.abnormalWorkCount = abnormalWorkCount;
            }

            public String getTotalWorkCount() {
                return totalWorkCount;
            }

            public void setTotalWorkCount(String totalWorkCount) {
                this.totalWorkCount = totalWorkCount;
            }

            public String getPaymentsMade() {
                return paymentsMade;
            }

            public void setPaymentsMade(String paymentsMade) {
                this.paymentsMade = paymentsMade;
            }

            public String getWaitPayWork() {
                return waitPayWork;
            }

            public void setWaitPayWork(String waitPayWork) {
                this.waitPayWork = waitPayWork;
            }

            public String getPaymentsDue() {
                return paymentsDue;
            }

            public void setPaymentsDue(String paymentsDue) {
                this.paymentsDue = paymentsDue;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getShowContinue() {
                return showContinue;
            }

            public void setShowContinue(Object showContinue) {
                this.showContinue = showContinue;
            }

            public int getReceivedCarCount() {
                return receivedCarCount;
            }

            public void setReceivedCarCount(int receivedCarCount) {
                this.receivedCarCount = receivedCarCount;
            }

            public int getTodayCarCount() {
                return todayCarCount;
            }

            public void setTodayCarCount(int todayCarCount) {
                this.todayCarCount = todayCarCount;
            }

            public int getTotalCarCount() {
                return totalCarCount;
            }

            public void setTotalCarCount(int totalCarCount) {
                this.totalCarCount = totalCarCount;
            }

            /**
             * The getter is named getIsMarked because the field is an int, and only boolean
             * getters take the is prefix. Under JavaBeans naming, the property is therefore
             * exposed as isMarked.
             */
            public int getIsMarked() {
                return isMarked;
            }

            public void setIsMarked(int isMarked) {
                this.isMarked = isMarked;
            }
        }
    }
}

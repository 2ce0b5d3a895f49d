/*
 * Holds an order-list response: a few summary values exposed as public fields, plus a DataBean
 * reached through getData/setData that carries one page of OrderListBean items and an int
 * hasNextPage flag. No method computes anything, and each getter returns exactly what its setter
 * last stored. Every field starts at the Java default, null for String and 0 for int, until
 * something fills it. Readers go from getData() to getOrderList() to each item's getters, and must
 * handle null at each step because nothing here creates the wrapper or the list.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfor extends BaseBean{
    public String name;
    /**
     * statue, time and img are public and have no accessors, so code reads and writes them
     * directly; they are separate from the per-order fields held inside data.
     */
    public int statue;
    public String time;
    public String img;
    /**
     * 完成状态 1待处理 2进行中 3待确认 4已完成
     */
    public int finishStatue;
    //需要车
    public int needCar;
    //加入车
    public int joinCar;

    /**
     * A fresh instance holds 0 here, which the listed codes read as the pending state rather than
     * -1 for all orders, so 0 cannot tell an unset value apart from a real pending value.
     */
    public int hasFinish;//订单状态 -1全部订单  0待处理 1自主接单 2待受理 3工地待签 4进行中 5待确认 6已完成

    /**
     * totalProject and vehicles are plain counters that nothing here derives from the order list,
     * so they can differ from orderList.size() unless whoever fills them keeps them in step.
     */
    public int totalProject;//项目总数

    public int vehicles;//车辆总数

    /**
     * Left null until setData is called; getData does not create a DataBean, so
     * getData().getOrderList() throws NullPointerException on an instance that was never filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable, unlike the nested OrderListBean, so single orders can go
     * through Java serialization but this page wrapper cannot.
     */
    public static class DataBean {


        /**
         * An int rather than a boolean; the class gives no meaning to its values, and a wrapper
         * never filled reports 0.
         */
        private int hasNextPage;

        private List<OrderListBean> orderList;

        public int getHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(int hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes what every holder of this DataBean sees; it may also be null or empty.
         */
        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        /**
         * Almost all order details are Strings, including counts such as diggerCount and
         * estimateMachineCount and dates such as startDate, so arithmetic or date comparison needs
         * parsing first, and that parsing has to handle null or non-numeric text.
         */
        public static class OrderListBean implements Serializable {

            private String orderId;
            private String projectId;
            private String earthType;
            private String estimateTransportTimes;
            private String estimateMachineCount;
            private String workCount;
            private String startDate;
            private String endDate;
            private String workStartClock;
            private String workEndClock;
            private String diggerCount;
            private String accountMethod;
            private String currentMachineCount;
            private String stopWorkState;
            private String payState;
            private String orderState;
            private String projectName;
            private String projectArea;
            private String projectPerson;
            private String projectPersonPhone;
            private String siteList;
            /**
             * toPay is a String too, so any amount kept here is stored as given, with no rounding
             * or validation.
             */
            private String toPay;
            //是否收藏： 0否 1是
            private int isMarked;
            /**
             * These three car counts are ints with no link enforced between them; for example
             * receivedCarCount 5 with totalCarCount 3 is stored as given, and negatives are
             * accepted.
             */
            private int receivedCarCount;
            private int totalCarCount;
            private int todayCarCount;

            /**
             * Returns 0 for an item never marked, which the field's own codes read as not marked.
             */
            public int getIsMarked() {
                return isMarked;
            }

            public void setIsMarked(int isMarked) {
                this.isMarked = isMarked;
            }

            public int getReceivedCarCount() {
                return receivedCarCount;
            }

            public void setReceivedCarCount(int receivedCarCount) {
                this.receivedCarCount = receivedCarCount;
            }

            public int getTotalCarCount() {
                return totalCarCount;
            }

            public void setTotalCarCount(int totalCarCount) {
                this.totalCarCount = totalCarCount;
            }

            public int getTodayCarCount() {
                return todayCarCount;
            }

            public void setTodayCarCount(int todayCarCount) {
                this.todayCarCount = todayCarCount;
            }

            public String getToPay() {
                return toPay;
            }

            public void setToPay(String toPay) {
                this.toPay = toPay;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            /**
             * projectId is a String here while PersonInfor.DataEntity keeps projectId as an int,
             * so matching an order to a user's project needs a conversion.
             */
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

            /**
             * siteList is a single String, not a list; any splitting into separate sites happens
             * outside this class.
             */
            public String getSiteList() {
                return siteList;
            }

            public void setSiteList(String siteList) {
                this.siteList = siteList;
            }
        }
    }
}

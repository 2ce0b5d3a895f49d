/*
 * Describes one route record. DataBean holds amount, price and mileage strings, start and end
 * times, machine, owner, driver and project details, int state codes, and a list of HandOver time
 * segments. The outer RouteInfo does not itself declare Serializable, while DataBean and HandOver
 * do, so a DataBean can be written with Java serialization on its own. Field declarations and
 * accessors are interleaved, and Java lets a getter refer to a field declared further down.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class RouteInfo extends BaseBean{

    /**
     * null until setData is called; getData then returns that same instance.
     */
    private DataBean data;




    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Serializable, so writing it needs every field value to be serializable at runtime. That
     * matters for consultPrice, typed Object, and for the elements of handoverList.
     */
    public static class DataBean implements Serializable {
        /**
         * Money, mileage, price and time values in this class are Strings, so they carry whatever
         * format was stored and must be parsed before arithmetic.
         */
        private String amount;
        private long routeId;
        /**
         * abnormalType, payState, abnormalTypeChild, abnormalStatus, earthType, handoverFlag and
         * pricingMode are plain int codes. They read 0 when absent, so a missing value cannot be
         * told apart from a real 0.
         */
        private int abnormalType;
        private int payState;

        /**
         * Reads ownerName, which is declared further down in the class; the forward reference is
         * legal inside a method body.
         */
        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        private int abnormalTypeChild;

        public long getRouteId() {
            return routeId;
        }

        public void setRouteId(long routeId) {
            this.routeId = routeId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFactMileage() {
            return factMileage;
        }

        public void setFactMileage(String factMileage) {
            this.factMileage = factMileage;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        private String factMileage;
        private String startTime;
        private int machineId;
        private int abnormalStatus;
        private String machineCardNo;
        private String estimatePrice;
        private String estimateMiles;
        /**
         * Typed Object, so it may hold any runtime type or null. Callers must check its type, for
         * example with instanceof, before casting.
         */
        private Object consultPrice;
        private String endTime;
        private String ownerName;

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        private String siteAddress;
        private String projectName;
        private String projectAddress;
        /**
         * DataBean and each HandOver both have a thirdId and start and end times; nothing here
         * links those values or checks that they agree.
         */
        private String thirdId;

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        private String ownerPhone;
        private String driverPhone;

        public int getEarthType() {
            return earthType;
        }

        public void setEarthType(int earthType) {
            this.earthType = earthType;
        }

        public int getAbnormalType() {
            return abnormalType;
        }

        public void setAbnormalType(int abnormalType) {
            this.abnormalType = abnormalType;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public int getAbnormalTypeChild() {
            return abnormalTypeChild;
        }

        public void setAbnormalTypeChild(int abnormalTypeChild) {
            this.abnormalTypeChild = abnormalTypeChild;
        }

        private int earthType;

        public String getThanksAmountStr() {
            return thanksAmountStr;
        }

        public void setThanksAmountStr(String thanksAmountStr) {
            this.thanksAmountStr = thanksAmountStr;
        }

        private String thanksAmountStr;
        /**
         * handoverFlag is stored separately from handoverList; nothing here ties the flag to
         * whether the list is null, empty or filled.
         */
        private int handoverFlag;
        private int pricingMode;
        /**
         * May be null. Its getter returns the stored list itself, so changes made through it show
         * up in this bean.
         */
        private List<HandOver> handoverList;

        public int getPricingMode() {
            return pricingMode;
        }

        public void setPricingMode(int pricingMode) {
            this.pricingMode = pricingMode;
        }

        public List<HandOver> getHandoverList() {
            return handoverList;
        }

        public void setHandoverList(List<HandOver> handoverList) {
            this.handoverList = handoverList;
        }

        public int getHandoverFlag() {
            return handoverFlag;
        }

        public void setHandoverFlag(int handoverFlag) {
            this.handoverFlag = handoverFlag;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public int getAbnormalStatus() {
            return abnormalStatus;
        }

        public void setAbnormalStatus(int abnormalStatus) {
            this.abnormalStatus = abnormalStatus;
        }

        public Object getConsultPrice() {
            return consultPrice;
        }

        public void setConsultPrice(Object consultPrice) {
            this.consultPrice = consultPrice;
        }

        public String getEstimatePrice() {
            return estimatePrice;
        }

        public void setEstimatePrice(String estimatePrice) {
            this.estimatePrice = estimatePrice;
        }

        public String getEstimateMiles() {
            return estimateMiles;
        }

        public void setEstimateMiles(String estimateMiles) {
            this.estimateMiles = estimateMiles;
        }

        public int getMachineId() {
            return machineId;
        }

        public void setMachineId(int machineId) {
            this.machineId = machineId;
        }

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public void setMachineCardNo(String machineCardNo) {
            this.machineCardNo = machineCardNo;
        }


    }
    /**
     * Nested in RouteInfo rather than in DataBean, so it is named RouteInfo.HandOver. It holds
     * only Strings, so Java serialization needs nothing further.
     */
    public static class HandOver implements Serializable{

        private String thirdId;
        private String startTime;
        private String endTime;

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

}

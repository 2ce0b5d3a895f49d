/*
 * Carries a page of abnormal route records: the outer bean holds one DataEntity, which holds a
 * has-next-page int and a list of DataListEntity rows. Both nested classes are inner, non-static
 * classes, so each instance is tied to an enclosing instance, and serializing a row also writes
 * out the objects that enclose it. All three classes declare Serializable. Almost all row values
 * are strings, including amounts, mileage, price and times, so arithmetic or ordering on them
 * needs parsing first.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class GetAbnormalRouteBean extends BaseBean implements Serializable {

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Null until setData runs; nothing creates a DataEntity by default.
     */
    private DataEntity data;

    /**
     * Inner class: constructing one needs an enclosing bean, as in outer.new DataEntity(), and the
     * instance keeps a reference to that bean.
     */
    public class DataEntity implements Serializable {

        public void setHasNextPage(int hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setDataList(List<DataListEntity> dataList) {
            this.dataList = dataList;
        }

        /**
         * hasNextPage is an int, not a boolean, and reads 0 when never set, so an unset value
         * cannot be told apart from an explicit 0.
         */
        private int hasNextPage;

        public int getHasNextPage() {
            return hasNextPage;
        }

        public List<DataListEntity> getDataList() {
            return dataList;
        }

        /**
         * Null until setDataList runs; the list is stored and returned without copying.
         */
        private List<DataListEntity> dataList;

        /**
         * Also an inner class, so each row holds a reference to its DataEntity and through it to
         * the outer bean; a row cannot be built without a DataEntity instance.
         */
        public class DataListEntity implements Serializable{

            public void setPayButton(String payButton) {
                this.payButton = payButton;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setThirdId(String thirdId) {
                this.thirdId = thirdId;
            }

            public void setAbnormalType(String abnormalType) {
                this.abnormalType = abnormalType;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public void setPayState(int payState) {
                this.payState = payState;
            }

            public void setOwnerId(String ownerId) {
                this.ownerId = ownerId;
            }

            public void setChildId(String childId) {
                this.childId = childId;
            }

            public void setButton(String button) {
                this.button = button;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }

            public void setFactAmount(String factAmount) {
                this.factAmount = factAmount;
            }

            public void setProjectArea(String projectArea) {
                this.projectArea = projectArea;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setFactMileage(String factMileage) {
                this.factMileage = factMileage;
            }

            public void setConsultPrice(String consultPrice) {
                this.consultPrice = consultPrice;
            }

            public String getPayButton() {
                return payButton;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getThirdId() {
                return thirdId;
            }

            public String getAbnormalType() {
                return abnormalType;
            }

            public String getSiteName() {
                return siteName;
            }

            public int getPayState() {
                return payState;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getChildId() {
                return childId;
            }

            public String getButton() {
                return button;
            }

            public String getRouteId() {
                return routeId;
            }

            public String getFactAmount() {
                return factAmount;
            }

            public String getProjectArea() {
                return projectArea;
            }

            public String getCarNo() {
                return carNo;
            }

            public String getSiteId() {
                return siteId;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getFactMileage() {
                return factMileage;
            }

            public String getConsultPrice() {
                return consultPrice;
            }

            /**
             * Amounts, mileage, price, ids and times are all strings and nothing parses them here,
             * so a caller must handle null and non-numeric text before computing with them.
             */
            private String factAmount;
            private String projectArea;
            private String carNo;
            private String siteId;
            private String startTime;
            private String endTime;
            private String factMileage;
            private String consultPrice;
            private String orderId;
            /**
             * payState is the only int in the row and reads 0 when unset, unlike the string
             * fields, which read null.
             */
            private int payState;
            private String ownerId;
            private String childId;
            /**
             * button and payButton are separate strings with separate accessors; setting one
             * leaves the other unchanged.
             */
            private String button;
            private String routeId;
            private String thirdId;
            private String abnormalType;
            private String siteName;
            private String payButton;

        }
    }
}

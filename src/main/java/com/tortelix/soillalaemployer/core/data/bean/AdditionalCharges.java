/*
 * A response bean whose data is a list of DataBean rows, each describing one machine with its
 * owner, paging numbers and an order id. It extends BaseBean for the shared error_code, message
 * and code fields. Rows only store values, except for an isSelect flag that starts false and is
 * toggled independently of every other field.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 附加费用
 */
public class AdditionalCharges extends BaseBean{

    /**
     * Null until setData is called; the getter returns the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows can be built and filled without an AdditionalCharges instance.
     */
    public static class DataBean {

        /**
         * Page number and size are stored on every row. Like the other int fields, they read 0
         * when unset.
         */
        private int pageNo;
        private int pageSize;
        private int machineId;
        /**
         * Fields typed Object keep whatever runtime type was stored. Callers must check or cast
         * before using them as text or numbers, and each one is null when unset.
         */
        private Object tenantryOrderId;
        private String machineCardNo;
        private Object machineCapacity;
        private Object driverName;
        private Object driverPhone;
        private Object workState;
        private String ownerName;
        private String ownerPhone;
        private String machineImg;
        private Object scoredId;
        private int ownerUserId;
        private Object routeFlag;
        private Object projectClockTime;
        private Object clockLng;
        private Object clockLat;
        /**
         * Unlike machineId and ownerUserId, which are int, this id is a long, so it holds values
         * beyond the int range.
         */
        private long ownerOrderId;

        public long getOwnerOrderId() {
            return ownerOrderId;
        }

        public void setOwnerOrderId(long ownerOrderId) {
            this.ownerOrderId = ownerOrderId;
        }

        /**
         * The getter is named isSelect and the setter setSelect, so JavaBean tools see a boolean
         * property called "select". It starts false on every new row.
         */
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getMachineId() {
            return machineId;
        }

        public void setMachineId(int machineId) {
            this.machineId = machineId;
        }

        public Object getTenantryOrderId() {
            return tenantryOrderId;
        }

        public void setTenantryOrderId(Object tenantryOrderId) {
            this.tenantryOrderId = tenantryOrderId;
        }

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public void setMachineCardNo(String machineCardNo) {
            this.machineCardNo = machineCardNo;
        }

        public Object getMachineCapacity() {
            return machineCapacity;
        }

        public void setMachineCapacity(Object machineCapacity) {
            this.machineCapacity = machineCapacity;
        }

        public Object getDriverName() {
            return driverName;
        }

        public void setDriverName(Object driverName) {
            this.driverName = driverName;
        }

        public Object getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(Object driverPhone) {
            this.driverPhone = driverPhone;
        }

        public Object getWorkState() {
            return workState;
        }

        public void setWorkState(Object workState) {
            this.workState = workState;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getMachineImg() {
            return machineImg;
        }

        public void setMachineImg(String machineImg) {
            this.machineImg = machineImg;
        }

        public Object getScoredId() {
            return scoredId;
        }

        public void setScoredId(Object scoredId) {
            this.scoredId = scoredId;
        }

        public int getOwnerUserId() {
            return ownerUserId;
        }

        public void setOwnerUserId(int ownerUserId) {
            this.ownerUserId = ownerUserId;
        }

        public Object getRouteFlag() {
            return routeFlag;
        }

        public void setRouteFlag(Object routeFlag) {
            this.routeFlag = routeFlag;
        }

        public Object getProjectClockTime() {
            return projectClockTime;
        }

        public void setProjectClockTime(Object projectClockTime) {
            this.projectClockTime = projectClockTime;
        }

        public Object getClockLng() {
            return clockLng;
        }

        public void setClockLng(Object clockLng) {
            this.clockLng = clockLng;
        }

        public Object getClockLat() {
            return clockLat;
        }

        public void setClockLat(Object clockLat) {
            this.clockLat = clockLat;
        }
    }
}

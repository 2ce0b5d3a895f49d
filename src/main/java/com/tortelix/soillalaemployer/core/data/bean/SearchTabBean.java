/*
 * Carries one DataEntity that holds eleven separate lists of ItemTableBean, each with its own
 * getter and setter. Values enter only through the setters, which keep the given list reference,
 * and leave through the getters unchanged, with no checks or derived values in between. A reader
 * calls getData() and then one list getter, and has to allow for null at both steps, since nothing
 * here creates the DataEntity or any of the lists.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchTabBean extends BaseBean {

    /**
     * Stays null until setData is called, so getData() can return null and every list lookup has
     * to null-check it first.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to a SearchTabBean and
     * can only be built as outer.new DataEntity(); serializing it also writes that enclosing
     * object, and every element of the lists must be Serializable for that to succeed.
     */
    public class DataEntity implements Serializable{
        /**
         * Each list starts null, and a null list is a different case from an empty one for any
         * caller that iterates it.
         */
        private List<ItemTableBean> machineSwitch;
        private List<ItemTableBean> rentTradeSwitch;

        private List<ItemTableBean> machineTradeType;

        private List<ItemTableBean> brand;

        private List<ItemTableBean> machineType;

        private List<ItemTableBean> sourceTradeSwitch;

        private List<ItemTableBean> sourceTradeType;

        private List<ItemTableBean> sourceType;

        private List<ItemTableBean> machineNewOld;

        private List<ItemTableBean> rentLeaseType;

        private List<ItemTableBean> rentTradeType;

        public List<ItemTableBean> getMachineSwitch() {
            return machineSwitch;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes the caller makes to that
         * list show through getMachineSwitch(); the other setters here behave the same way.
         */
        public void setMachineSwitch(List<ItemTableBean> machineSwitch) {
            this.machineSwitch = machineSwitch;
        }

        public List<ItemTableBean> getRentTradeSwitch() {
            return rentTradeSwitch;
        }

        public void setRentTradeSwitch(List<ItemTableBean> rentTradeSwitch) {
            this.rentTradeSwitch = rentTradeSwitch;
        }

        public List<ItemTableBean> getSourceTradeType() {
            return sourceTradeType;
        }

        public void setSourceTradeType(List<ItemTableBean> sourceTradeType) {
            this.sourceTradeType = sourceTradeType;
        }

        public List<ItemTableBean> getSourceType() {
            return sourceType;
        }

        public void setSourceType(List<ItemTableBean> sourceType) {
            this.sourceType = sourceType;
        }

        public List<ItemTableBean> getMachineNewOld() {
            return machineNewOld;
        }

        public void setMachineNewOld(List<ItemTableBean> machineNewOld) {
            this.machineNewOld = machineNewOld;
        }

        public List<ItemTableBean> getRentLeaseType() {
            return rentLeaseType;
        }

        public void setRentLeaseType(List<ItemTableBean> rentLeaseType) {
            this.rentLeaseType = rentLeaseType;
        }

        public List<ItemTableBean> getRentTradeType() {
            return rentTradeType;
        }

        public void setRentTradeType(List<ItemTableBean> rentTradeType) {
            this.rentTradeType = rentTradeType;
        }

        public List<ItemTableBean> getMachineTradeType() {
            return machineTradeType;
        }

        public void setMachineTradeType(List<ItemTableBean> machineTradeType) {
            this.machineTradeType = machineTradeType;
        }

        public List<ItemTableBean> getBrand() {
            return brand;
        }

        public void setBrand(List<ItemTableBean> brand) {
            this.brand = brand;
        }

        public List<ItemTableBean> getMachineType() {
            return machineType;
        }

        public void setMachineType(List<ItemTableBean> machineType) {
            this.machineType = machineType;
        }

        public List<ItemTableBean> getSourceTradeSwitch() {
            return sourceTradeSwitch;
        }

        public void setSourceTradeSwitch(List<ItemTableBean> sourceTradeSwitch) {
            this.sourceTradeSwitch = sourceTradeSwitch;
        }
    }
}

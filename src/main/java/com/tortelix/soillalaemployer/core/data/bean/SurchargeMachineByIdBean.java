/*
 * Carries a list of DataBean records through getData and setData; each record holds one machine's
 * identifiers and owner contact fields plus a boolean flag, check, that the accessors read and
 * write like any other field.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class SurchargeMachineByIdBean extends BaseBean{

    /**
     * The list is stored by reference and is null until setData runs; an empty list and a null
     * list are separate cases for callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String machineCardNo;
        private int machineId;
        /**
         * A primitive long, so it can never be null and reads 0 when unset; machineId is an int
         * with the same 0 default, while ownerId is a String that reads null.
         */
        private long projectOrderId;
        private String ownerUserName;
        private String ownerUserPhone;
        private String ownerId;
        /**
         * A plain boolean that starts false; it is read through isCheck(), the JavaBean form for
         * boolean getters, rather than getCheck().
         */
        private boolean check;
        private String machineImg;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getMachineImg() {
            return machineImg;
        }

        public void setMachineImg(String machineImg) {
            this.machineImg = machineImg;
        }

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public void setMachineCardNo(String machineCardNo) {
            this.machineCardNo = machineCardNo;
        }

        public int getMachineId() {
            return machineId;
        }

        public void setMachineId(int machineId) {
            this.machineId = machineId;
        }

        public long getProjectOrderId() {
            return projectOrderId;
        }

        public void setProjectOrderId(long projectOrderId) {
            this.projectOrderId = projectOrderId;
        }

        public String getOwnerUserName() {
            return ownerUserName;
        }

        public void setOwnerUserName(String ownerUserName) {
            this.ownerUserName = ownerUserName;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public String getOwnerUserPhone() {
            return ownerUserPhone;
        }

        public void setOwnerUserPhone(String ownerUserPhone) {
            this.ownerUserPhone = ownerUserPhone;
        }
    }
}

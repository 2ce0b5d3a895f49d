/*
 * Response bean for a money query. FalsifyResult holds two amount strings and a list of
 * FalsifyBean records, each with machine, owner and project order ids, a default amount, an order
 * time and a machine card number. Every amount is kept as a String, so its formatting is whatever
 * was stored, and any sum or comparison first needs parsing.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class QueryFalsifyListMoney extends BaseBean {

    private FalsifyResult data;

    public FalsifyResult getData() {
        return data;
    }

    public void setData(FalsifyResult data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing QueryFalsifyListMoney.
     */
    public static class FalsifyResult {
        /**
         * amount and totalAmount are stored independently; nothing here derives either one from
         * the list or checks that they agree with it.
         */
        private String amount;
        private String totalAmount;

        private List<FalsifyBean> list;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<FalsifyBean> getList() {
            return list;
        }

        public void setList(List<FalsifyBean> list) {
            this.list = list;
        }
    }

    /**
     * FalsifyBean sits beside FalsifyResult, not inside it, so outside code names it
     * QueryFalsifyListMoney.FalsifyBean.
     */
    public static class FalsifyBean {
        /**
         * The ids use boxed Integer and Long, so they stay null when unset. Unboxing a null into
         * int or long throws NullPointerException, so check for null first.
         */
        private Integer machineId;
        private Long ownerOrderId;
        private Integer ownerUserId;
        private Long projectOrderId;
        private String defaultAmount;
        private String orderTime;
        private String machineCardNo;

        public Integer getMachineId() {
            return machineId;
        }

        public void setMachineId(Integer machineId) {
            this.machineId = machineId;
        }

        public Long getOwnerOrderId() {
            return ownerOrderId;
        }

        public void setOwnerOrderId(Long ownerOrderId) {
            this.ownerOrderId = ownerOrderId;
        }

        public Integer getOwnerUserId() {
            return ownerUserId;
        }

        public void setOwnerUserId(Integer ownerUserId) {
            this.ownerUserId = ownerUserId;
        }

        public Long getProjectOrderId() {
            return projectOrderId;
        }

        public void setProjectOrderId(Long projectOrderId) {
            this.projectOrderId = projectOrderId;
        }

        public String getDefaultAmount() {
            return defaultAmount;
        }

        public void setDefaultAmount(String defaultAmount) {
            this.defaultAmount = defaultAmount;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public void setMachineCardNo(String machineCardNo) {
            this.machineCardNo = machineCardNo;
        }

        /**
         * Wraps String fields in single quotes and prints numbers bare, and a null prints as the
         * word null. For example, a null machineId and defaultAmount "5" give machineId=null and
         * defaultAmount='5'.
         */
        @Override
        public String toString() {
            return "FalsifyBean{" +
                    "machineId=" + machineId +
                    ", ownerOrderId=" + ownerOrderId +
                    ", ownerUserId=" + ownerUserId +
                    ", projectOrderId=" + projectOrderId +
                    ", defaultAmount='" + defaultAmount + '\'' +
                    ", orderTime='" + orderTime + '\'' +
                    ", machineCardNo='" + machineCardNo + '\'' +
                    '}';
        }
    }
}

/*
 * Read-only detail of one owner's surcharge application: getData gives the applicant, the machine,
 * the status and the total, and getList gives one ListBean per surcharge type with its amount. The
 * fields are private with no setters, so only reflection-based parsing fills them. Absent values
 * stay null, or 0 for the int fields.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 车主附加费申请详情
 */
public class OwnerSurchargeInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The order id is text here, while ProjectOrderListBean stores projectOrderId as a long,
         * so compare them as strings or after parsing.
         */
        private String projectOrderId;
        private int ownerUserId;
        private String ownerUserName;
        private String ownerUserPhone;
        private String machineImg;
        private String machineCardNo;
        private int status;
        private int applyType;
        /**
         * The total and the per-item amounts are all strings, and nothing here checks that the
         * items in list add up to totalMoney.
         */
        private String totalMoney;
        private List<ListBean> list;

        public String getProjectOrderId() {
            return projectOrderId;
        }

        public int getOwnerUserId() {
            return ownerUserId;
        }

        public String getOwnerUserName() {
            return ownerUserName;
        }

        public String getOwnerUserPhone() {
            return ownerUserPhone;
        }

        public String getMachineImg() {
            return machineImg;
        }

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public int getStatus() {
            return status;
        }

        public int getApplyType() {
            return applyType;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String typeName;
            private String surMoney;

            public String getTypeName() {
                return typeName;
            }

            public String getSurMoney() {
                return surMoney;
            }
        }
    }
}

/*
 * Surcharge response grouped per owner. Each DataBean carries owner and car details and an
 * applyMoney total, plus a list of JxcOwnerApplySurchargeListBean items, each with its own name
 * and applyMoney. Only the check flag has a setter.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 车主附加费申请列表（按车主分组）
 */
public class SurchargeListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        /**
         * projectOrderId is text here, unlike the numeric order ids in the other beans, so
         * matching against those needs conversion.
         */
        private String projectOrderId;
        private int ownerUserId;
        private String ownerName;
        private String ownerUserPhone;
        private String machineCardNo;
        private String machineImg;
        /**
         * The group total and the item amounts are separate strings. Nothing here sums the items,
         * so the total is whatever the response sent.
         */
        private String applyMoney;
        /**
         * Local selection flag; it is false until setCheck is called.
         */
        private boolean check;
        private List<JxcOwnerApplySurchargeListBean> jxcOwnerApplySurchargeList;

        public long getId() {
            return id;
        }

        public String getProjectOrderId() {
            return projectOrderId;
        }

        public int getOwnerUserId() {
            return ownerUserId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerUserPhone() {
            return ownerUserPhone;
        }

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public String getMachineImg() {
            return machineImg;
        }

        public String getApplyMoney() {
            return applyMoney;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<JxcOwnerApplySurchargeListBean> getJxcOwnerApplySurchargeList() {
            return jxcOwnerApplySurchargeList;
        }

        public static class JxcOwnerApplySurchargeListBean {

            private String surchargeName;
            private String applyMoney;

            public String getSurchargeName() {
                return surchargeName;
            }

            public String getApplyMoney() {
                return applyMoney;
            }
        }
    }
}

/*
 * Certification details reply: DataBean holds the name, legal person, ID number, licence, bank
 * name and code, account, card id and phone, all read-only in this class.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 认证信息：user/jxcUser/getConfirmInfo
 */
public class CertificationInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userName;
        private String legalPerson;
        /**
         * The ID number is a String, so leading zeros and non-digit characters are kept.
         */
        private String idCardNo;
        private String businessLicense;
        private String bank;
        private String bankCode;
        private String bankAccount;
        /**
         * bankCardId is an int, unlike the string fields around it, and reads 0 when no card id is
         * present.
         */
        private int bankCardId;
        private String mobilePhone;

        public String getUserName() {
            return userName;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getBank() {
            return bank;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public int getBankCardId() {
            return bankCardId;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}

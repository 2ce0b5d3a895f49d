/*
 * Holds one identity verification record in a Serializable response: the outer bean wraps a single
 * DataEntity of company details, ID card and face image references, and confirmation status.
 * DataEntity is a static nested class, so it can be created and serialized without an outer
 * instance. Two accessor pairs differ only in the case of one letter, CardImgBack and CardImgback,
 * and both read and write the same cardImgBack field. Times are kept twice, as
 * createTime/updateTime and as their Str variants, with no code keeping the two in step.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

public class GetIdentificationCompanyBean extends BaseBean implements Serializable {

    /**
     * Null until setData runs.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {

        /**
         * confirmId, confirmType and confirmStatus are ints that read 0 when unset; their code
         * values are not defined in this class.
         */
        private int confirmId;
        private String phone;
        private String legalName;
        private String businessNum;
        private String companyName;
        /**
         * The license, card and face image fields hold strings only; nothing here loads or checks
         * what they refer to.
         */
        private String businessLicense;
        private String siteManager;
        private String faceConfirmType;
        private String cardCode;
        private String cardImgFront;
        private String cardImgBack;
        private String faceImg;
        private String realName;
        private int confirmType;
        private int confirmStatus;
        private String createTime;
        private String updateTime;
        private String createTimeStr;
        private String updateTimeStr;
        /**
         * refuseReason has no link to confirmStatus: setting a status neither clears nor requires
         * a reason.
         */
        private String refuseReason;

        /**
         * Reads the same field as getCardImgback, so the two getters always return the same value.
         */
        public String getCardImgBack() {
            return cardImgBack;
        }

        public void setCardImgBack(String cardImgBack) {
            this.cardImgBack = cardImgBack;
        }

        public String getFaceConfirmType() {
            return faceConfirmType;
        }

        public void setFaceConfirmType(String faceConfirmType) {
            this.faceConfirmType = faceConfirmType;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public void setBusinessNum(String businessNum) {
            this.businessNum = businessNum;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setConfirmId(int confirmId) {
            this.confirmId = confirmId;
        }

        /**
         * updateTime and updateTimeStr are set independently, so changing one leaves the other as
         * it was; the same holds for the create pair.
         */
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setCardImgFront(String cardImgFront) {
            this.cardImgFront = cardImgFront;
        }

        /**
         * Writes cardImgBack, the field setCardImgBack also writes, so whichever setter runs last
         * wins: setCardImgBack(a) then setCardImgback(b) leaves both getters returning b.
         */
        public void setCardImgback(String cardImgBack) {
            this.cardImgBack = cardImgBack;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setSiteManager(String siteManager) {
            this.siteManager = siteManager;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public void setConfirmType(int confirmType) {
            this.confirmType = confirmType;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public void setUpdateTimeStr(String updateTimeStr) {
            this.updateTimeStr = updateTimeStr;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getBusinessNum() {
            return businessNum;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public String getCardCode() {
            return cardCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getConfirmId() {
            return confirmId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCardImgFront() {
            return cardImgFront;
        }

        public String getCardImgback() {
            return cardImgBack;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getSiteManager() {
            return siteManager;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPhone() {
            return phone;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getUpdateTimeStr() {
            return updateTimeStr;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }
    }
}

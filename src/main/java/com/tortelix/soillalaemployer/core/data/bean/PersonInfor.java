/*
 * Holds a user profile response: PersonInfor wraps one DataEntity reached through getData/setData,
 * and DataEntity keeps identity, verification states, wallet and payout account details and
 * project or site names. Both classes implement Serializable and DataEntity holds only primitives
 * and Strings, so a profile can pass through Java serialization together with its data field.
 * Nothing is validated or derived; each getter returns what its setter stored, with null or 0
 * until set.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

public class PersonInfor extends BaseBean implements Serializable {

    /**
     * Null until setData runs, so getData().getRealName() and similar calls need a null check
     * first.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * confirmStatus  实名认证 0未认证 1审核中 2已认证 3认证失败
         * confirmType     认证类型
         * personConfirmStatus  个人认证 0未认证 1审核中 2已认证 3认证失败
         * companyConfirmStatus   企业认证 0未认证 1审核中 2已认证 3认证失败
         * shopId  店铺id
         * payPassword   是否有支付密码
         * walletAccount  钱包余额
         * tenManagerPhone  客户经理联系方式
         * openType  开通类型   0任未开通  1假付   2真付
         * bankNumber    真付开通时 银行卡号
         * bankName    真付开通时 银行名称
         * accountBankNumber    假付开通时 银行卡号
         * accountBankName    假付开通时 银行名称
         * mobilePhone    银行预留手机号
         * accountType    开通时账户类型   1法人   2 对公账户
         * accountName    账户名称
         * projectName   项目名称
         * siteName  工地名称
         */

        private int userId;
        /**
         * realName, phone and headImg are plain Strings with no format checks; phone is separate
         * from mobilePhone below, which the block comment ties to the bank account.
         */
        private String realName;
        private String phone;
        private String headImg;
        /**
         * creditScore is an int while score is a double, so they are separate values and score can
         * hold fractions such as 4.5 that creditScore cannot.
         */
        private int creditScore;
        private double score;
        /**
         * confirmStatus, personConfirmStatus and companyConfirmStatus use the same 0 to 3 codes
         * but are set independently; nothing here derives the overall status from the other two,
         * so all three can disagree. A fresh object reads 0 for each, the not-verified code.
         */
        private int confirmStatus;
        private int confirmId;
        private int confirmType;
        private int personConfirmStatus;
        private int companyConfirmStatus;
        private int shopId;
        /**
         * payPassword is an int flag, not password text, and reads 0 when never set.
         */
        private int payPassword;
        /**
         * walletAccount is an int, so a balance with a fractional part cannot be stored here;
         * converting such a value into this field drops the fraction.
         */
        private int walletAccount;
        private String cardCode;
        /**
         * idCardAndBankCard is another int whose values this class does not define.
         */
        private int idCardAndBankCard;
        private String tenManagerPhone;
        private String zfbUserId;//商家支付宝的唯一标识
        private String refuseReason;
        /**
         * projectId is an int here but a String in OrderInfor's order items, so comparing the two
         * needs a conversion.
         */
        private int projectId;
        /**
         * startDing is kept as raw String text, so any date parsing happens outside this class.
         */
        private String startDing;//钉钉开通时间
        private String tenManagerName;

        private int accountType;//账户类型   1法人   2 对公账户
        /**
         * By the block comment, openType chooses the bank pair: 1 uses accountBankNumber and
         * accountBankName, 2 uses bankNumber and bankName. Nothing here enforces that, so both
         * pairs may be set at once and readers must pick by openType; with the default 0 neither
         * pair applies.
         */
        private int openType;//开通类型   0任未开通  1假付   2真付
        private String accountBankNumber;
        private String accountBankName;
        private String mobilePhone;
        private String bankNumber;
        private String bankName;
        private String accountName;
        private String projectName;
        private String siteName;

        public String getTenManagerName() {
            return tenManagerName;
        }

        public void setTenManagerName(String tenManagerName) {
            this.tenManagerName = tenManagerName;
        }

        public String getStartDing() {
            return startDing;
        }

        public void setStartDing(String startDing) {
            this.startDing = startDing;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public String getZfbUserId() {
            return zfbUserId;
        }

        public void setZfbUserId(String zfbUserId) {
            this.zfbUserId = zfbUserId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountBankNumber() {
            return accountBankNumber;
        }

        public void setAccountBankNumber(String accountBankNumber) {
            this.accountBankNumber = accountBankNumber;
        }

        public String getAccountBankName() {
            return accountBankName;
        }

        public void setAccountBankName(String accountBankName) {
            this.accountBankName = accountBankName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        /**
         * Returns 0 for a profile never filled in, which the codes read as not yet opened, so a
         * branch that handles only 1 and 2 falls through for fresh objects.
         */
        public int getOpenType() {
            return openType;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        public String getTenManagerPhone() {
            return tenManagerPhone;
        }

        public void setTenManagerPhone(String tenManagerPhone) {
            this.tenManagerPhone = tenManagerPhone;
        }

        public int getIdCardAndBankCard() {
            return idCardAndBankCard;
        }

        public void setIdCardAndBankCard(int idCardAndBankCard) {
            this.idCardAndBankCard = idCardAndBankCard;
        }

        /**
         * Returns the stored whole number unchanged; a balance set to 150 comes back as 150 with
         * no unit attached.
         */
        public int getWalletAccount() {
            return walletAccount;
        }

        public void setWalletAccount(int walletAccount) {
            this.walletAccount = walletAccount;
        }

        public int getPayPassword() {
            return payPassword;
        }

        public void setPayPassword(int payPassword) {
            this.payPassword = payPassword;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getCompanyConfirmStatus() {
            return companyConfirmStatus;
        }

        public void setCompanyConfirmStatus(int companyConfirmStatus) {
            this.companyConfirmStatus = companyConfirmStatus;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public void setConfirmType(int confirmType) {
            this.confirmType = confirmType;
        }

        public int getConfirmId() {
            return confirmId;
        }

        public void setConfirmId(int confirmId) {
            this.confirmId = confirmId;
        }

        public int getPersonConfirmStatus() {
            return personConfirmStatus;
        }

        public void setPersonConfirmStatus(int personConfirmStatus) {
            this.personConfirmStatus = personConfirmStatus;
        }
    }
}

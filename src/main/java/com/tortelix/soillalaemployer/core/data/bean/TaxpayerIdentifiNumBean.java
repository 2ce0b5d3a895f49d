/*
 * Holds a response with a top-level Status and Message plus a nested ResultBean carrying a name,
 * credit code, economic kind, status, address, telephone and bank details. Values enter only
 * through the setters and leave through the matching getters. Nothing is validated or derived, and
 * every field stays null until it is set.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * Unlike the beans here that extend BaseBean, this class declares Status and Message itself. Its
 * capitalised field names are used as they stand, and renaming one changes the name that any
 * field-name-based mapping reads and writes.
 */
public class TaxpayerIdentifiNumBean {

    private String Status;
    private String Message;
    private ResultBean Result;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Static nested, so it can be created without an enclosing TaxpayerIdentifiNumBean. Its own
     * Status field is separate from the outer Status: setting one leaves the other unchanged, so
     * read the level you mean.
     */
    public static class ResultBean {

        private String Name;
        private String CreditCode;
        private String EconKind;
        private String Status;
        private String Address;
        private String Tel;
        private String Bank;
        private String BankAccount;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCreditCode() {
            return CreditCode;
        }

        public void setCreditCode(String CreditCode) {
            this.CreditCode = CreditCode;
        }

        public String getEconKind() {
            return EconKind;
        }

        public void setEconKind(String EconKind) {
            this.EconKind = EconKind;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getBank() {
            return Bank;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public String getBankAccount() {
            return BankAccount;
        }

        public void setBankAccount(String BankAccount) {
            this.BankAccount = BankAccount;
        }
    }
}

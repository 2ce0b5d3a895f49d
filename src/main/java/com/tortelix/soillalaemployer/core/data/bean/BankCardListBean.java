/*
 * Lists the user's bank cards: DataBean wraps queryResult, and each row holds the card id, bank
 * name, card number, logo and background image addresses, and phone. Unlike most list replies
 * here, this one has no pageCount field.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 银行卡分页列表：user/jxcBankCard/queryBankCardList
 */
public class BankCardListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<QueryResultBean> queryResult;

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        public static class QueryResultBean {

            /**
             * id is an int and reads 0 if the row lacks it.
             */
            private int id;
            private String bankName;
            /**
             * cardNumber is held as a String, so leading zeros and long digit runs survive intact.
             */
            private String cardNumber;
            private String logo;
            private String bgImg;
            private String phone;

            public int getId() {
                return id;
            }

            public String getBankName() {
                return bankName;
            }

            public String getCardNumber() {
                return cardNumber;
            }

            public String getLogo() {
                return logo;
            }

            public String getBgImg() {
                return bgImg;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}

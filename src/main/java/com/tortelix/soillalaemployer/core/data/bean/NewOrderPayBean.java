/*
 * Holds one payment result: a DataBean with a numeric id and two order-number strings, read and
 * written through plain accessors with no checks.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class NewOrderPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive int, so it reads 0 when never set and cannot hold values above 2147483647.
         */
        private int applyId;
        private String orderNum;
        private String childOrderNum;

        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getChildOrderNum() {
            return childOrderNum;
        }

        public void setChildOrderNum(String childOrderNum) {
            this.childOrderNum = childOrderNum;
        }
    }
}

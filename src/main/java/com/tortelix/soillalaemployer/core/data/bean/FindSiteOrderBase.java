/*
 * Detail of one disposal-site voucher order: DataBean holds the order header (id, site, phone,
 * time, total, expiry and review codes) and a list of lines, each with a voucher type, capacity,
 * count, line total and end date.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 消纳券订单详情：order/jxcSite/findUserSiteCouponOrderList 等
 */
public class FindSiteOrderBase extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * orderId is a long, unlike the int ids elsewhere, so values above 2147483647 fit;
         * narrowing it to int would wrap them.
         */
        private long orderId;
        private String siteName;
        private String phone;
        private String createTime;
        /**
         * The order total and each line total are Strings, so checking that the lines add up needs
         * parsing first.
         */
        private String orderTotalPrice;
        private int isExpire;
        /**
         * isExpire and reviewStatus are raw int codes, 0 when absent, with no mapping in this
         * class.
         */
        private int reviewStatus;
        private List<ListBean> list;

        public long getOrderId() {
            return orderId;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderTotalPrice() {
            return orderTotalPrice;
        }

        public int getIsExpire() {
            return isExpire;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int couponType;
            private int capacity;
            private int num;
            private String totalPrice;
            private String endDate;

            public int getCouponType() {
                return couponType;
            }

            public int getCapacity() {
                return capacity;
            }

            public int getNum() {
                return num;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getEndDate() {
                return endDate;
            }
        }
    }
}

/*
 * Disposal sites matching a search: getData returns one DataBean per site with location, contact,
 * open flag, estimates and the coupon types it sells. Each coupon type has a capacity, price and
 * end date. All values are read-only, and any missing field reads as null, or 0 for ints.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 按条件搜索的消纳场列表：order/jxcSite/getConditionsSearchSiteList
 */
public class PurchaseCouponsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String siteName;
        private String siteAddress;
        /**
         * Longitude and latitude are strings, so parse both and check for null before plotting a
         * site.
         */
        private String siteLng;
        private String siteLat;
        private String phone;
        private String shoulder;
        private int openFlag;
        /**
         * Estimated distance and price arrive as text, so they can be shown directly but need
         * parsing for sorting or sums.
         */
        private String estimateMiles;
        private String estimatePrice;
        private List<JxcSiteCouponTypeListBean> jxcSiteCouponTypeList;

        public int getId() {
            return id;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public String getSiteLng() {
            return siteLng;
        }

        public String getSiteLat() {
            return siteLat;
        }

        public String getPhone() {
            return phone;
        }

        public String getShoulder() {
            return shoulder;
        }

        public int getOpenFlag() {
            return openFlag;
        }

        public String getEstimateMiles() {
            return estimateMiles;
        }

        public String getEstimatePrice() {
            return estimatePrice;
        }

        public List<JxcSiteCouponTypeListBean> getJxcSiteCouponTypeList() {
            return jxcSiteCouponTypeList;
        }

        public static class JxcSiteCouponTypeListBean {

            private int couponType;
            private int capacity;
            /**
             * Price is text while capacity is an int, so a per-unit price needs parsing and a
             * check that capacity is not 0.
             */
            private String price;
            private String endDate;

            public int getCouponType() {
                return couponType;
            }

            public int getCapacity() {
                return capacity;
            }

            public String getPrice() {
                return price;
            }

            public String getEndDate() {
                return endDate;
            }
        }
    }
}

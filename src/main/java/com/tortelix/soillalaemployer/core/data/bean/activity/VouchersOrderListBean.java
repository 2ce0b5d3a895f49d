/*
 * Models coupon orders in three levels. data carries the totals and a page wrapper, the page holds
 * a page count and order entries, and each order lists its coupon lines, each with a type and two
 * counts. Everything is read through getters only, and any list or nested object may be null.
 */
package com.tortelix.soillalaemployer.core.data.bean.activity;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

import java.util.List;

/**
 * 消纳券订单分页列表：order/jxcSite/mySiteOrderList
 */
public class VouchersOrderListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Totals cover all orders and are separate from the page; the count is an int and the
         * money is a string as sent.
         */
        private int totalCouponCount;
        private String totalPayMoney;
        private SiteOrderListBean siteOrderList;

        public int getTotalCouponCount() {
            return totalCouponCount;
        }

        public String getTotalPayMoney() {
            return totalPayMoney;
        }

        public SiteOrderListBean getSiteOrderList() {
            return siteOrderList;
        }

        public static class SiteOrderListBean {

            private int pageCount;
            private List<QueryResultBean> queryResult;

            public int getPageCount() {
                return pageCount;
            }

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }

            public static class QueryResultBean {

                private int id;
                private int orderFlag;
                private String createTime;
                private String totalAmount;
                /**
                 * totalAmount and realAmount are both text; parse them before comparing. Nothing
                 * here ties one to the other.
                 */
                private String realAmount;
                private List<SiteCouponOrderListBean> siteCouponOrderList;

                public int getId() {
                    return id;
                }

                public int getOrderFlag() {
                    return orderFlag;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getTotalAmount() {
                    return totalAmount;
                }

                public String getRealAmount() {
                    return realAmount;
                }

                public List<SiteCouponOrderListBean> getSiteCouponOrderList() {
                    return siteCouponOrderList;
                }

                public static class SiteCouponOrderListBean {

                    private int couponType;
                    /**
                     * num and realNum are separate primitive counts, and each reads 0 when absent.
                     */
                    private int num;
                    private int realNum;

                    public int getCouponType() {
                        return couponType;
                    }

                    public int getNum() {
                        return num;
                    }

                    public int getRealNum() {
                        return realNum;
                    }
                }
            }
        }
    }
}

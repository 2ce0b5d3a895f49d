/*
 * Coupon consumption history response. DataBean carries two counts plus a paged
 * JxcSiteCouponVoListBean. Each of its QueryResultBean rows records one checked coupon with its
 * site, car, capacity, type and check time.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 消纳场用券历史：order/jxcSite/historyConsumeSiteCouponList
 */
public class SiteCouponListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both counts are ints that default to 0 when absent, so a 0 may mean either none or not
         * sent.
         */
        private int purchaseSiteCouponCount;
        private int consumptionSiteCouponCount;
        private JxcSiteCouponVoListBean jxcSiteCouponVoList;

        public int getPurchaseSiteCouponCount() {
            return purchaseSiteCouponCount;
        }

        public int getConsumptionSiteCouponCount() {
            return consumptionSiteCouponCount;
        }

        public JxcSiteCouponVoListBean getJxcSiteCouponVoList() {
            return jxcSiteCouponVoList;
        }

        public static class JxcSiteCouponVoListBean {

            private int pageCount;
            private List<QueryResultBean> queryResult;

            public int getPageCount() {
                return pageCount;
            }

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }

            public static class QueryResultBean {

                /**
                 * siteCouponId and projectOrderId are long, so ids beyond the int range, such as
                 * 3000000000, are kept without overflow.
                 */
                private long siteCouponId;
                private long projectOrderId;
                private String siteName;
                private String machineCardNo;
                private int capacity;
                private int couponType;
                /**
                 * The check time is kept as text in whatever format the response uses, so sorting
                 * by it is textual unless it is parsed first.
                 */
                private String checkTime;

                public long getSiteCouponId() {
                    return siteCouponId;
                }

                public long getProjectOrderId() {
                    return projectOrderId;
                }

                public String getSiteName() {
                    return siteName;
                }

                public String getMachineCardNo() {
                    return machineCardNo;
                }

                public int getCapacity() {
                    return capacity;
                }

                public int getCouponType() {
                    return couponType;
                }

                public String getCheckTime() {
                    return checkTime;
                }
            }
        }
    }
}

/*
 * Coupon list response. DataBean gives a total count, a per-capacity breakdown as CapacityListBean
 * pairs, and a paged SiteCouponListBean of individual coupons. That nested SiteCouponListBean is a
 * different class from the top-level SiteCouponListBean in the same package. Inside this file the
 * simple name resolves to the nested one.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 我的消纳券：order/jxcSite/mySiteCouponList, historySiteCouponList
 */
public class SoilTickerListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * totalNum arrives separately from capacityList. Nothing here derives it from the num
         * values, so the two may disagree.
         */
        private int totalNum;
        private List<CapacityListBean> capacityList;
        private SiteCouponListBean siteCouponList;

        public int getTotalNum() {
            return totalNum;
        }

        public List<CapacityListBean> getCapacityList() {
            return capacityList;
        }

        public SiteCouponListBean getSiteCouponList() {
            return siteCouponList;
        }

        public static class CapacityListBean {

            private int capacity;
            private int num;

            public int getCapacity() {
                return capacity;
            }

            public int getNum() {
                return num;
            }
        }

        public static class SiteCouponListBean {

            private int pageCount;
            private List<QueryResultBean> queryResult;

            public int getPageCount() {
                return pageCount;
            }

            public List<QueryResultBean> getQueryResult() {
                return queryResult;
            }

            public static class QueryResultBean {

                private long id;
                private String machineCardNo;
                private int capacity;
                /**
                 * couponFlag is a plain int, so an absent value reads as 0.
                 */
                private int couponFlag;

                public long getId() {
                    return id;
                }

                public String getMachineCardNo() {
                    return machineCardNo;
                }

                public int getCapacity() {
                    return capacity;
                }

                public int getCouponFlag() {
                    return couponFlag;
                }
            }
        }
    }
}

/*
 * Coupon summary for a disposal site plus a paged car list: getData gives four int counters and a
 * machineList whose queryResult holds one entry per car. Each entry has its coupon id, owner,
 * project, pairing time, coupon type and flag. The bean is read-only because the fields have no
 * setters. A counter absent from the source reads as 0, and machineList or queryResult read as
 * null.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 消纳场发券统计与车辆分页列表
 */
public class ProvideCouponInfor extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The four counters are independent values from the source, and nothing here derives
         * surplusCount from the used counts.
         */
        private int surplusCount;
        private int todayUsedCount;
        private int usedSiteCouponCount;
        private int haveRecordCount;
        private MachineListBean machineList;

        public int getSurplusCount() {
            return surplusCount;
        }

        public int getTodayUsedCount() {
            return todayUsedCount;
        }

        public int getUsedSiteCouponCount() {
            return usedSiteCouponCount;
        }

        public int getHaveRecordCount() {
            return haveRecordCount;
        }

        public MachineListBean getMachineList() {
            return machineList;
        }

        public static class MachineListBean {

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
                 * The coupon id is a string, unlike the numeric ids in the other beans, so pass it
                 * on as text.
                 */
                private String siteCouponId;
                private String machineCardNo;
                private String ownerName;
                private String projectName;
                private String pairTime;
                /**
                 * couponType and couponFlag are plain ints with no mapping in this class, and an
                 * absent value reads as 0.
                 */
                private int couponType;
                private int couponFlag;

                public String getSiteCouponId() {
                    return siteCouponId;
                }

                public String getMachineCardNo() {
                    return machineCardNo;
                }

                public String getOwnerName() {
                    return ownerName;
                }

                public String getProjectName() {
                    return projectName;
                }

                public String getPairTime() {
                    return pairTime;
                }

                public int getCouponType() {
                    return couponType;
                }

                public int getCouponFlag() {
                    return couponFlag;
                }
            }
        }
    }
}

/*
 * Read-only project report in two parts: getTotalProgress gives whole-project totals, and
 * getProgress gives a paged list of per-day rows with a count and paid and unpaid amounts. Both
 * parts hang off getData, and any level can be null when absent. Callers should null-check data,
 * totalProgress, progress and queryResult before use.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目简报：总进度与按日进度
 */
public class ProjectDebriefingBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TotalProgressBean totalProgress;
        private ProgressBean progress;

        public TotalProgressBean getTotalProgress() {
            return totalProgress;
        }

        public ProgressBean getProgress() {
            return progress;
        }

        public static class TotalProgressBean {

            private String projectName;
            /**
             * Transport and completion counts are separate ints. A completion ratio must guard
             * against totalTransportTimes being 0, which is also its value when the field is
             * absent.
             */
            private int totalTransportTimes;
            private int totalCompleteTimes;
            private String totalPayAmount;

            public String getProjectName() {
                return projectName;
            }

            public int getTotalTransportTimes() {
                return totalTransportTimes;
            }

            public int getTotalCompleteTimes() {
                return totalCompleteTimes;
            }

            public String getTotalPayAmount() {
                return totalPayAmount;
            }
        }

        public static class ProgressBean {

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
                 * Each day is identified by its date string as given, with no parsing here, and
                 * totalPay and totalNoPay also stay text.
                 */
                private String dateStr;
                private int totalCount;
                private String totalPay;
                private String totalNoPay;

                public String getDateStr() {
                    return dateStr;
                }

                public int getTotalCount() {
                    return totalCount;
                }

                public String getTotalPay() {
                    return totalPay;
                }

                public String getTotalNoPay() {
                    return totalNoPay;
                }
            }
        }
    }
}

package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 项目简报：总进度与按日进度
 */
public class ProjectDebriefingBean extends BaseBean {

    public static class DataBean {

        public static class TotalProgressBean {

            private String projectName;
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

            public static class QueryResultBean {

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

/*
 * Home-screen list of running project orders: getData returns one DataBean per order, each with
 * its schedule, car and route counts, money figures, site list and messages. DataBean and
 * MessageListBean implement Serializable. Java serialization writes a DataBean's lists along with
 * it, so every element of siteInfoVoList and messageList must be serializable for the write to
 * succeed. Values are only read here, since the fields have no setters.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页进行中的项目订单（订单会随 Intent 传给消息页，所以可序列化）
 */
public class ProjectOrderListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int projectId;
        private long projectOrderId;
        private String projectName;
        private String projectAddress;
        private String projectMaturityTime;
        private String startDate;
        private String endDate;
        private String workStartClock;
        private String workEndClock;
        /**
         * stopStatus, like the other int counts, reads as 0 when absent, which cannot be told
         * apart from a real 0.
         */
        private int stopStatus;
        /**
         * Demanded and accepted counts for cars and routes are stored separately. A progress
         * figure such as accepted over demanded needs a zero check on the denominator.
         */
        private int demandCarNum;
        private int expectedRouteNum;
        private int acceptedCarNum;
        private int acceptedRouteNum;
        private String payMoney;
        private String noPayMoney;
        private String todayTotalAmount;
        /**
         * todayRouteNum is a string although the other route counts are ints, so it needs parsing
         * before arithmetic.
         */
        private String todayRouteNum;
        /**
         * Site entries reuse the nested type from ProjectDetailBean, so changing that type also
         * changes the element shape of this list.
         */
        private List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfoVoList;
        private List<MessageListBean> messageList;

        public int getProjectId() {
            return projectId;
        }

        public long getProjectOrderId() {
            return projectOrderId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getProjectMaturityTime() {
            return projectMaturityTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getWorkStartClock() {
            return workStartClock;
        }

        public String getWorkEndClock() {
            return workEndClock;
        }

        public int getStopStatus() {
            return stopStatus;
        }

        public int getDemandCarNum() {
            return demandCarNum;
        }

        public int getExpectedRouteNum() {
            return expectedRouteNum;
        }

        public int getAcceptedCarNum() {
            return acceptedCarNum;
        }

        public int getAcceptedRouteNum() {
            return acceptedRouteNum;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getNoPayMoney() {
            return noPayMoney;
        }

        public String getTodayTotalAmount() {
            return todayTotalAmount;
        }

        public String getTodayRouteNum() {
            return todayRouteNum;
        }

        public List<ProjectDetailBean.DataBean.SiteInfoVoListBean> getSiteInfoVoList() {
            return siteInfoVoList;
        }

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public static class MessageListBean implements Serializable {

            private String message;
            private int messageDisplay;

            public String getMessage() {
                return message;
            }

            public int getMessageDisplay() {
                return messageDisplay;
            }
        }
    }
}

/*
 * Holds one day's progress summary for a project: transport counts, paid and unpaid amounts,
 * project dates and a per-machine route list. The outer class wraps a single DataBean, which nests
 * a list of MachineRouteListBean rows; all three are plain holders with no logic or checks. Dates
 * stay as text and amounts are doubles, so parsing, formatting and rounding are left to the code
 * that reads them.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class DailyProgressInfor extends BaseBean {

    /**
     * Stays null until setData runs, so callers must check it before reading any nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int userId;
        private int projectId;
        private Object projectName;
        /**
         * Estimated and completed counts are separate ints with no check that completed stays
         * within the estimate; a progress ratio built from them must guard against an estimate of
         * 0.
         */
        private int estimateTransportTimes;
        private int completedTransportTimes;
        private int accountMethod;
        /**
         * Amounts are doubles, so 0.1 plus 0.2 gives 0.30000000000000004 rather than 0.3; round
         * before showing or comparing sums.
         */
        private double paidAmount;
        private double bePaidAmount;
        /**
         * Start, end and the day itself are raw strings; nothing parses or orders them here, so an
         * end before the start is stored as given.
         */
        private String projectStartTime;
        private String projectEndTime;
        private String dateTime;
        /**
         * Null until set; the list reference is stored and returned without copying.
         */
        private List<MachineRouteListBean> machineRouteList;

        public String getProjectStartTime() {
            return projectStartTime;
        }

        public void setProjectStartTime(String projectStartTime) {
            this.projectStartTime = projectStartTime;
        }

        public String getProjectEndTime() {
            return projectEndTime;
        }

        public void setProjectEndTime(String projectEndTime) {
            this.projectEndTime = projectEndTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public Object getProjectName() {
            return projectName;
        }

        public void setProjectName(Object projectName) {
            this.projectName = projectName;
        }

        public int getEstimateTransportTimes() {
            return estimateTransportTimes;
        }

        public void setEstimateTransportTimes(int estimateTransportTimes) {
            this.estimateTransportTimes = estimateTransportTimes;
        }

        public int getCompletedTransportTimes() {
            return completedTransportTimes;
        }

        public void setCompletedTransportTimes(int completedTransportTimes) {
            this.completedTransportTimes = completedTransportTimes;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public double getBePaidAmount() {
            return bePaidAmount;
        }

        public void setBePaidAmount(double bePaidAmount) {
            this.bePaidAmount = bePaidAmount;
        }

        public int getAccountMethod() {
            return accountMethod;
        }

        public void setAccountMethod(int accountMethod) {
            this.accountMethod = accountMethod;
        }

        public List<MachineRouteListBean> getMachineRouteList() {
            return machineRouteList;
        }

        public void setMachineRouteList(List<MachineRouteListBean> machineRouteList) {
            this.machineRouteList = machineRouteList;
        }

        /**
         * Static nested row, one per machine, which can be created without a DataBean instance.
         */
        public static class MachineRouteListBean {

            /**
             * machineId is a long, so identifiers above 2147483647 fit here where an int would
             * overflow.
             */
            private long machineId;
            private String machineCardNo;
            /**
             * The route count is a String while the amount is a double, so summing counts across
             * rows needs parsing, which throws NumberFormatException on non-numeric text.
             */
            private String machineRouteCount;
            private double machineRouteAmount;
            /**
             * payStatus is an int code that reads 0 when unset; its values are not defined in this
             * class.
             */
            private int payStatus;

            public long getMachineId() {
                return machineId;
            }

            public void setMachineId(long machineId) {
                this.machineId = machineId;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public void setMachineCardNo(String machineCardNo) {
                this.machineCardNo = machineCardNo;
            }

            public String getMachineRouteCount() {
                return machineRouteCount;
            }

            public void setMachineRouteCount(String machineRouteCount) {
                this.machineRouteCount = machineRouteCount;
            }

            public double getMachineRouteAmount() {
                return machineRouteAmount;
            }

            public void setMachineRouteAmount(double machineRouteAmount) {
                this.machineRouteAmount = machineRouteAmount;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }
        }
    }
}

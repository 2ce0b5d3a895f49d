/*
 * Data nests four levels deep: getData() returns a ResultData, whose list holds DataBean entries,
 * each of which holds a list of JxcProjectOrderMachineVoBean. ResultData also carries four
 * counters stored as Strings, and DataBean mixes String, Integer and Long fields, all with plain
 * getters and setters. Every boxed field here reads null until set, so unboxing one into an int or
 * long, directly or through arithmetic, throws NullPointerException. Walking the tree needs a null
 * check at each level, because nothing here creates the nested objects or lists.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 接单列表
 */
public class TakeOrderListBean extends BaseBean{

    /**
     * Typed as ResultData, not DataBean: the DataBean records live one level down in
     * ResultData.getList().
     */
    private ResultData data;

    public ResultData getData() {
        return data;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without a TakeOrderListBean; its fields are declared
     * between the accessors, which Java allows because methods can use instance fields regardless
     * of where in the class body they are declared.
     */
    public static class DataBean {

        private String driverHeadImg;
        private String driverName;

        /**
         * Returns an Integer that is null when unset; writing int id = getMachineId() on such an
         * entry throws NullPointerException.
         */
        public Integer getMachineId() {
            return machineId;
        }

        public void setMachineId(Integer machineId) {
            this.machineId = machineId;
        }

        private Integer machineId;

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public void setMachineCardNo(String machineCardNo) {
            this.machineCardNo = machineCardNo;
        }

        private String machineCardNo;
        private Integer todayServiceProject;
        private Integer todayRouteNum;
        /**
         * projectOrderId and ownerOrderId are boxed Long, so null means unset; comparing two of
         * them with == checks identity, not value, so use equals.
         */
        private Long projectOrderId;
        private Long ownerOrderId;
        /**
         * 调度状态
         */
        private Integer state;
        /**
         * todayPay and todayNoPay are held as text, so summing them needs parsing, and new
         * BigDecimal or Double.parseDouble throws on null or non-numeric input.
         */
        private String todayPay;
        private String todayNoPay;
        private String driverPhone;
        private String ownerPhone;
        /**
         * An Integer code stored as given; this class defines no allowed values for it.
         */
        private Integer whoDriver;
        private String ownerHeadImg;
        private String ownerName;

        public Long getProjectOrderId() {
            return projectOrderId;
        }

        public void setProjectOrderId(Long projectOrderId) {
            this.projectOrderId = projectOrderId;
        }

        public Long getOwnerOrderId() {
            return ownerOrderId;
        }

        public void setOwnerOrderId(Long ownerOrderId) {
            this.ownerOrderId = ownerOrderId;
        }

        public Integer getTodayServiceProject() {
            return todayServiceProject;
        }

        public void setTodayServiceProject(Integer todayServiceProject) {
            this.todayServiceProject = todayServiceProject;
        }

        public Integer getTodayRouteNum() {
            return todayRouteNum;
        }

        public void setTodayRouteNum(Integer todayRouteNum) {
            this.todayRouteNum = todayRouteNum;
        }

        public String getTodayPay() {
            return todayPay;
        }

        public void setTodayPay(String todayPay) {
            this.todayPay = todayPay;
        }

        public String getTodayNoPay() {
            return todayNoPay;
        }

        public void setTodayNoPay(String todayNoPay) {
            this.todayNoPay = todayNoPay;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public Integer getWhoDriver() {
            return whoDriver;
        }

        public void setWhoDriver(Integer whoDriver) {
            this.whoDriver = whoDriver;
        }

        /**
         * Null until set, which is a separate case from the list being empty; a caller iterating
         * it needs a null check first.
         */
        private List<JxcProjectOrderMachineVoBean> jxcProjectOrderMachineVo;

        public String getOwnerHeadImg() {
            return ownerHeadImg;
        }

        public void setOwnerHeadImg(String ownerHeadImg) {
            this.ownerHeadImg = ownerHeadImg;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getDriverHeadImg() {
            return driverHeadImg;
        }

        public void setDriverHeadImg(String driverHeadImg) {
            this.driverHeadImg = driverHeadImg;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public List<JxcProjectOrderMachineVoBean> getJxcProjectOrderMachineVo() {
            return jxcProjectOrderMachineVo;
        }

        /**
         * Keeps the caller's list reference, so later additions to that list appear through
         * getJxcProjectOrderMachineVo().
         */
        public void setJxcProjectOrderMachineVo(List<JxcProjectOrderMachineVoBean> jxcProjectOrderMachineVo) {
            this.jxcProjectOrderMachineVo = jxcProjectOrderMachineVo;
        }

        /**
         * Static nested inside DataBean, so it is created as new
         * TakeOrderListBean.DataBean.JxcProjectOrderMachineVoBean() with no outer instance.
         */
        public static class JxcProjectOrderMachineVoBean {
            private String projectName;
            private String projectAddress;
            /**
             * startTime is text while endTime below is an Integer, so comparing the two needs
             * converting one of them first.
             */
            private String startTime;
            private Integer endTime;
            private String siteName;
            private String siteAddress;
            private Integer siteType;
            private Integer projectId;
            /**
             * ownerOrderId and projectOrderId repeat the names of DataBean's fields, but nothing
             * here links them; each setter writes only its own object.
             */
            private Long ownerOrderId;
            private Long projectOrderId;
            private String clockInTime;
            /**
             * 订单状态
             */
            private Integer state;
            /**
             * machineState is an Integer code and machineStateStr a separate String; setting one
             * does not update the other.
             */
            private Integer machineState;
            private String machineStateStr;

            public Integer getProjectId() {
                return projectId;
            }

            public void setProjectId(Integer projectId) {
                this.projectId = projectId;
            }

            public Long getOwnerOrderId() {
                return ownerOrderId;
            }

            public void setOwnerOrderId(Long ownerOrderId) {
                this.ownerOrderId = ownerOrderId;
            }

            public Long getProjectOrderId() {
                return projectOrderId;
            }

            public void setProjectOrderId(Long projectOrderId) {
                this.projectOrderId = projectOrderId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getProjectAddress() {
                return projectAddress;
            }

            public void setProjectAddress(String projectAddress) {
                this.projectAddress = projectAddress;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public Integer getEndTime() {
                return endTime;
            }

            public void setEndTime(Integer endTime) {
                this.endTime = endTime;
            }

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public void setSiteAddress(String siteAddress) {
                this.siteAddress = siteAddress;
            }

            public Integer getSiteType() {
                return siteType;
            }

            public void setSiteType(Integer siteType) {
                this.siteType = siteType;
            }

            public String getClockInTime() {
                return clockInTime;
            }

            public void setClockInTime(String clockInTime) {
                this.clockInTime = clockInTime;
            }

            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public Integer getMachineState() {
                return machineState;
            }

            public void setMachineState(Integer machineState) {
                this.machineState = machineState;
            }

            public String getMachineStateStr() {
                return machineStateStr;
            }

            public void setMachineStateStr(String machineStateStr) {
                this.machineStateStr = machineStateStr;
            }
        }
    }

    /**
     * Holds the DataBean list and four counters; all five fields are null until their setters run.
     */
    public static class ResultData{

        private List<DataBean> list;
        /**
         * The four counters are Strings, so arithmetic on them needs Integer.parseInt, which
         * throws NumberFormatException on null or non-numeric text.
         */
        private String todayMachineNum;
        private String machineRunNum;
        private String unOutDriverNum;
        private String onRountNum;

        public List<DataBean> getList() {
            return list;
        }

        /**
         * Stores the given list itself, so items the caller adds to it later appear through
         * getList().
         */
        public void setList(List<DataBean> list) {
            this.list = list;
        }

        public String getTodayMachineNum() {
            return todayMachineNum;
        }

        public void setTodayMachineNum(String todayMachineNum) {
            this.todayMachineNum = todayMachineNum;
        }

        public String getMachineRunNum() {
            return machineRunNum;
        }

        public void setMachineRunNum(String machineRunNum) {
            this.machineRunNum = machineRunNum;
        }

        public String getUnOutDriverNum() {
            return unOutDriverNum;
        }

        public void setUnOutDriverNum(String unOutDriverNum) {
            this.unOutDriverNum = unOutDriverNum;
        }

        public String getOnRountNum() {
            return onRountNum;
        }

        public void setOnRountNum(String onRountNum) {
            this.onRountNum = onRountNum;
        }
    }
}

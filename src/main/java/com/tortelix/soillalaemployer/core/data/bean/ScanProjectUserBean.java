/*
 * Response bean for a scanned project user. Data carries project, order, site, coupon, work and
 * clock fields, an embedded CheckCarListResult machine entry and an ArrayList of ProjectDetailBean
 * site entries. Every field has a getter and setter, but several are package-private, so code in
 * this package can also read and write them directly.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanProjectUserBean extends BaseBean {

    /**
     * Public and also exposed through getData and setData, so it can be replaced either way; it is
     * null until set.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each Data holds a hidden reference to its enclosing
     * ScanProjectUserBean. Java serialization of a Data also writes that outer object, so it works
     * only if the outer bean is serializable too.
     */
    public class Data implements Serializable {
        private int projectId;
        /**
         * A long, while orderId and projectId are ints, so moving values between them needs
         * explicit casts.
         */
        long tenantryOrderId;
        private int orderId;
        private String projectName;
        String projectPhone;
        String siteName;
        private String projectStartTime;
        String closingNotice;
        int capacity;//运输方数量
        String sitePhone;
        String couponId;
        int couponType;
        String siteAddress;
        /**
         * workStatus and clockStatus are int codes that read 0 when absent, the same as a real 0.
         */
        int workStatus;
        int clockStatus;

        String machineCarNo;
        int siteId;
        int count;//挖机数量

        /**
         * Serializing Data also writes this object, which succeeds only if the runtime value is
         * serializable or null.
         */
        private CheckCarListResult.DataBean.MachineListVoListBean machineListVo;

        /**
         * A boxed Integer that stays null when absent; unboxing it into an int throws
         * NullPointerException.
         */
        private Integer isSingleSite;
        /**
         * Declared as the concrete ArrayList type, so the setter accepts only an ArrayList and not
         * any List.
         */
        private ArrayList<ProjectDetailBean.DataBean.SiteInfoVoListBean> jxcSiteInfoVoList;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public CheckCarListResult.DataBean.MachineListVoListBean getMachineListVo() {
            return machineListVo;
        }

        public void setMachineListVo(CheckCarListResult.DataBean.MachineListVoListBean machineListVo) {
            this.machineListVo = machineListVo;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectStartTime() {
            return projectStartTime;
        }

        public void setProjectStartTime(String projectStartTime) {
            this.projectStartTime = projectStartTime;
        }


        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getProjectPhone() {
            return projectPhone;
        }

        public void setProjectPhone(String projectPhone) {
            this.projectPhone = projectPhone;
        }

        public long getTenantryOrderId() {
            return tenantryOrderId;
        }

        public void setTenantryOrderId(long tenantryOrderId) {
            this.tenantryOrderId = tenantryOrderId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public Integer getIsSingleSite() {
            return isSingleSite;
        }

        public void setIsSingleSite(Integer isSingleSite) {
            this.isSingleSite = isSingleSite;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public ArrayList<ProjectDetailBean.DataBean.SiteInfoVoListBean> getJxcSiteInfoVoList() {
            return jxcSiteInfoVoList;
        }

        public void setJxcSiteInfoVoList(ArrayList<ProjectDetailBean.DataBean.SiteInfoVoListBean> jxcSiteInfoVoList) {
            this.jxcSiteInfoVoList = jxcSiteInfoVoList;
        }

        public String getSitePhone() {
            return sitePhone;
        }

        public void setSitePhone(String sitePhone) {
            this.sitePhone = sitePhone;
        }

        public int getClockStatus() {
            return clockStatus;
        }

        public void setClockStatus(int clockStatus) {
            this.clockStatus = clockStatus;
        }

        public String getMachineCarNo() {
            return machineCarNo;
        }

        public void setMachineCarNo(String machineCarNo) {
            this.machineCarNo = machineCarNo;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getClosingNotice() {
            return closingNotice;
        }

        public void setClosingNotice(String closingNotice) {
            this.closingNotice = closingNotice;
        }

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }


    }
}

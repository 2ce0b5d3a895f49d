/*
 * Models one page of projects: a page count and a list of entries. Each entry has an id, a name,
 * an address, a city code, coordinates, dates, status flags, an expiry message and a list of
 * managers with name, phone and default mark. Entries and their managers are Serializable, but the
 * page wrapper is not. Only id, name, address, city code, coordinates and tag have setters, so the
 * other fields stay as parsed.
 */
package com.tortelix.soillalaemployer.core.data.bean.activity;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目分页列表：order/jxcProject/selectJxcProjectList（单个项目会随 Intent/Bundle 传递，所以可序列化）
 */
public class NewProjectListInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pageCount;
        private List<QueryResultBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        /**
         * Every field of a Serializable class must itself be serializable when written; a new
         * field of a non-serializable type would make writing an entry throw
         * NotSerializableException.
         */
        public static class QueryResultBean implements Serializable {

            /**
             * No serialVersionUID is declared, so Java computes one from the class shape; changing
             * the fields makes copies serialized before the change unreadable.
             */
            private int id;
            private String projectName;
            private String projectAddress;
            private int cityCode;
            /**
             * Coordinates are strings; check them for null or empty and parse them before any
             * numeric use.
             */
            private String latitude;
            private String longitude;
            private String startDate;
            private String endDate;
            private int stopStatus;
            private int showButton;
            private String projectExpiredMessage;
            /**
             * tag has both a getter and a setter and defaults to false, so it can be changed on an
             * entry after parsing.
             */
            private boolean tag;
            private List<JxcManagerRefTenantryListBean> jxcManagerRefTenantryList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getCityCode() {
                return cityCode;
            }

            public void setCityCode(int cityCode) {
                this.cityCode = cityCode;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getStopStatus() {
                return stopStatus;
            }

            public int getShowButton() {
                return showButton;
            }

            public String getProjectExpiredMessage() {
                return projectExpiredMessage;
            }

            public boolean isTag() {
                return tag;
            }

            public void setTag(boolean tag) {
                this.tag = tag;
            }

            public List<JxcManagerRefTenantryListBean> getJxcManagerRefTenantryList() {
                return jxcManagerRefTenantryList;
            }

            public static class JxcManagerRefTenantryListBean implements Serializable {

                private String tenManagerName;
                private String phone;
                /**
                 * isDefault is a String, not a boolean, so compare it as text and guard against
                 * null.
                 */
                private String isDefault;

                public String getTenManagerName() {
                    return tenManagerName;
                }

                public String getPhone() {
                    return phone;
                }

                public String getIsDefault() {
                    return isDefault;
                }
            }
        }
    }
}

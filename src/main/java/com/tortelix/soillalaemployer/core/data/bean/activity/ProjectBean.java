package com.tortelix.soillalaemployer.core.data.bean.activity;

import java.io.Serializable;

/**
 * 选择的项目（本地模型，放进 Bundle 传递）
 */
public class ProjectBean {

    public static class DataBean implements Serializable {

        private int id;
        private String projectName;
        private String projectAddress;
        private int cityCode;
        private String latitude;
        private String longitude;
        private String endDate;

        public int getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public int getCityCode() {
            return cityCode;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}

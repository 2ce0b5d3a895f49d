/*
 * List of projects with their locations: getData returns one entry per project with name, address,
 * city code and coordinates. Latitude and longitude are strings, so a map call must parse them and
 * handle null or malformed text. For example, a missing latitude reads as null.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 可选作定位的项目列表
 */
public class ProjectStopStartResult extends BaseBean {

    private List<ProjectStopStartBean> data;

    public List<ProjectStopStartBean> getData() {
        return data;
    }

    public static class ProjectStopStartBean {

        private String projectName;
        private String projectAddress;
        private String cityCode;
        private String latitude;
        private String longitude;

        public String getProjectName() {
            return projectName;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}

/*
 * Models a response whose data is a list of points, each holding lat, lon and mlg as unparsed
 * strings.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 车辆 GPS 点：common/machineLocation/getLocationByMachineNo（lat/lon 以 1/600000 度为单位，mlg 为里程）
 */
public class LocationByManyMachineNoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Parse these values before scaling them; a null or non-numeric string makes the parse
         * throw.
         */
        private String lat;
        private String lon;
        private String mlg;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getMlg() {
            return mlg;
        }
    }
}

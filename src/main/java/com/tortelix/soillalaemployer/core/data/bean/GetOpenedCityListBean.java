/*
 * Models the opened-city response, whose data is a list of groups, each holding cities with an id,
 * name, pinyin, hot-city flag and text coordinates. The group and city classes implement
 * Serializable, so a single group or city can go through Java serialization on its own.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已开通城市：common/jxcArea/getOpenedCityList（整份结果会被缓存，选中的城市会放进 Bundle）
 */
public class GetOpenedCityListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<OpenedCityListBean> openedCityList;

        public List<OpenedCityListBean> getOpenedCityList() {
            return openedCityList;
        }

        /**
         * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
         * removing a field changes it, and an instance serialized earlier then fails to load with
         * InvalidClassException.
         */
        public static class OpenedCityListBean implements Serializable {

            private int cityId;
            private String cityName;
            private String pinyin;
            private int hotCity;
            private String lat;
            private String lon;

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getPinyin() {
                return pinyin;
            }

            public int getHotCity() {
                return hotCity;
            }

            /**
             * lat and lon have setters but no getters here, so they can be written but not read
             * back through this class.
             */
            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }
        }
    }
}

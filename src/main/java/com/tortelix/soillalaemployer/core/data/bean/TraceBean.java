/*
 * Holds a list of track points, each a latitude and longitude pair, under a data object; neither
 * the object nor the list is initialised here, so callers must null-check both.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 鹰眼轨迹点：common/eagleEyes/baiduEntity
 */
public class TraceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PointsBean> points;

        public List<PointsBean> getPoints() {
            return points;
        }

        public static class PointsBean {

            /**
             * Primitive doubles read 0.0 when a value is absent, which is also a valid coordinate.
             */
            private double latitude;
            private double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}

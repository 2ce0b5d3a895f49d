/*
 * Vehicle location reply whose data is a list directly, with one DataBean per vehicle holding
 * plate, owner phone, a latitude/longitude pair and a further list of coordinate points. Both the
 * vehicle and point types implement Serializable, so a vehicle and its points serialize together;
 * neither declares a serialVersionUID.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆实时位置：common/realTimeLocation/getLongitudeAndLatitude
 */
public class CarLocationBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String machineCardNo;
        private String ownerPhone;
        /**
         * Coordinates are doubles defaulting to 0.0, so a missing pair reads as 0,0 rather than as
         * absent.
         */
        private double latitude;
        private double longitude;
        private List<LocationParamVoListBean> locationParamVoList;

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<LocationParamVoListBean> getLocationParamVoList() {
            return locationParamVoList;
        }

        public static class LocationParamVoListBean implements Serializable {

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

/*
 * Returns a saved address with its name, detail, city code and coordinates, plus a type flag.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 保存的定位地址：order/jxcSite/getAddressDetail（type 1 表示有保存的地址）
 */
public class saveAddressDetailResult extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Primitive, so a response without type reads 0, which is not 1.
         */
        private int type;
        private String addressName;
        private String addressDetail;
        private int cityCode;
        /**
         * Coordinates arrive as strings; check them for null and parse them before any numeric
         * use.
         */
        private String currentLat;
        private String currentLng;

        public int getType() {
            return type;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public int getCityCode() {
            return cityCode;
        }

        public String getCurrentLat() {
            return currentLat;
        }

        public String getCurrentLng() {
            return currentLng;
        }
    }
}

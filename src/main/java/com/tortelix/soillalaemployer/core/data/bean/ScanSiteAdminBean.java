/*
 * Scan result model: getData leads to DataBean, which wraps one SiteCouponBean carrying the site's
 * id, name, capacity and coupon type.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

/**
 * 消纳场管理员扫码结果（整份结果会随 Intent 传递，所以可序列化）
 */
public class ScanSiteAdminBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The nested coupon is written out together with DataBean when DataBean is serialized.
     */
    public static class DataBean implements Serializable {

        private SiteCouponBean siteCoupon;

        public SiteCouponBean getSiteCoupon() {
            return siteCoupon;
        }

        /**
         * Has to stay Serializable while DataBean holds it as a field, because Java serialization
         * fails on a non-serializable field.
         */
        public static class SiteCouponBean implements Serializable {

            private long id;
            private String siteName;
            private int capacity;
            private int couponType;

            public long getId() {
                return id;
            }

            public String getSiteName() {
                return siteName;
            }

            public int getCapacity() {
                return capacity;
            }

            public int getCouponType() {
                return couponType;
            }
        }
    }
}

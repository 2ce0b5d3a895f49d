/*
 * Holds the parsed detail response for one site: its id, name, address, coordinates, phone,
 * notices, two int status codes and a list of per-entry capacity, type, count and end-date
 * records. All members have only getters, so the response parser is the only thing that fills
 * them.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 消纳场详情：order/jxcSite/findSiteDetails
 */
public class AbsorptionDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int siteId;
        private String siteName;
        private String siteAddress;
        /**
         * Longitude and latitude both arrive as strings and must be parsed before any numeric use.
         */
        private String siteLng;
        private String siteLat;
        private String phone;
        private String shoulder;
        private String closingNotice;
        /**
         * An int code rather than a boolean, so callers compare it against numeric values; when
         * the JSON omits it, it stays 0, as couponState does too.
         */
        private int isExpire;
        private int couponState;
        /**
         * Null rather than empty when the response omits it, because nothing else in the class
         * assigns it.
         */
        private List<JxcSiteScreenStateVoBean> jxcSiteScreenStateVo;

        public int getSiteId() {
            return siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public String getSiteLng() {
            return siteLng;
        }

        public String getSiteLat() {
            return siteLat;
        }

        public String getPhone() {
            return phone;
        }

        public String getShoulder() {
            return shoulder;
        }

        public String getClosingNotice() {
            return closingNotice;
        }

        public int getIsExpire() {
            return isExpire;
        }

        public int getCouponState() {
            return couponState;
        }

        public List<JxcSiteScreenStateVoBean> getJxcSiteScreenStateVo() {
            return jxcSiteScreenStateVo;
        }

        /**
         * One entry of jxcSiteScreenStateVo: three int values plus an end date kept as an unparsed
         * string.
         */
        public static class JxcSiteScreenStateVoBean {

            private int capacity;
            private int couponType;
            private int num;
            private String endDate;

            public int getCapacity() {
                return capacity;
            }

            public int getCouponType() {
                return couponType;
            }

            public int getNum() {
                return num;
            }

            public String getEndDate() {
                return endDate;
            }
        }
    }
}

/*
 * Project site response. DataBean holds the project's ids, city code and coordinates, plus two
 * site lists. SiteInfoListBean and SiteInfoVoListBean declare the same ten fields with the same
 * types and getters, but they are separate classes. A row of one cannot be assigned to a variable
 * of the other, so code handling both lists needs two paths or a conversion.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目的场地列表：order/jxcProject/getSiteInfoList
 */
public class SiteListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int projectId;
        /**
         * projectOrderId is long while projectId is int, so ids beyond the int range fit only in
         * projectOrderId.
         */
        private long projectOrderId;
        private int cityCode;
        /**
         * Latitude and longitude are strings and must be parsed, e.g. "31.23" to 31.23, before any
         * numeric use. Double.parseDouble throws on a null or malformed value.
         */
        private String latitude;
        private String longitude;
        /**
         * The two lists have different element types, and either may be null independently of the
         * other.
         */
        private List<SiteInfoListBean> siteInfoList;
        private List<SiteInfoVoListBean> siteInfoVoList;

        public int getProjectId() {
            return projectId;
        }

        public long getProjectOrderId() {
            return projectOrderId;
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

        public List<SiteInfoListBean> getSiteInfoList() {
            return siteInfoList;
        }

        public List<SiteInfoVoListBean> getSiteInfoVoList() {
            return siteInfoVoList;
        }

        public static class SiteInfoListBean {

            private int id;
            private int siteId;
            private String siteName;
            private String siteAddress;
            private int earthType;
            private int withOrWithoutSite;
            private int pricingMode;
            /**
             * estimateMiles, estimatePrice and fixedPrice are text, so comparing or adding them
             * requires parsing first.
             */
            private String estimateMiles;
            private String estimatePrice;
            private String fixedPrice;

            public int getId() {
                return id;
            }

            public int getSiteId() {
                return siteId;
            }

            public String getSiteName() {
                return siteName;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public int getEarthType() {
                return earthType;
            }

            public int getWithOrWithoutSite() {
                return withOrWithoutSite;
            }

            public int getPricingMode() {
                return pricingMode;
            }

            public String getEstimateMiles() {
                return estimateMiles;
            }

            public String getEstimatePrice() {
                return estimatePrice;
            }

            public String getFixedPrice() {
                return fixedPrice;
            }
        }

        public static class SiteInfoVoListBean {

            /**
             * Field layout matches SiteInfoListBean. Editing one class does not change the other,
             * so a field added to only one is missing from the other list's rows.
             */
            private int id;
            private int siteId;
            private String siteName;
            private String siteAddress;
            private int earthType;
            private int withOrWithoutSite;
            private int pricingMode;
            private String estimateMiles;
            private String estimatePrice;
            private String fixedPrice;

            public int getId() {
                return id;
            }

            public int getSiteId() {
                return siteId;
            }

            public String getSiteName() {
                return siteName;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public int getEarthType() {
                return earthType;
            }

            public int getWithOrWithoutSite() {
                return withOrWithoutSite;
            }

            public int getPricingMode() {
                return pricingMode;
            }

            public String getEstimateMiles() {
                return estimateMiles;
            }

            public String getEstimatePrice() {
                return estimatePrice;
            }

            public String getFixedPrice() {
                return fixedPrice;
            }
        }
    }
}

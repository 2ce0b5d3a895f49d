/*
 * Holds the parsed detail of one project: a root object wraps a single DataBean, which carries
 * project-wide fields, a list of per-site entries, a list of manager records and a barcode
 * payload. All the classes are plain field holders with getters and setters and no checks, so they
 * contain whatever the deserializer or a caller put in them. The only method with logic,
 * toQueryResult, copies six project fields into a new project-list row. Several names, such as
 * earthType, pricingMode, routeCount and the site coordinates, appear both on DataBean and on each
 * site entry, and nothing keeps those copies in step. Every class here implements Serializable, so
 * the whole tree can go through Java serialization as long as the objects it references can too.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import com.google.gson.annotations.SerializedName;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the response; everything project-specific sits under data, and the inherited BaseBean
 * members sit beside it. No serialVersionUID is declared in this file, so the JVM derives one from
 * the class shape, and adding, removing or retyping members changes it for any stored serialized
 * form.
 */
public class ProjectDetailBean extends BaseBean implements Serializable {

    /**
     * Null until something sets it; a response that has no data key leaves it null, so callers
     * must check before reaching into it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance holds no reference to the enclosing ProjectDetailBean and can
     * be passed or serialized on its own. It mixes project fields, a single site on the project
     * level, manager and owner data, and the siteInfoVoList entries.
     */
    public static class DataBean implements Serializable {
        /** This project as a row of the project list, as the publish screens take a project they are handed. */
        public NewProjectListInfo.DataBean.QueryResultBean toQueryResult() {
            // A fresh row is built on each call, so setting fields on the returned object does not
            // write back into this bean, and two calls give two separate objects.
            NewProjectListInfo.DataBean.QueryResultBean project =
                    new NewProjectListInfo.DataBean.QueryResultBean();
            // Only id, cityCode, longitude, latitude, projectName and projectAddress are carried
            // over. For example, a detail with id 42, cityCode 310100 and projectName set yields a
            // row with those same three values plus the three others, while every other field of
            // the row keeps what its no-arg constructor gives it. The String values are shared,
            // which is harmless because Java strings are immutable.
            project.setId(getId());
            project.setCityCode(getCityCode());
            project.setLongitude(getLongitude());
            project.setLatitude(getLatitude());
            project.setProjectName(getProjectName());
            project.setProjectAddress(getProjectAddress());
            // Null source values pass through unchanged; no default is filled in for a missing
            // name or coordinate.
            return project;
        }

        /**
         * An int, so it reads 0 when the data does not supply it; no meaning beyond that is
         * defined in this file.
         */
        private int first;
        /**
         * Null when absent; nothing here parses or formats it.
         */
        private String dingStr;

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public String getDingStr() {
            return dingStr;
        }

        public void setDingStr(String dingStr) {
            this.dingStr = dingStr;
        }

        /**
         * The per-site entries for this project. Gson binds fields, not accessors, so the JSON key
         * for this list is the field name siteInfoVoList, even though the getter and setter are
         * named getQueryResult and setQueryResult.
         */
        private List<SiteInfoVoListBean> siteInfoVoList;

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * are changes to this bean; it is null when the data had no such key.
         */
        public List<SiteInfoVoListBean> getQueryResult() {
            return siteInfoVoList;
        }

        /**
         * Stores the caller's list by reference; later edits to that list show through this bean.
         */
        public void setQueryResult(List<SiteInfoVoListBean> siteInfoVoList) {
            this.siteInfoVoList = siteInfoVoList;
        }
        /**
         * Kept as text, so any sum or comparison needs parsing first and must handle null or a
         * non-numeric string.
         */
        private String totalPrice;

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        private List<JxcManagerRefTenantryListBean> jxcManagerRefTenantryList;

        public List<JxcManagerRefTenantryListBean> getJxcManagerRefTenantryList() {
            return jxcManagerRefTenantryList;
        }

        public void setJxcManagerRefTenantryList(List<JxcManagerRefTenantryListBean> jxcManagerRefTenantryList) {
            this.jxcManagerRefTenantryList = jxcManagerRefTenantryList;
        }

        /**
         * One site entry of the project, with up to three location groups (plain, Back and
         * Recycle), matching distance and price text per group, and counts. Static nested and
         * Serializable like its parent.
         */
        public static class SiteInfoVoListBean implements Serializable {

            /**
             * This entry's own id, separate from siteId and from DataBean.id.
             */
            private int id;
            /**
             * An int here, while DataBean.estimateMachineCount is a String, so code moving a value
             * between the two levels must convert it.
             */
            private int estimateMachineCount;

            private int siteId;
            /**
             * Coordinates are kept as strings, so map or distance code must parse them, and a null
             * or empty value has to be handled before parsing.
             */
            private String siteLng;
            private String siteLat;
            private String siteName;
            private String estimateMiles;
            private String estimatePrice;
            /**
             * Separate from DataBean.earthType; setting one leaves the other untouched.
             */
            private int earthType;

             /**
              * Per-site count, independent of the project-level routeCount on DataBean.
              */
             private int routeCount;
             /**
              * Held as an int, not a boolean, so callers compare it with a number; it reads 0 when
              * absent.
              */
             private int isMudMouth;

            public int getIsMudMouth() {
                return isMudMouth;
            }

            public void setIsMudMouth(int isMudMouth) {
                this.isMudMouth = isMudMouth;
            }


            /**
             * Entries of CarCollectorListBean.DataBean.QueryResultBean attached to this site. Java
             * serialization of the site fails unless that type and the list implementation are
             * serializable as well.
             */
            private List<CarCollectorListBean.DataBean.QueryResultBean> queryResultBeanList;

            public List<CarCollectorListBean.DataBean.QueryResultBean> getQueryResultBeanList() {
                return queryResultBeanList;
            }

            public void setQueryResultBeanList(List<CarCollectorListBean.DataBean.QueryResultBean> queryResultBeanList) {
                this.queryResultBeanList = queryResultBeanList;
            }

            /**
             * A String on this class but an int on DataBean, so values for the same name are not
             * directly interchangeable.
             */
            private String districtCode;

            public String getDistrictCode() {
                return districtCode;
            }

            public void setDistrictCode(String districtCode) {
                this.districtCode = districtCode;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            /**
             * The accessors come before the field they read; Java allows this, and declaration
             * order has no effect on Gson's field binding.
             */
            public int getCapacity() {
                return capacity;
            }

            public void setCapacity(int capacity) {
                this.capacity = capacity;
            }

            /**
             * An int, 0 when the data omits it.
             */
            private int capacity;

            public int getCouponCount() {
                return couponCount;
            }

            public void setCouponCount(int couponCount) {
                this.couponCount = couponCount;
            }

            /**
             * An int, 0 when the data omits it; nothing here checks it against any limit.
             */
            private int couponCount;

            public int getSiteId() {
                return siteId;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
            }

            public String getSiteLng() {
                return siteLng;
            }

            public void setSiteLng(String siteLng) {
                this.siteLng = siteLng;
            }

            public String getSiteLat() {
                return siteLat;
            }

            public void setSiteLat(String siteLat) {
                this.siteLat = siteLat;
            }

            public String getSiteAddress() {
                return siteAddress;
            }

            public void setSiteAddress(String siteAddress) {
                this.siteAddress = siteAddress;
            }

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public String getSiteBackLng() {
                return siteBackLng;
            }

            public void setSiteBackLng(String siteBackLng) {
                this.siteBackLng = siteBackLng;
            }

            public String getSiteBackLat() {
                return siteBackLat;
            }

            public void setSiteBackLat(String siteBackLat) {
                this.siteBackLat = siteBackLat;
            }

            public String getSiteBackAddress() {
                return siteBackAddress;
            }

            public void setSiteBackAddress(String siteBackAddress) {
                this.siteBackAddress = siteBackAddress;
            }

            public String getSiteBackName() {
                return siteBackName;
            }

            public void setSiteBackName(String siteBackName) {
                this.siteBackName = siteBackName;
            }

            public String getSiteRecycleLng() {
                return siteRecycleLng;
            }

            public void setSiteRecycleLng(String siteRecycleLng) {
                this.siteRecycleLng = siteRecycleLng;
            }

            public String getSiteRecycleLat() {
                return siteRecycleLat;
            }

            public void setSiteRecycleLat(String siteRecycleLat) {
                this.siteRecycleLat = siteRecycleLat;
            }

            public String getSiteRecycleAddress() {
                return siteRecycleAddress;
            }

            public void setSiteRecycleAddress(String siteRecycleAddress) {
                this.siteRecycleAddress = siteRecycleAddress;
            }

            public String getSiteRecycleName() {
                return siteRecycleName;
            }

            public void setSiteRecycleName(String siteRecycleName) {
                this.siteRecycleName = siteRecycleName;
            }

            /**
             * Three parallel location groups share one pattern: name, longitude, latitude and
             * address, once plain and then with the Back and Recycle prefixes. Each group is
             * independent, and any of them may be null if the data leaves it out.
             */
            private String siteAddress;
            private String siteBackLng;
            private String siteBackLat;
            private String siteBackAddress;
            private String siteBackName;
            private String siteRecycleLng;
            private String siteRecycleLat;
            private String siteRecycleAddress;
            private String siteRecycleName;

            /**
             * Distance as text, so it has to be parsed before arithmetic, like the other estimate
             * and fixed price strings of this entry.
             */
            public String getEstimateMiles() {
                return estimateMiles;
            }

            public void setEstimateMiles(String estimateMiles) {
                this.estimateMiles = estimateMiles;
            }

            public String getEstimatePrice() {
                return estimatePrice;
            }

            public void setEstimatePrice(String estimatePrice) {
                this.estimatePrice = estimatePrice;
            }

            /**
             * Each of the three groups has its own miles, estimate price and fixed price text;
             * nothing here picks between estimate and fixed.
             */
            public String getFixedPrice() {
                return fixedPrice;
            }

            public void setFixedPrice(String fixedPrice) {
                this.fixedPrice = fixedPrice;
            }

            public String getEstimateBackMiles() {
                return estimateBackMiles;
            }

            public void setEstimateBackMiles(String estimateBackMiles) {
                this.estimateBackMiles = estimateBackMiles;
            }

            public String getEstimateBackPrice() {
                return estimateBackPrice;
            }

            public void setEstimateBackPrice(String estimateBackPrice) {
                this.estimateBackPrice = estimateBackPrice;
            }

            public String getFixedBackPrice() {
                return fixedBackPrice;
            }

            public void setFixedBackPrice(String fixedBackPrice) {
                this.fixedBackPrice = fixedBackPrice;
            }

            public String getEstimateRecycleMiles() {
                return estimateRecycleMiles;
            }

            public void setEstimateRecycleMiles(String estimateRecycleMiles) {
                this.estimateRecycleMiles = estimateRecycleMiles;
            }

            public String getEstimateRecyclePrice() {
                return estimateRecyclePrice;
            }

            public void setEstimateRecyclePrice(String estimateRecyclePrice) {
                this.estimateRecyclePrice = estimateRecyclePrice;
            }

            public String getFixedRecyclePrice() {
                return fixedRecyclePrice;
            }

            public void setFixedRecyclePrice(String fixedRecyclePrice) {
                this.fixedRecyclePrice = fixedRecyclePrice;
            }

            public int getPricingMode() {
                return pricingMode;
            }

            public void setPricingMode(int pricingMode) {
                this.pricingMode = pricingMode;
            }

            public int getWithOrWithoutSite() {
                return withOrWithoutSite;
            }

            public void setWithOrWithoutSite(int withOrWithoutSite) {
                this.withOrWithoutSite = withOrWithoutSite;
            }

            /**
             * Remaining text fields for the Back and Recycle groups, mirroring estimateMiles,
             * estimatePrice and fixedPrice of the plain group.
             */
            private String fixedPrice;
            private String estimateBackMiles;
            private String estimateBackPrice;
            private String fixedBackPrice;
            private String estimateRecycleMiles;
            private String estimateRecyclePrice;
            private String fixedRecyclePrice;
            /**
             * A plain int with no range check; any code that branches on it must handle values it
             * does not expect, including the default 0.
             */
            private int pricingMode;
            /**
             * An int flag with no enforced range; 0 when absent.
             */
            private int withOrWithoutSite;

            public int getEarthType() {
                return earthType;
            }

            public void setEarthType(int earthType) {
                this.earthType = earthType;
            }


            /**
             * Unlike the estimate and fixed prices, which are strings, this price is a double and
             * reads 0.0 when absent.
             */
            public double getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }

            /**
             * Binary floating point, so amounts such as 0.1 are not stored exactly; sums can pick
             * up rounding error.
             */
            private double orderPrice;


            public int getEstimateMachineCount() {
                return estimateMachineCount;
            }

            public void setEstimateMachineCount(int estimateMachineCount) {
                this.estimateMachineCount = estimateMachineCount;
            }

            /**
             * Counted separately from estimateMachineCount; nothing here keeps the received count
             * at or below the estimate.
             */
            public int getReceivedMachineCount() {
                return receivedMachineCount;
            }

            public void setReceivedMachineCount(int receivedMachineCount) {
                this.receivedMachineCount = receivedMachineCount;
            }

            public int getRouteCount() {
                return routeCount;
            }

            public void setRouteCount(int routeCount) {
                this.routeCount = routeCount;
            }


            /**
             * An int, 0 when absent.
             */
            private int receivedMachineCount;


            public int getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }


            /**
             * Site-level owner id; each entry of jxcAssignOwnerVoList carries its own ownerId as
             * well, with no link enforced between them.
             */
            private int ownerId;
            /**
             * Null when absent; stored as given.
             */
            private String siteNote;

            public String getSiteNote() {
                return siteNote;
            }

            public void setSiteNote(String siteNote) {
                this.siteNote = siteNote;
            }

            public List<JxcAssignOwnerVoListBean> getJxcAssignOwnerVoList() {
                return jxcAssignOwnerVoList;
            }

            public void setJxcAssignOwnerVoList(List<JxcAssignOwnerVoListBean> jxcAssignOwnerVoList) {
                this.jxcAssignOwnerVoList = jxcAssignOwnerVoList;
            }

            /**
             * Null when the data has no such key; callers iterating it must check first.
             */
            private List<JxcAssignOwnerVoListBean> jxcAssignOwnerVoList;
            /**
             * One assignment of a machine to an owner within a site; its fields are stored as
             * given, with no cross-check.
             */
            public static class JxcAssignOwnerVoListBean implements Serializable {

                private String machineCarNo;
                /**
                 * machineId and machineIdList are separate: setting one does not update the other,
                 * so a reader must choose which to trust.
                 */
                private int machineId;
                private int ownerId;

                public String getMachineCarNo() {
                    return machineCarNo;
                }

                public void setMachineCarNo(String machineCarNo) {
                    this.machineCarNo = machineCarNo;
                }

                public int getMachineId() {
                    return machineId;
                }

                public void setMachineId(int machineId) {
                    this.machineId = machineId;
                }

                public int getOwnerId() {
                    return ownerId;
                }

                public void setOwnerId(int ownerId) {
                    this.ownerId = ownerId;
                }

                public List<Integer> getMachineIdList() {
                    return machineIdList;
                }

                public void setMachineIdList(List<Integer> machineIdList) {
                    this.machineIdList = machineIdList;
                }

                /**
                 * Holds boxed Integer values, so an element can be null, and unboxing such an
                 * element to int throws NullPointerException.
                 */
                private List<Integer> machineIdList;
            }

        }

        /**
         * The barcode payload, holding its own type string and a content object with a project
         * name and id.
         */
        private BarcodeBean barcode;

        public BarcodeBean getBarcode() {
            return barcode;
        }

        public void setBarcode(BarcodeBean barcode) {
            this.barcode = barcode;
        }

        /**
         * Null when absent; the tenManager fields below are separate values, not derived from
         * these.
         */
        private String tenName;

        private String tenPhone;

        /**
         * The project-level estimate as an int, beside estimateMachineCount, which is a String;
         * the two are not kept equal.
         */
        private int projectEstimateMachineCount;

        /**
         * An int, 0 when absent; not tied to acceptedCarCount or to the per-site
         * receivedMachineCount.
         */
        private int receivingMachineCount;

        /**
         * Project-level values that share names with fields on each site entry but are stored
         * apart from them.
         */
        private int earthType;

        /**
         * Project-level distance and prices as text; parse before any arithmetic.
         */
        private String estimateMiles;
        private String estimatePrice;
        private String fixedPrice;
        private int pricingMode;
        /**
         * A long, so ids beyond the int range fit; it is a separate value from ownerOrderId.
         */
        private long projectOrderId;
        private int withOrWithoutSite;
        /**
         * Null when absent; no format check is made on it.
         */
        private String tenManagerPhone;


        public String getTenManagerPhone() {
            return tenManagerPhone;
        }

        public void setTenManagerPhone(String tenManagerPhone) {
            this.tenManagerPhone = tenManagerPhone;
        }


        public int getTenManagerId() {
            return tenManagerId;
        }

        public void setTenManagerId(int tenManagerId) {
            this.tenManagerId = tenManagerId;
        }

        /**
         * An int, 0 when absent, while the manager list elements keep their ids as Integer that
         * can be null.
         */
        private int tenManagerId;

        public String getTenName() {
            return tenName;
        }

        public void setTenName(String tenName) {
            this.tenName = tenName;
        }

        public String getTenPhone() {
            return tenPhone;
        }

        public void setTenPhone(String tenPhone) {
            this.tenPhone = tenPhone;
        }

        public int getProjectEstimateMachineCount() {
            return projectEstimateMachineCount;
        }

        public void setProjectEstimateMachineCount(int projectEstimateMachineCount) {
            this.projectEstimateMachineCount = projectEstimateMachineCount;
        }

        public int getReceivingMachineCount() {
            return receivingMachineCount;
        }

        public void setReceivingMachineCount(int receivingMachineCount) {
            this.receivingMachineCount = receivingMachineCount;
        }


        /**
         * Both are strings stored as given; nothing here reads or derives them.
         */
        private String tenManagerName;
        private String tenManagerNum;

        public String getTenManagerName() {
            return tenManagerName;
        }

        public void setTenManagerName(String tenManagerName) {
            this.tenManagerName = tenManagerName;
        }

        public String getTenManagerNum() {
            return tenManagerNum;
        }

        public void setTenManagerNum(String tenManagerNum) {
            this.tenManagerNum = tenManagerNum;
        }


        public int getEarthType() {
            return earthType;
        }

        public void setEarthType(int earthType) {
            this.earthType = earthType;
        }

        public String getEstimateMiles() {
            return estimateMiles;
        }

        public void setEstimateMiles(String estimateMiles) {
            this.estimateMiles = estimateMiles;
        }

        public String getEstimatePrice() {
            return estimatePrice;
        }

        public void setEstimatePrice(String estimatePrice) {
            this.estimatePrice = estimatePrice;
        }

        public String getFixedPrice() {
            return fixedPrice;
        }

        public void setFixedPrice(String fixedPrice) {
            this.fixedPrice = fixedPrice;
        }

        public int getPricingMode() {
            return pricingMode;
        }

        public void setPricingMode(int pricingMode) {
            this.pricingMode = pricingMode;
        }

        public long getProjectOrderId() {
            return projectOrderId;
        }

        public void setProjectOrderId(long projectOrderId) {
            this.projectOrderId = projectOrderId;
        }

        public int getWithOrWithoutSite() {
            return withOrWithoutSite;
        }

        public void setWithOrWithoutSite(int withOrWithoutSite) {
            this.withOrWithoutSite = withOrWithoutSite;
        }

        /**
         * Static nested and Serializable; barcode data stored as the response supplied it.
         */
        public static class BarcodeBean implements Serializable {

            private String type;
            private ContentBean content;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public ContentBean getContent() {
                return content;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            /**
             * Holds its own project name and id, which are not synced with DataBean.projectName
             * and DataBean.id.
             */
            public static class ContentBean implements Serializable {

                private String projectName;
                /**
                 * An int, so it reads 0 when the content omits it.
                 */
                private int projectId;

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public int getProjectId() {
                    return projectId;
                }

                public void setProjectId(int projectId) {
                    this.projectId = projectId;
                }
            }
        }

        /**
         * Reads the field commented at its declaration; nothing compares it with routeCount.
         */
        public int getAcceptedCarCount() {
            return acceptedCarCount;
        }

        public void setAcceptedCarCount(int acceptedCarCount) {
            this.acceptedCarCount = acceptedCarCount;
        }

        public int getRouteCount() {
            return routeCount;
        }

        public void setRouteCount(int routeCount) {
            this.routeCount = routeCount;
        }

        public int getShowButton() {
            return showButton;
        }

        public void setShowButton(int showButton) {
            this.showButton = showButton;
        }

        public String getCommuteNoticeTime() {
            return commuteNoticeTime;
        }

        public void setCommuteNoticeTime(String commuteNoticeTime) {
            this.commuteNoticeTime = commuteNoticeTime;
        }

        public int getStopStatus() {
            return stopStatus;
        }

        public void setStopStatus(int stopStatus) {
            this.stopStatus = stopStatus;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        /**
         * Project id, copied into the list row by toQueryResult; it reads 0 when absent.
         */
        private int id;
        private int userId;
        private int imgId;
        private String projectName;
        private String projectLeader;
        private String leaderPhone;
        /**
         * Dates and times are plain strings, so ordering or range checks need parsing first.
         */
        private String startDate;
        private String endDate;
        /**
         * Copied by toQueryResult as an int; a value of 0 means it was never supplied or was set
         * to 0.
         */
        private int cityCode;

        /**
         * Unlike SiteInfoVoListBean.districtCode, which is a String, this is an int.
         */
        private int districtCode;
        private int provinceCode;
        /**
         * Clock strings with no format enforced here.
         */
        private String workStartClock;
        private String workEndClock;
        private String projectAddress;
        /**
         * Coordinates stored as strings and copied as-is into the list row by toQueryResult.
         */
        private String longitude;
        private String latitude;
        private String landLicenseImg;
        private String licenseStartDate;
        private String licenseEndDate;
        private String createTime;
        private String updateTime;
        /**
         * An int state with no range check; 0 when absent.
         */
        private int projectBtnState;
        /**
         * A long kept apart from projectOrderId; nothing links the two.
         */
        private long ownerOrderId;
        private int acceptedCarCount;//已收车车牌数量
        private int routeCount;//总车次
        /**
         * A single project-level site, separate from the entries in siteInfoVoList.
         */
        private int siteId;
        private String siteLng;
        private String siteLat;
        private String siteAddress;
        private String siteShoulder;
        private String sitePhone;
        private String siteName;
        private String showCopywritingContent;
        /**
         * An int, 0 when absent; it holds whatever the data says.
         */
        private int showButton;

        public int getProjectBtnState() {
            return projectBtnState;
        }

        public void setProjectBtnState(int projectBtnState) {
            this.projectBtnState = projectBtnState;
        }

        public String getShowCopywritingContent() {
            return showCopywritingContent;
        }

        public void setShowCopywritingContent(String showCopywritingContent) {
            this.showCopywritingContent = showCopywritingContent;
        }

        /**
         * Stored as text; nothing here parses it.
         */
        private String commuteNoticeTime;
        /**
         * An int with no enforced range; 0 when absent.
         */
        private int stopStatus;
        /**
         * A String here, an int on the site entries, and projectEstimateMachineCount is a further
         * int.
         */
        private String estimateMachineCount;
        /**
         * An int, 0 when absent.
         */
        private int estimateRouteCount;


        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        /**
         * An int with no range check; 0 when absent.
         */
        private int orderType;

        /**
         * 车牌号
         */
        private String machineCarNo;

        public String getEstimateMachineCount() {
            return estimateMachineCount;
        }

        public void setEstimateMachineCount(String estimateMachineCount) {
            this.estimateMachineCount = estimateMachineCount;
        }

        public int getEstimateRouteCount() {
            return estimateRouteCount;
        }

        public void setEstimateRouteCount(int estimateRouteCount) {
            this.estimateRouteCount = estimateRouteCount;
        }

        public String getMachineCarNo() {
            return machineCarNo;
        }

        public void setMachineCarNo(String machineCarNo) {
            this.machineCarNo = machineCarNo;
        }

        private boolean flag;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectLeader() {
            return projectLeader;
        }

        public void setProjectLeader(String projectLeader) {
            this.projectLeader = projectLeader;
        }

        public String getLeaderPhone() {
            return leaderPhone;
        }

        public void setLeaderPhone(String leaderPhone) {
            this.leaderPhone = leaderPhone;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public int getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(int districtCode) {
            this.districtCode = districtCode;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getLandLicenseImg() {
            return landLicenseImg;
        }

        public void setLandLicenseImg(String landLicenseImg) {
            this.landLicenseImg = landLicenseImg;
        }

        public String getLicenseStartDate() {
            return licenseStartDate;
        }

        public void setLicenseStartDate(String licenseStartDate) {
            this.licenseStartDate = licenseStartDate;
        }

        public String getLicenseEndDate() {
            return licenseEndDate;
        }

        public void setLicenseEndDate(String licenseEndDate) {
            this.licenseEndDate = licenseEndDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getOwnerOrderId() {
            return ownerOrderId;
        }

        public void setOwnerOrderId(long ownerOrderId) {
            this.ownerOrderId = ownerOrderId;
        }

        /**
         * Named isFlag, following the JavaBeans form for boolean getters.
         */
        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getWorkStartClock() {
            return workStartClock;
        }

        public void setWorkStartClock(String workStartClock) {
            this.workStartClock = workStartClock;
        }

        public String getWorkEndClock() {
            return workEndClock;
        }

        public void setWorkEndClock(String workEndClock) {
            this.workEndClock = workEndClock;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getSiteLng() {
            return siteLng;
        }

        public void setSiteLng(String siteLng) {
            this.siteLng = siteLng;
        }

        public String getSiteLat() {
            return siteLat;
        }

        public void setSiteLat(String siteLat) {
            this.siteLat = siteLat;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public String getSiteShoulder() {
            return siteShoulder;
        }

        public void setSiteShoulder(String siteShoulder) {
            this.siteShoulder = siteShoulder;
        }

        public String getSitePhone() {
            return sitePhone;
        }

        public void setSitePhone(String sitePhone) {
            this.sitePhone = sitePhone;
        }

        /**
         * A manager record. Its numbers are boxed Integer, so a missing key leaves them null
         * rather than 0.
         */
        public static class JxcManagerRefTenantryListBean implements Serializable {

            /**
             * Boxed, so unboxing a null pageNo or pageSize to int throws NullPointerException.
             */
            private Integer pageNo;
            private Integer pageSize;
            private Integer projectId;
            @SerializedName(value = "projectName")
            private String projectNameX;
            @SerializedName(value = "tenManagerId")
            private Integer tenManagerIdX;
            @SerializedName(value = "tenManagerName")
            private String tenManagerNameX;
            @SerializedName(value = "tenManagerPhone")
            private String tenManagerPhoneX;

            /**
             * Returns the boxed value, so it may be null; callers that need an int must check
             * first.
             */
            public Integer getTenId() {
                return tenId;
            }

            public void setTenId(Integer tenId) {
                this.tenId = tenId;
            }

            /**
             * Boxed like the other numbers here; null when absent.
             */
            private Integer tenId;
            private String headImg;
            /**
             * Held as a String rather than a boolean, so callers compare text.
             */
            private String isDefault;
            private String phone;

            public Integer getPageNo() {
                return pageNo;
            }

            public void setPageNo(Integer pageNo) {
                this.pageNo = pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            public void setPageSize(Integer pageSize) {
                this.pageSize = pageSize;
            }

            public Integer getProjectId() {
                return projectId;
            }

            public void setProjectId(Integer projectId) {
                this.projectId = projectId;
            }

            /**
             * The getter keeps the X suffix of the field, while the JSON key is projectName.
             */
            public String getProjectNameX() {
                return projectNameX;
            }

            public void setProjectNameX(String projectNameX) {
                this.projectNameX = projectNameX;
            }

            public Integer getTenManagerIdX() {
                return tenManagerIdX;
            }

            public void setTenManagerIdX(Integer tenManagerIdX) {
                this.tenManagerIdX = tenManagerIdX;
            }

            public String getTenManagerNameX() {
                return tenManagerNameX;
            }

            public void setTenManagerNameX(String tenManagerNameX) {
                this.tenManagerNameX = tenManagerNameX;
            }

            public String getTenManagerPhoneX() {
                return tenManagerPhoneX;
            }

            public void setTenManagerPhoneX(String tenManagerPhoneX) {
                this.tenManagerPhoneX = tenManagerPhoneX;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }


        }
    }
}

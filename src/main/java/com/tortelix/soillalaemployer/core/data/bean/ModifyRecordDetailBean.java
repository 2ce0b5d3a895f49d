/*
 * Maps a JSON reply, through Gson, onto an object tree holding an "old" and a "new" snapshot of
 * one record, so the two can be read side by side. ModifyRecordDetailBean carries one DataBean,
 * and DataBean carries an OldBean and a NewBean, which declare the same fields with the same
 * types. Each snapshot has shared fields, such as paging values, ids and time strings. It also has
 * five slots, marked by the suffixes One to Five, that repeat one group of fields. Every getter
 * returns its stored field and every setter overwrites it; nothing is computed or validated.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level type handed to Gson. Its implicit no-argument constructor lets Gson create the
 * instance, and Gson then assigns fields by reflection from the matching JSON keys.
 */
public class ModifyRecordDetailBean extends BaseBean {

    /**
     * Filled from the key "data". If the reply lacks that key or holds JSON null there, this stays
     * null, and getData().getOld() would then throw NullPointerException. Check getData before
     * asking for either snapshot.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, not a copy, so edits made through the returned DataBean
     * are seen by every other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole old/new pair in one step. A null argument is stored as given, after which
     * getData returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so Gson can instantiate it without an enclosing ModifyRecordDetailBean. The
     * two snapshots are separate objects, so setting a value on one never changes the other, and
     * either one may be null on its own.
     */
    public static class DataBean {

        private OldBean old;
        /**
         * new is a reserved word in Java, so the field cannot carry its key's name. This
         * annotation binds the JSON key "new" to newX, both when parsing and when serializing with
         * Gson. Without it, Gson would look for a key "newX", and newX would stay null on every
         * reply.
         */
        @SerializedName(value = "new")
        private NewBean newX;

        /**
         * Null when the reply has no old snapshot. For example, with {"new":{"id":5}} this returns
         * null, while getNewX returns a NewBean whose getId is 5.
         */
        public OldBean getOld() {
            return old;
        }

        /**
         * Stores the given OldBean by reference, so later changes to that object show through
         * getOld.
         */
        public void setOld(OldBean old) {
            this.old = old;
        }

        /**
         * The X suffix exists only on the Java side; the value comes from the key "new" through
         * the annotation on the field.
         */
        public NewBean getNewX() {
            return newX;
        }

        /**
         * A NewBean set here is written under the key "new", not "newX", if this DataBean is
         * serialized with Gson.
         */
        public void setNewX(NewBean newX) {
            this.newX = newX;
        }

        /**
         * Receives the object under "old". Its field names and types match NewBean one for one, so
         * a diff can call the same getter on both. A field added to only one of the two classes
         * would leave that key parsed on one side only.
         */
        public static class OldBean {

            /**
             * All numeric fields are boxed Integer or Long, so a key missing from the JSON leaves
             * null rather than 0. Unboxing a getter's result, as in int page = getPageNo(), then
             * throws NullPointerException, so test for null first.
             */
            private Integer pageNo;
            private Integer pageSize;
            private Integer id;
            /**
             * An Integer field cannot take a JSON number with a fraction, such as 2.5, or one
             * above 2147483647. Gson then fails the whole parse instead of storing a rounded or
             * truncated value.
             */
            private Integer estimateMachineCount;
            /**
             * Each suffix from One to Five marks one slot. Every slot has the same ten fields:
             * withOrWithoutSite, mudMouth, siteName, siteAddress, earthType, pricingMode,
             * estimateMiles, estimatePrice, estimateMachineCount and siteNote. Slots are told
             * apart only by that suffix, with no array or list, so code reading slot n must pick
             * the getters by name.
             */
            private Integer withOrWithoutSiteOne;
            private Integer mudMouthOne;
            private String siteNameOne;
            private String siteAddressOne;
            /**
             * earthType and pricingMode hold integer codes whose meaning is not defined in this
             * class. Any value the JSON carries, including an unknown code, is stored without a
             * check.
             */
            private Integer earthTypeOne;
            private Integer pricingModeOne;
            /**
             * Miles and prices are Strings, so Gson keeps a JSON string unchanged and turns a JSON
             * number into its text; for example, 12.50 is stored as "12.50". No rounding happens
             * here. For arithmetic, the caller must parse the text and handle null or an empty
             * string first.
             */
            private String estimateMilesOne;
            private String estimatePriceOne;
            private Integer withOrWithoutSiteTwo;
            private Integer mudMouthTwo;
            private String siteNameTwo;
            private String siteAddressTwo;
            private Integer earthTypeTwo;
            private Integer pricingModeTwo;
            private String estimateMilesTwo;
            private String estimatePriceTwo;
            private Integer withOrWithoutSiteThree;
            private String mudMouthThree;
            private String siteNameThree;
            private String siteAddressThree;
            private Integer earthTypeThree;
            private Integer pricingModeThree;
            private String estimateMilesThree;
            private String estimatePriceThree;
            /**
             * The per-slot machine counts are independent of estimateMachineCount. Nothing here
             * keeps their sum equal to it, so any total must be computed by the caller.
             */
            private Integer estimateMachineCountOne;
            private Integer estimateMachineCountTwo;
            private Integer estimateMachineCountThree;
            private Integer projectId;
            /**
             * Long rather than Integer, so an order id like 3000000000, above Integer.MAX_VALUE of
             * 2147483647, still parses instead of failing.
             */
            private Long projectOrderId;
            private Integer modifyUserId;
            /**
             * Month and time values stay raw Strings with no format checked, so a malformed value
             * is noticed only by code that parses it later.
             */
            private String searchMonth;
            private String startTime;
            private String endTime;
            private Integer pid;
            private Integer estimateRouteCount;
            /**
             * The five siteNote fields sit together here, while the other slot Four and Five
             * fields are declared at the end of the class. Declaration order has no effect on Java
             * access or on how Gson matches keys.
             */
            private String siteNoteOne;
            private String siteNoteTwo;
            private String siteNoteThree;
            private String siteNoteFour;
            private String siteNoteFive;

            /**
             * Returns null when the reply carried no pageNo; no default page is supplied.
             */
            public Integer getPageNo() {
                return pageNo;
            }

            public void setPageNo(Integer pageNo) {
                this.pageNo = pageNo;
            }

            public Integer getPageSize() {
                return pageSize;
            }

            /**
             * Setters store the argument as given. Null, zero and negative numbers are all
             * accepted, since no method here checks ranges.
             */
            public void setPageSize(Integer pageSize) {
                this.pageSize = pageSize;
            }

            /**
             * Comparing Integer values from OldBean and NewBean with == compares references. It
             * gives true for equal values from -128 to 127, because Integer.valueOf caches those,
             * but it can give false for two equal ids of 128. Use Objects.equals instead, which
             * also handles null on either side.
             */
            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getEstimateMachineCount() {
                return estimateMachineCount;
            }

            public void setEstimateMachineCount(Integer estimateMachineCount) {
                this.estimateMachineCount = estimateMachineCount;
            }

            public Integer getEstimateRouteCount() {
                return estimateRouteCount;
            }

            public void setEstimateRouteCount(Integer estimateRouteCount) {
                this.estimateRouteCount = estimateRouteCount;
            }

            public Integer getWithOrWithoutSiteOne() {
                return withOrWithoutSiteOne;
            }

            public void setWithOrWithoutSiteOne(Integer withOrWithoutSiteOne) {
                this.withOrWithoutSiteOne = withOrWithoutSiteOne;
            }

            public Integer getWithOrWithoutSiteTwo() {
                return withOrWithoutSiteTwo;
            }

            public void setWithOrWithoutSiteTwo(Integer withOrWithoutSiteTwo) {
                this.withOrWithoutSiteTwo = withOrWithoutSiteTwo;
            }

            public Integer getWithOrWithoutSiteThree() {
                return withOrWithoutSiteThree;
            }

            public void setWithOrWithoutSiteThree(Integer withOrWithoutSiteThree) {
                this.withOrWithoutSiteThree = withOrWithoutSiteThree;
            }

            public Integer getMudMouthOne() {
                return mudMouthOne;
            }

            public void setMudMouthOne(Integer mudMouthOne) {
                this.mudMouthOne = mudMouthOne;
            }

            /**
             * String getters return null when the key was missing and an empty string when the
             * JSON held "". The two cases are kept apart, not merged.
             */
            public String getSiteNameOne() {
                return siteNameOne;
            }

            public void setSiteNameOne(String siteNameOne) {
                this.siteNameOne = siteNameOne;
            }

            public String getSiteAddressOne() {
                return siteAddressOne;
            }

            public void setSiteAddressOne(String siteAddressOne) {
                this.siteAddressOne = siteAddressOne;
            }

            public Integer getEarthTypeOne() {
                return earthTypeOne;
            }

            public void setEarthTypeOne(Integer earthTypeOne) {
                this.earthTypeOne = earthTypeOne;
            }

            public Integer getPricingModeOne() {
                return pricingModeOne;
            }

            public void setPricingModeOne(Integer pricingModeOne) {
                this.pricingModeOne = pricingModeOne;
            }

            public String getEstimateMilesOne() {
                return estimateMilesOne;
            }

            /**
             * Accepts any text, such as "abc", without validation; the value fails only when some
             * caller tries to read it as a number.
             */
            public void setEstimateMilesOne(String estimateMilesOne) {
                this.estimateMilesOne = estimateMilesOne;
            }

            public String getEstimatePriceOne() {
                return estimatePriceOne;
            }

            public void setEstimatePriceOne(String estimatePriceOne) {
                this.estimatePriceOne = estimatePriceOne;
            }

            public Integer getMudMouthTwo() {
                return mudMouthTwo;
            }

            public void setMudMouthTwo(Integer mudMouthTwo) {
                this.mudMouthTwo = mudMouthTwo;
            }

            public String getSiteNameTwo() {
                return siteNameTwo;
            }

            public void setSiteNameTwo(String siteNameTwo) {
                this.siteNameTwo = siteNameTwo;
            }

            public String getSiteAddressTwo() {
                return siteAddressTwo;
            }

            public void setSiteAddressTwo(String siteAddressTwo) {
                this.siteAddressTwo = siteAddressTwo;
            }

            public Integer getEarthTypeTwo() {
                return earthTypeTwo;
            }

            public void setEarthTypeTwo(Integer earthTypeTwo) {
                this.earthTypeTwo = earthTypeTwo;
            }

            public Integer getPricingModeTwo() {
                return pricingModeTwo;
            }

            public void setPricingModeTwo(Integer pricingModeTwo) {
                this.pricingModeTwo = pricingModeTwo;
            }

            public String getEstimateMilesTwo() {
                return estimateMilesTwo;
            }

            public void setEstimateMilesTwo(String estimateMilesTwo) {
                this.estimateMilesTwo = estimateMilesTwo;
            }

            public String getEstimatePriceTwo() {
                return estimatePriceTwo;
            }

            public void setEstimatePriceTwo(String estimatePriceTwo) {
                this.estimatePriceTwo = estimatePriceTwo;
            }

            public String getMudMouthThree() {
                return mudMouthThree;
            }

            public void setMudMouthThree(String mudMouthThree) {
                this.mudMouthThree = mudMouthThree;
            }

            public String getSiteNameThree() {
                return siteNameThree;
            }

            public void setSiteNameThree(String siteNameThree) {
                this.siteNameThree = siteNameThree;
            }

            public String getSiteAddressThree() {
                return siteAddressThree;
            }

            public void setSiteAddressThree(String siteAddressThree) {
                this.siteAddressThree = siteAddressThree;
            }

            public Integer getEarthTypeThree() {
                return earthTypeThree;
            }

            public void setEarthTypeThree(Integer earthTypeThree) {
                this.earthTypeThree = earthTypeThree;
            }

            public Integer getPricingModeThree() {
                return pricingModeThree;
            }

            public void setPricingModeThree(Integer pricingModeThree) {
                this.pricingModeThree = pricingModeThree;
            }

            public String getEstimateMilesThree() {
                return estimateMilesThree;
            }

            public void setEstimateMilesThree(String estimateMilesThree) {
                this.estimateMilesThree = estimateMilesThree;
            }

            public String getEstimatePriceThree() {
                return estimatePriceThree;
            }

            public void setEstimatePriceThree(String estimatePriceThree) {
                this.estimatePriceThree = estimatePriceThree;
            }

            public Integer getEstimateMachineCountOne() {
                return estimateMachineCountOne;
            }

            public void setEstimateMachineCountOne(Integer estimateMachineCountOne) {
                this.estimateMachineCountOne = estimateMachineCountOne;
            }

            public Integer getEstimateMachineCountTwo() {
                return estimateMachineCountTwo;
            }

            public void setEstimateMachineCountTwo(Integer estimateMachineCountTwo) {
                this.estimateMachineCountTwo = estimateMachineCountTwo;
            }

            public Integer getEstimateMachineCountThree() {
                return estimateMachineCountThree;
            }

            public void setEstimateMachineCountThree(Integer estimateMachineCountThree) {
                this.estimateMachineCountThree = estimateMachineCountThree;
            }

            public Integer getProjectId() {
                return projectId;
            }

            public void setProjectId(Integer projectId) {
                this.projectId = projectId;
            }

            public Long getProjectOrderId() {
                return projectOrderId;
            }

            public void setProjectOrderId(Long projectOrderId) {
                this.projectOrderId = projectOrderId;
            }

            public Integer getModifyUserId() {
                return modifyUserId;
            }

            public void setModifyUserId(Integer modifyUserId) {
                this.modifyUserId = modifyUserId;
            }

            public String getSearchMonth() {
                return searchMonth;
            }

            public void setSearchMonth(String searchMonth) {
                this.searchMonth = searchMonth;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public Integer getPid() {
                return pid;
            }

            public void setPid(Integer pid) {
                this.pid = pid;
            }

            public String getSiteNoteOne() {
                return siteNoteOne;
            }

            public void setSiteNoteOne(String siteNoteOne) {
                this.siteNoteOne = siteNoteOne;
            }

            public String getSiteNoteTwo() {
                return siteNoteTwo;
            }

            public void setSiteNoteTwo(String siteNoteTwo) {
                this.siteNoteTwo = siteNoteTwo;
            }

            public String getSiteNoteThree() {
                return siteNoteThree;
            }

            public void setSiteNoteThree(String siteNoteThree) {
                this.siteNoteThree = siteNoteThree;
            }

            public String getSiteNoteFour() {
                return siteNoteFour;
            }

            public void setSiteNoteFour(String siteNoteFour) {
                this.siteNoteFour = siteNoteFour;
            }

            public String getSiteNoteFive() {
                return siteNoteFive;
            }

            public void setSiteNoteFive(String siteNoteFive) {
                this.siteNoteFive = siteNoteFive;
            }

            /**
             * Reads a field declared further down the class. Methods may use fields declared after
             * them, so this works exactly as the earlier getters do.
             */
            public Integer getMudMouthFour() {
                return mudMouthFour;
            }

            public void setMudMouthFour(Integer mudMouthFour) {
                this.mudMouthFour = mudMouthFour;
            }

            public Integer getWithOrWithoutSiteFour() {
                return withOrWithoutSiteFour;
            }

            public void setWithOrWithoutSiteFour(Integer withOrWithoutSiteFour) {
                this.withOrWithoutSiteFour = withOrWithoutSiteFour;
            }

            public String getSiteNameFour() {
                return siteNameFour;
            }

            public void setSiteNameFour(String siteNameFour) {
                this.siteNameFour = siteNameFour;
            }

            public String getSiteAddressFour() {
                return siteAddressFour;
            }

            public void setSiteAddressFour(String siteAddressFour) {
                this.siteAddressFour = siteAddressFour;
            }

            public Integer getEarthTypeFour() {
                return earthTypeFour;
            }

            public void setEarthTypeFour(Integer earthTypeFour) {
                this.earthTypeFour = earthTypeFour;
            }

            public Integer getPricingModeFour() {
                return pricingModeFour;
            }

            public void setPricingModeFour(Integer pricingModeFour) {
                this.pricingModeFour = pricingModeFour;
            }

            public String getEstimateMilesFour() {
                return estimateMilesFour;
            }

            public void setEstimateMilesFour(String estimateMilesFour) {
                this.estimateMilesFour = estimateMilesFour;
            }

            public String getEstimatePriceFour() {
                return estimatePriceFour;
            }

            public void setEstimatePriceFour(String estimatePriceFour) {
                this.estimatePriceFour = estimatePriceFour;
            }

            public Integer getEstimateMachineCountFour() {
                return estimateMachineCountFour;
            }

            /**
             * Setting a slot Four or Five value fills no lower slot. Each slot is independent, so
             * slot Five can hold values while slot Four stays null.
             */
            public void setEstimateMachineCountFour(Integer estimateMachineCountFour) {
                this.estimateMachineCountFour = estimateMachineCountFour;
            }

            public Integer getMudMouthFive() {
                return mudMouthFive;
            }

            public void setMudMouthFive(Integer mudMouthFive) {
                this.mudMouthFive = mudMouthFive;
            }

            public Integer getWithOrWithoutSiteFive() {
                return withOrWithoutSiteFive;
            }

            public void setWithOrWithoutSiteFive(Integer withOrWithoutSiteFive) {
                this.withOrWithoutSiteFive = withOrWithoutSiteFive;
            }

            public String getSiteNameFive() {
                return siteNameFive;
            }

            public void setSiteNameFive(String siteNameFive) {
                this.siteNameFive = siteNameFive;
            }

            public String getSiteAddressFive() {
                return siteAddressFive;
            }

            public void setSiteAddressFive(String siteAddressFive) {
                this.siteAddressFive = siteAddressFive;
            }

            public Integer getEarthTypeFive() {
                return earthTypeFive;
            }

            public void setEarthTypeFive(Integer earthTypeFive) {
                this.earthTypeFive = earthTypeFive;
            }

            public Integer getPricingModeFive() {
                return pricingModeFive;
            }

            public void setPricingModeFive(Integer pricingModeFive) {
                this.pricingModeFive = pricingModeFive;
            }

            public String getEstimateMilesFive() {
                return estimateMilesFive;
            }

            public void setEstimateMilesFive(String estimateMilesFive) {
                this.estimateMilesFive = estimateMilesFive;
            }

            public String getEstimatePriceFive() {
                return estimatePriceFive;
            }

            public void setEstimatePriceFive(String estimatePriceFive) {
                this.estimatePriceFive = estimatePriceFive;
            }

            public Integer getEstimateMachineCountFive() {
                return estimateMachineCountFive;
            }

            public void setEstimateMachineCountFive(Integer estimateMachineCountFive) {
                this.estimateMachineCountFive = estimateMachineCountFive;
            }

            //四消纳点
            private Integer mudMouthFour;
            /**
             * The slot Four fields, starting with mudMouthFour just above, are filled from keys
             * ending in Four, such as "siteNameFour". A reply that uses only the first three slots
             * leaves all of them null.
             */
            private Integer withOrWithoutSiteFour;
            private String siteNameFour;
            private String siteAddressFour;
            private Integer earthTypeFour;
            private Integer pricingModeFour;
            private String estimateMilesFour;
            private String estimatePriceFour;
            private Integer estimateMachineCountFour;
            //五消纳点
            private Integer mudMouthFive;
            /**
             * The slot Five fields, starting with mudMouthFive just above, stay null when the JSON
             * omits them, as with slot Four, because Gson requires no key to be present.
             */
            private Integer withOrWithoutSiteFive;
            private String siteNameFive;
            private String siteAddressFive;
            private Integer earthTypeFive;
            private Integer pricingModeFive;
            private String estimateMilesFive;
            private String estimatePriceFive;
            private Integer estimateMachineCountFive;

        }

        /**
         * Receives the object under "new" and mirrors OldBean field for field, including types, so
         * old and new values can be diffed by calling the same getter on each. Its accessors are
         * ordered differently from OldBean's, which changes nothing, since both are looked up by
         * name.
         */
        public static class NewBean {

            /**
             * Boxed types here as on the old side: an absent key leaves null, never 0, so a
             * missing value and an explicit 0 stay distinguishable when the snapshots are
             * compared.
             */
            private Integer pageNo;
            private Integer pageSize;
            private Integer id;
            private Integer estimateMachineCount;
            private Integer withOrWithoutSiteOne;
            private Integer mudMouthOne;
            private String siteNameOne;
            private String siteAddressOne;
            private Integer earthTypeOne;
            private Integer pricingModeOne;
            private String estimateMilesOne;
            private String estimatePriceOne;
            private Integer withOrWithoutSiteTwo;
            private Integer mudMouthTwo;
            private String siteNameTwo;
            private String siteAddressTwo;
            private Integer earthTypeTwo;
            private Integer pricingModeTwo;
            private String estimateMilesTwo;
            private String estimatePriceTwo;
            private Integer withOrWithoutSiteThree;
            private String mudMouthThree;
            private String siteNameThree;
            private String siteAddressThree;
            private Integer earthTypeThree;
            private Integer pricingModeThree;
            private String estimateMilesThree;
            private String estimatePriceThree;
            private Integer estimateMachineCountOne;
            private Integer estimateMachineCountTwo;
            private Integer estimateMachineCountThree;
            private Integer projectId;
            private Long projectOrderId;
            private Integer modifyUserId;
            private String searchMonth;
            private String startTime;
            private String endTime;
            private Integer pid;
            private Integer estimateRouteCount;
            private String siteNoteOne;
            private String siteNoteTwo;
            private String siteNoteThree;
            private String siteNoteFour;
            private String siteNoteFive;

            /**
             * Returns the new-side value. The matching old-side value comes from
             * OldBean.getWithOrWithoutSiteOne, and either may be null when its snapshot lacked the
             * key.
             */
            public Integer getWithOrWithoutSiteOne() {
                return withOrWithoutSiteOne;
            }

            public void setWithOrWithoutSiteOne(Integer withOrWithoutSiteOne) {
                this.withOrWithoutSiteOne = withOrWithoutSiteOne;
            }

            public Integer getWithOrWithoutSiteTwo() {
                return withOrWithoutSiteTwo;
            }

            public void setWithOrWithoutSiteTwo(Integer withOrWithoutSiteTwo) {
                this.withOrWithoutSiteTwo = withOrWithoutSiteTwo;
            }

            public Integer getWithOrWithoutSiteThree() {
                return withOrWithoutSiteThree;
            }

            public void setWithOrWithoutSiteThree(Integer withOrWithoutSiteThree) {
                this.withOrWithoutSiteThree = withOrWithoutSiteThree;
            }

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

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getEstimateMachineCount() {
                return estimateMachineCount;
            }

            public void setEstimateMachineCount(Integer estimateMachineCount) {
                this.estimateMachineCount = estimateMachineCount;
            }

            public Integer getEstimateRouteCount() {
                return estimateRouteCount;
            }

            public void setEstimateRouteCount(Integer estimateRouteCount) {
                this.estimateRouteCount = estimateRouteCount;
            }

            public Integer getMudMouthOne() {
                return mudMouthOne;
            }

            public void setMudMouthOne(Integer mudMouthOne) {
                this.mudMouthOne = mudMouthOne;
            }

            /**
             * To compare site names between snapshots, use equals, or Objects.equals when either
             * side may be null. The == operator would compare the references of two separately
             * parsed strings.
             */
            public String getSiteNameOne() {
                return siteNameOne;
            }

            public void setSiteNameOne(String siteNameOne) {
                this.siteNameOne = siteNameOne;
            }

            public String getSiteAddressOne() {
                return siteAddressOne;
            }

            public void setSiteAddressOne(String siteAddressOne) {
                this.siteAddressOne = siteAddressOne;
            }

            public Integer getEarthTypeOne() {
                return earthTypeOne;
            }

            public void setEarthTypeOne(Integer earthTypeOne) {
                this.earthTypeOne = earthTypeOne;
            }

            public Integer getPricingModeOne() {
                return pricingModeOne;
            }

            public void setPricingModeOne(Integer pricingModeOne) {
                this.pricingModeOne = pricingModeOne;
            }

            public String getEstimateMilesOne() {
                return estimateMilesOne;
            }

            public void setEstimateMilesOne(String estimateMilesOne) {
                this.estimateMilesOne = estimateMilesOne;
            }

            /**
             * Comparing prices as text treats "12.5" and "12.50" as different. Comparing them as
             * amounts needs both parsed, for example with new BigDecimal(a).compareTo(new
             * BigDecimal(b)), which returns 0 for that pair.
             */
            public String getEstimatePriceOne() {
                return estimatePriceOne;
            }

            public void setEstimatePriceOne(String estimatePriceOne) {
                this.estimatePriceOne = estimatePriceOne;
            }

            public Integer getMudMouthTwo() {
                return mudMouthTwo;
            }

            public void setMudMouthTwo(Integer mudMouthTwo) {
                this.mudMouthTwo = mudMouthTwo;
            }

            public String getSiteNameTwo() {
                return siteNameTwo;
            }

            public void setSiteNameTwo(String siteNameTwo) {
                this.siteNameTwo = siteNameTwo;
            }

            public String getSiteAddressTwo() {
                return siteAddressTwo;
            }

            public void setSiteAddressTwo(String siteAddressTwo) {
                this.siteAddressTwo = siteAddressTwo;
            }

            public Integer getEarthTypeTwo() {
                return earthTypeTwo;
            }

            public void setEarthTypeTwo(Integer earthTypeTwo) {
                this.earthTypeTwo = earthTypeTwo;
            }

            public Integer getPricingModeTwo() {
                return pricingModeTwo;
            }

            public void setPricingModeTwo(Integer pricingModeTwo) {
                this.pricingModeTwo = pricingModeTwo;
            }

            public String getEstimateMilesTwo() {
                return estimateMilesTwo;
            }

            public void setEstimateMilesTwo(String estimateMilesTwo) {
                this.estimateMilesTwo = estimateMilesTwo;
            }

            public String getEstimatePriceTwo() {
                return estimatePriceTwo;
            }

            public void setEstimatePriceTwo(String estimatePriceTwo) {
                this.estimatePriceTwo = estimatePriceTwo;
            }

            public String getMudMouthThree() {
                return mudMouthThree;
            }

            public void setMudMouthThree(String mudMouthThree) {
                this.mudMouthThree = mudMouthThree;
            }

            public String getSiteNameThree() {
                return siteNameThree;
            }

            public void setSiteNameThree(String siteNameThree) {
                this.siteNameThree = siteNameThree;
            }

            public String getSiteAddressThree() {
                return siteAddressThree;
            }

            public void setSiteAddressThree(String siteAddressThree) {
                this.siteAddressThree = siteAddressThree;
            }

            public Integer getEarthTypeThree() {
                return earthTypeThree;
            }

            public void setEarthTypeThree(Integer earthTypeThree) {
                this.earthTypeThree = earthTypeThree;
            }

            public Integer getPricingModeThree() {
                return pricingModeThree;
            }

            public void setPricingModeThree(Integer pricingModeThree) {
                this.pricingModeThree = pricingModeThree;
            }

            public String getEstimateMilesThree() {
                return estimateMilesThree;
            }

            public void setEstimateMilesThree(String estimateMilesThree) {
                this.estimateMilesThree = estimateMilesThree;
            }

            public String getEstimatePriceThree() {
                return estimatePriceThree;
            }

            public void setEstimatePriceThree(String estimatePriceThree) {
                this.estimatePriceThree = estimatePriceThree;
            }

            public Integer getEstimateMachineCountOne() {
                return estimateMachineCountOne;
            }

            public void setEstimateMachineCountOne(Integer estimateMachineCountOne) {
                this.estimateMachineCountOne = estimateMachineCountOne;
            }

            public Integer getEstimateMachineCountTwo() {
                return estimateMachineCountTwo;
            }

            public void setEstimateMachineCountTwo(Integer estimateMachineCountTwo) {
                this.estimateMachineCountTwo = estimateMachineCountTwo;
            }

            public Integer getEstimateMachineCountThree() {
                return estimateMachineCountThree;
            }

            public void setEstimateMachineCountThree(Integer estimateMachineCountThree) {
                this.estimateMachineCountThree = estimateMachineCountThree;
            }

            public Integer getProjectId() {
                return projectId;
            }

            public void setProjectId(Integer projectId) {
                this.projectId = projectId;
            }

            /**
             * Returns a boxed Long, so comparing it with the old-side value by == compares
             * references. Use equals or Objects.equals to match two order ids by value.
             */
            public Long getProjectOrderId() {
                return projectOrderId;
            }

            public void setProjectOrderId(Long projectOrderId) {
                this.projectOrderId = projectOrderId;
            }

            public Integer getModifyUserId() {
                return modifyUserId;
            }

            public void setModifyUserId(Integer modifyUserId) {
                this.modifyUserId = modifyUserId;
            }

            public String getSearchMonth() {
                return searchMonth;
            }

            public void setSearchMonth(String searchMonth) {
                this.searchMonth = searchMonth;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public Integer getPid() {
                return pid;
            }

            public void setPid(Integer pid) {
                this.pid = pid;
            }

            public String getSiteNoteOne() {
                return siteNoteOne;
            }

            public void setSiteNoteOne(String siteNoteOne) {
                this.siteNoteOne = siteNoteOne;
            }

            public String getSiteNoteTwo() {
                return siteNoteTwo;
            }

            public void setSiteNoteTwo(String siteNoteTwo) {
                this.siteNoteTwo = siteNoteTwo;
            }

            public String getSiteNoteThree() {
                return siteNoteThree;
            }

            public void setSiteNoteThree(String siteNoteThree) {
                this.siteNoteThree = siteNoteThree;
            }

            public String getSiteNoteFour() {
                return siteNoteFour;
            }

            public void setSiteNoteFour(String siteNoteFour) {
                this.siteNoteFour = siteNoteFour;
            }

            public String getSiteNoteFive() {
                return siteNoteFive;
            }

            public void setSiteNoteFive(String siteNoteFive) {
                this.siteNoteFive = siteNoteFive;
            }

            public Integer getMudMouthFour() {
                return mudMouthFour;
            }

            public void setMudMouthFour(Integer mudMouthFour) {
                this.mudMouthFour = mudMouthFour;
            }

            public Integer getWithOrWithoutSiteFour() {
                return withOrWithoutSiteFour;
            }

            public void setWithOrWithoutSiteFour(Integer withOrWithoutSiteFour) {
                this.withOrWithoutSiteFour = withOrWithoutSiteFour;
            }

            public String getSiteNameFour() {
                return siteNameFour;
            }

            public void setSiteNameFour(String siteNameFour) {
                this.siteNameFour = siteNameFour;
            }

            public String getSiteAddressFour() {
                return siteAddressFour;
            }

            public void setSiteAddressFour(String siteAddressFour) {
                this.siteAddressFour = siteAddressFour;
            }

            public Integer getEarthTypeFour() {
                return earthTypeFour;
            }

            public void setEarthTypeFour(Integer earthTypeFour) {
                this.earthTypeFour = earthTypeFour;
            }

            public Integer getPricingModeFour() {
                return pricingModeFour;
            }

            public void setPricingModeFour(Integer pricingModeFour) {
                this.pricingModeFour = pricingModeFour;
            }

            public String getEstimateMilesFour() {
                return estimateMilesFour;
            }

            public void setEstimateMilesFour(String estimateMilesFour) {
                this.estimateMilesFour = estimateMilesFour;
            }

            public String getEstimatePriceFour() {
                return estimatePriceFour;
            }

            public void setEstimatePriceFour(String estimatePriceFour) {
                this.estimatePriceFour = estimatePriceFour;
            }

            public Integer getEstimateMachineCountFour() {
                return estimateMachineCountFour;
            }

            /**
             * Writes only the new-side snapshot; the OldBean in the same DataBean keeps its own
             * value.
             */
            public void setEstimateMachineCountFour(Integer estimateMachineCountFour) {
                this.estimateMachineCountFour = estimateMachineCountFour;
            }

            public Integer getMudMouthFive() {
                return mudMouthFive;
            }

            public void setMudMouthFive(Integer mudMouthFive) {
                this.mudMouthFive = mudMouthFive;
            }

            public Integer getWithOrWithoutSiteFive() {
                return withOrWithoutSiteFive;
            }

            public void setWithOrWithoutSiteFive(Integer withOrWithoutSiteFive) {
                this.withOrWithoutSiteFive = withOrWithoutSiteFive;
            }

            public String getSiteNameFive() {
                return siteNameFive;
            }

            public void setSiteNameFive(String siteNameFive) {
                this.siteNameFive = siteNameFive;
            }

            public String getSiteAddressFive() {
                return siteAddressFive;
            }

            public void setSiteAddressFive(String siteAddressFive) {
                this.siteAddressFive = siteAddressFive;
            }

            public Integer getEarthTypeFive() {
                return earthTypeFive;
            }

            public void setEarthTypeFive(Integer earthTypeFive) {
                this.earthTypeFive = earthTypeFive;
            }

            public Integer getPricingModeFive() {
                return pricingModeFive;
            }

            public void setPricingModeFive(Integer pricingModeFive) {
                this.pricingModeFive = pricingModeFive;
            }

            public String getEstimateMilesFive() {
                return estimateMilesFive;
            }

            public void setEstimateMilesFive(String estimateMilesFive) {
                this.estimateMilesFive = estimateMilesFive;
            }

            public String getEstimatePriceFive() {
                return estimatePriceFive;
            }

            public void setEstimatePriceFive(String estimatePriceFive) {
                this.estimatePriceFive = estimatePriceFive;
            }

            public Integer getEstimateMachineCountFive() {
                return estimateMachineCountFive;
            }

            public void setEstimateMachineCountFive(Integer estimateMachineCountFive) {
                this.estimateMachineCountFive = estimateMachineCountFive;
            }

            //四消纳点
            private Integer mudMouthFour;
            /**
             * Slot Four is filled from the same keys as OldBean's slot Four, but inside the "new"
             * object. A slot can therefore be present on one side and null on the other, for
             * example three slots in old and four in new.
             */
            private Integer withOrWithoutSiteFour;
            private String siteNameFour;
            private String siteAddressFour;
            private Integer earthTypeFour;
            private Integer pricingModeFour;
            private String estimateMilesFour;
            private String estimatePriceFour;
            private Integer estimateMachineCountFour;

            //五消纳点
            private Integer mudMouthFive;
            /**
             * Slot Five is the last slot group; there is no sixth. A key such as "siteNameSix" in
             * the JSON matches no field, and Gson ignores it.
             */
            private Integer withOrWithoutSiteFive;
            private String siteNameFive;
            private String siteAddressFive;
            private Integer earthTypeFive;
            private Integer pricingModeFive;
            private String estimateMilesFive;
            private String estimatePriceFive;
            private Integer estimateMachineCountFive;

        }
    }
}

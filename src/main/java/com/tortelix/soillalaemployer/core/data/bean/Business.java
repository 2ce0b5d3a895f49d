/*
 * Holds a set of named text fields, each tied to a rectangle, together with a Long log id, an
 * Integer count and an Integer direction, all as plain mutable data. WordsResultBean has eleven
 * slots, and each slot is its own nested bean pairing a words string with a LocationBean of top,
 * left, width and height. Nothing here computes or validates anything: values get in only through
 * setters or direct field assignment. Readers walk from Business to WordsResultBean to a slot bean
 * to words, and any level may be null, so each step needs a null check before the next call.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class Business {

    /**
     * Null until setWords_result is called, so a chain such as getWords_result().get单位名称() throws
     * NullPointerException on an unfilled Business.
     */
    private WordsResultBean words_result;
    /**
     * Boxed, so it can be null; assigning getLog_id() to a primitive long unboxes it and throws
     * NullPointerException when it is null.
     */
    private Long log_id;
    /**
     * Stored as given and never derived from words_result. Nothing keeps the two in step, so it
     * may read 11 while several slots are null, or be null itself.
     */
    private Integer words_result_num;
    /**
     * Kept as a raw Integer with no range check; any value a setter receives is returned
     * unchanged.
     */
    private Integer direction;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    public Long getLog_id() {
        return log_id;
    }

    public void setLog_id(Long log_id) {
        this.log_id = log_id;
    }

    public Integer getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result_num(Integer words_result_num) {
        this.words_result_num = words_result_num;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    /**
     * Each of the eleven slots has its own class, even where the shapes match. set地址 accepts only
     * an AddressBean, so data held in a CompanyNameBean has to be copied field by field rather
     * than assigned.
     */
    public static class WordsResultBean {

        private CompanyNameBean 单位名称;
        private AddressBean 地址;
        private EstablishmentDateBean 成立日期;
        private ValidPeriodBean 有效期;
        private LegalPersonBean 法人;
        private RegisteredCapitalBean 注册资本;
        private CreditCodeBean 社会信用代码;
        private TypeBean 类型;
        private ComponentFormBean 组成形式;
        private BusinessScopeBean 经营范围;
        private CertificateNumberBean 证件编号;

        /**
         * Getters here return the stored bean reference itself. Calling setWords on the returned
         * CreditCodeBean changes what every later get社会信用代码() sees.
         */
        public CreditCodeBean get社会信用代码() {
            return 社会信用代码;
        }

        public void set社会信用代码(CreditCodeBean 社会信用代码) {
            this.社会信用代码 = 社会信用代码;
        }

        public ComponentFormBean get组成形式() {
            return 组成形式;
        }

        public void set组成形式(ComponentFormBean 组成形式) {
            this.组成形式 = 组成形式;
        }

        public BusinessScopeBean get经营范围() {
            return 经营范围;
        }

        public void set经营范围(BusinessScopeBean 经营范围) {
            this.经营范围 = 经营范围;
        }

        public EstablishmentDateBean get成立日期() {
            return 成立日期;
        }

        public void set成立日期(EstablishmentDateBean 成立日期) {
            this.成立日期 = 成立日期;
        }

        public LegalPersonBean get法人() {
            return 法人;
        }

        public void set法人(LegalPersonBean 法人) {
            this.法人 = 法人;
        }

        public RegisteredCapitalBean get注册资本() {
            return 注册资本;
        }

        public void set注册资本(RegisteredCapitalBean 注册资本) {
            this.注册资本 = 注册资本;
        }

        public CertificateNumberBean get证件编号() {
            return 证件编号;
        }

        public void set证件编号(CertificateNumberBean 证件编号) {
            this.证件编号 = 证件编号;
        }



        public AddressBean get地址() {
            return 地址;
        }

        public void set地址(AddressBean 地址) {
            this.地址 = 地址;
        }

        public CompanyNameBean get单位名称() {
            return 单位名称;
        }

        public void set单位名称(CompanyNameBean 单位名称) {
            this.单位名称 = 单位名称;
        }



        public ValidPeriodBean get有效期() {
            return 有效期;
        }

        public void set有效期(ValidPeriodBean 有效期) {
            this.有效期 = 有效期;
        }

        public TypeBean get类型() {
            return 类型;
        }

        public void set类型(TypeBean 类型) {
            this.类型 = 类型;
        }

        /**
         * TypeBean declares no accessors. Its private fields are still reachable from code inside
         * Business, because Java shares private access across one top-level class, but from
         * outside Business they cannot be read or written through methods.
         */
        public static class TypeBean {

            private String words;
            private LocationBean location;

            /**
             * This LocationBean is a distinct type from every other slot's LocationBean despite
             * identical fields. All four Integer members start null, not 0.
             */
            public static class LocationBean {

                private Integer top;
                private Integer left;
                private Integer width;
                private Integer height;
            }
        }

        public static class ValidPeriodBean {

            private String words;
            private LocationBean location;

            public static class LocationBean {

                private Integer top;
                private Integer left;
                private Integer width;
                private Integer height;
            }
        }

        /**
         * Only words has a getter and setter here; location has none, so callers outside Business
         * can read the text but not the box.
         */
        public static class CompanyNameBean {

            private String words;
            private LocationBean location;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public static class LocationBean {

                private Integer top;
                private Integer left;
                private Integer width;
                private Integer height;
        }
        }

        /**
         * Like TypeBean, AddressBean offers no accessors, so get地址() gives callers outside
         * Business a bean whose contents they cannot reach through methods.
         */
        public static class AddressBean {

            private String words;
            private LocationBean location;

            public static class LocationBean {

                private Integer top;
                private Integer left;
                private Integer width;
                private Integer height;
        }
        }

        public static class CertificateNumberBean {

                private String words;
                private LocationBean location;

            public static class LocationBean {

                    private Integer top;
                    private Integer left;
                    private Integer width;
                    private Integer height;
            }
        }

        public static class RegisteredCapitalBean {

                private String words;
                private LocationBean location;

            public static class LocationBean {

                    private Integer top;
                    private Integer left;
                    private Integer width;
                    private Integer height;
            }
        }

        public static class LegalPersonBean {

                private String words;
                private LocationBean location;

            public static class LocationBean {

                    private Integer top;
                    private Integer left;
                    private Integer width;
                    private Integer height;
            }
        }

        public static class EstablishmentDateBean {

                private String words;
                private LocationBean location;

            public static class LocationBean {

                    private Integer top;
                    private Integer left;
                    private Integer width;
                    private Integer height;
            }
        }

        public static class BusinessScopeBean {

                private String words;
                private LocationBean location;

            public static class LocationBean {

                    private Integer top;
                    private Integer left;
                    private Integer width;
                    private Integer height;
            }
        }

        public static class ComponentFormBean {

                private String words;
                private LocationBean location;

            public static class LocationBean {

                    private Integer top;
                    private Integer left;
                    private Integer width;
                    private Integer height;
            }
        }

        /**
         * The only slot exposing both words and location through methods. getLocation returns
         * CreditCodeBean.LocationBean, which cannot be passed where another slot's LocationBean
         * type is expected.
         */
        public static class CreditCodeBean {

            private String words;
            private LocationBean location;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public LocationBean getLocation() {
                return location;
            }

            public void setLocation(LocationBean location) {
                this.location = location;
            }

            /**
             * No accessors are declared, so even after getLocation() returns this object, callers
             * outside Business cannot read top, left, width or height through methods.
             */
            public static class LocationBean {

                private Integer top;
                private Integer left;
                private Integer width;
                private Integer height;
            }
        }
    }
}

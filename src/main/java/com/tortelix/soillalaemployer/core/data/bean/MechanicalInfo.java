/*
 * Models the detail response for one machine. The outer class adds a single data field to
 * BaseBean, and DataBean holds the card number, area, certificate and licence images with their
 * validity times and states, owner and project details, and a list of DriverListBean entries.
 * Under Gson, JSON keys map onto fields by name, and the imported SerializedName fixes the key for
 * driverHeadImg. Every accessor reads or writes a single field with no checks or copies, so
 * callers share whatever objects and lists the getters hand back.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description : 机械车详情
 */
public class MechanicalInfo extends BaseBean {

    /**
     * Null until set, so callers must check getData() for null before reading machine details.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances need no enclosing MechanicalInfo; the class only groups fields
     * and performs no logic.
     */
    public static class DataBean {

        /**
         * Phone numbers and names are stored as raw Strings with no format or length check.
         */
        private String projectUserPhone;
        /**
         * Permit and certificate values are opaque Strings here; nothing in this class parses or
         * validates them.
         */
        private String constructionWasteDisposalPermit;
        private String roadTransportCertificate;
        /**
         * The order and evaluation states are bare int codes with no named constants in this
         * class. An absent value reads as 0, so a missing code cannot be told apart from a code of
         * 0.
         */
        private int ownerOrderState;
        private int projectOrderState;
        private int evaluationStatus;
        private String ownerUserName;
        private String ownerPhone;
        private int id;
        /**
         * Held as a String here, while DriverListBean declares its own machineCardNo as Object.
         * Comparing the two needs a conversion first, such as String.valueOf on the driver's
         * value, because equals between a String and a non-String object is false.
         */
        private String machineCardNo;
        /**
         * As an int, areaCode keeps no leading zeros and can hold only values within the int
         * range.
         */
        private int areaCode;
        private String workArea;
        private String machineProductTime;
        /**
         * The front and back images of each document are separate fields, and setting one leaves
         * the other untouched, so code showing both must check each for null.
         */
        private String machineOperationCertificateFront;
        private String machineOperationCertificateBehind;
        /**
         * Validity times are unparsed Strings held beside int state codes. The class never derives
         * a state from a time, so the two can disagree.
         */
        private String operationCertificateValidTime;
        private int operationCertificateState;
        private String machineDrivingLicenseFront;
        private String machineDrivingLicenseBehind;
        private String drivingLicenseValidTime;
        private int drivingLicenseState;
        /**
         * Object-typed, so the runtime type depends on how the field was filled. Under Gson a JSON
         * number lands as a Double, a string as a String, a JSON object as a Map, and null stays
         * null, so callers must check with instanceof before casting.
         */
        private Object confirmState;
        private Object userId;
        private int status;
        /**
         * Capacity and counts are ints, so fractional values cannot be held; casting 7.9 to int
         * keeps 7.
         */
        private int machineCapacity;
        private String projectName;
        private String startDate;
        private String endDate;
        private String projectAddress;
        private String siteAddress;
        /**
         * machineTotalCount is stored on its own, and nothing here ties it to the size of
         * driverList, so the two can differ.
         */
        private int machineTotalCount;
        /**
         * An unset score reads as 0.0, the same as an explicit score of zero.
         */
        private double score;
        /**
         * May be null when never set, or empty, and callers that iterate must handle both cases.
         */
        private List<DriverListBean> driverList;

        public String getProjectUserPhone() {
            return projectUserPhone;
        }

        public void setProjectUserPhone(String projectUserPhone) {
            this.projectUserPhone = projectUserPhone;
        }

        public String getConstructionWasteDisposalPermit() {
            return constructionWasteDisposalPermit;
        }

        public void setConstructionWasteDisposalPermit(String constructionWasteDisposalPermit) {
            this.constructionWasteDisposalPermit = constructionWasteDisposalPermit;
        }

        public String getRoadTransportCertificate() {
            return roadTransportCertificate;
        }

        public void setRoadTransportCertificate(String roadTransportCertificate) {
            this.roadTransportCertificate = roadTransportCertificate;
        }

        public int getOwnerOrderState() {
            return ownerOrderState;
        }

        public void setOwnerOrderState(int ownerOrderState) {
            this.ownerOrderState = ownerOrderState;
        }

        public int getProjectOrderState() {
            return projectOrderState;
        }

        public void setProjectOrderState(int projectOrderState) {
            this.projectOrderState = projectOrderState;
        }

        public int getEvaluationStatus() {
            return evaluationStatus;
        }

        public void setEvaluationStatus(int evaluationStatus) {
            this.evaluationStatus = evaluationStatus;
        }

        public String getOwnerUserName() {
            return ownerUserName;
        }

        public void setOwnerUserName(String ownerUserName) {
            this.ownerUserName = ownerUserName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public void setMachineCardNo(String machineCardNo) {
            this.machineCardNo = machineCardNo;
        }

        public int getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(int areaCode) {
            this.areaCode = areaCode;
        }

        public String getWorkArea() {
            return workArea;
        }

        public void setWorkArea(String workArea) {
            this.workArea = workArea;
        }

        public String getMachineProductTime() {
            return machineProductTime;
        }

        public void setMachineProductTime(String machineProductTime) {
            this.machineProductTime = machineProductTime;
        }

        public String getMachineOperationCertificateFront() {
            return machineOperationCertificateFront;
        }

        public void setMachineOperationCertificateFront(String machineOperationCertificateFront) {
            this.machineOperationCertificateFront = machineOperationCertificateFront;
        }

        public String getMachineOperationCertificateBehind() {
            return machineOperationCertificateBehind;
        }

        public void setMachineOperationCertificateBehind(String machineOperationCertificateBehind) {
            this.machineOperationCertificateBehind = machineOperationCertificateBehind;
        }

        public String getOperationCertificateValidTime() {
            return operationCertificateValidTime;
        }

        public void setOperationCertificateValidTime(String operationCertificateValidTime) {
            this.operationCertificateValidTime = operationCertificateValidTime;
        }

        public int getOperationCertificateState() {
            return operationCertificateState;
        }

        public void setOperationCertificateState(int operationCertificateState) {
            this.operationCertificateState = operationCertificateState;
        }

        public String getMachineDrivingLicenseFront() {
            return machineDrivingLicenseFront;
        }

        public void setMachineDrivingLicenseFront(String machineDrivingLicenseFront) {
            this.machineDrivingLicenseFront = machineDrivingLicenseFront;
        }

        public String getMachineDrivingLicenseBehind() {
            return machineDrivingLicenseBehind;
        }

        public void setMachineDrivingLicenseBehind(String machineDrivingLicenseBehind) {
            this.machineDrivingLicenseBehind = machineDrivingLicenseBehind;
        }

        public String getDrivingLicenseValidTime() {
            return drivingLicenseValidTime;
        }

        public void setDrivingLicenseValidTime(String drivingLicenseValidTime) {
            this.drivingLicenseValidTime = drivingLicenseValidTime;
        }

        public int getDrivingLicenseState() {
            return drivingLicenseState;
        }

        public void setDrivingLicenseState(int drivingLicenseState) {
            this.drivingLicenseState = drivingLicenseState;
        }

        public Object getConfirmState() {
            return confirmState;
        }

        public void setConfirmState(Object confirmState) {
            this.confirmState = confirmState;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMachineCapacity() {
            return machineCapacity;
        }

        public void setMachineCapacity(int machineCapacity) {
            this.machineCapacity = machineCapacity;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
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

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public int getMachineTotalCount() {
            return machineTotalCount;
        }

        public void setMachineTotalCount(int machineTotalCount) {
            this.machineTotalCount = machineTotalCount;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean; a null list comes back as null.
         */
        public List<DriverListBean> getDriverList() {
            return driverList;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes to that list show up
         * here.
         */
        public void setDriverList(List<DriverListBean> driverList) {
            this.driverList = driverList;
        }

        /**
         * Static nested, so it can be built without an outer instance; each element of driverList
         * is one of these.
         */
        public static class DriverListBean {

            /**
             * id is an Object while driverId below is an int, so the two identifiers need
             * different null and type handling. Declaring id and its accessors before the other
             * fields has no effect on how Java or Gson treats them.
             */
            private Object id;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            /**
             * driverId, driverType and workState are primitives, so each reads as 0 when absent.
             */
            private int driverId;
            private String driverName;
            private String driverPhone;
            private int driverType;
            /**
             * Object-typed here, unlike the String machineCardNo in DataBean, so it must be
             * type-checked before string use.
             */
            private Object machineCardNo;
            private Object startDate;
            private Object endDate;
            private Object bindState;
            private int workState;
            /**
             * birthday, age and driverYear are Object-typed. Under Gson a JSON number here arrives
             * as a Double, so 30 becomes 30.0 and an (Integer) cast throws ClassCastException.
             */
            private Object birthday;
            private Object age;
            private Object driverYear;

            /**
             * driverHeadImg is the only field in this class carrying the SerializedName annotation.
             * Whatever reads SerializedName sees this field alone.
             */
            @SerializedName(value = "driverHeadImg")
            private Object driverHeadImg;
            /**
             * payState, certification and driveLicense are untyped Objects as well, and each needs
             * an instanceof check before casting.
             */
            private Object payState;
            private Object certification;
            private Object driveLicense;
            /**
             * This score belongs to the driver and is separate from the score in DataBean; the two
             * share a name but not a value.
             */
            private double score;

            public int getDriverId() {
                return driverId;
            }

            public void setDriverId(int driverId) {
                this.driverId = driverId;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            public void setDriverPhone(String driverPhone) {
                this.driverPhone = driverPhone;
            }

            public int getDriverType() {
                return driverType;
            }

            public void setDriverType(int driverType) {
                this.driverType = driverType;
            }

            public Object getMachineCardNo() {
                return machineCardNo;
            }

            public void setMachineCardNo(Object machineCardNo) {
                this.machineCardNo = machineCardNo;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public Object getBindState() {
                return bindState;
            }

            public void setBindState(Object bindState) {
                this.bindState = bindState;
            }

            public int getWorkState() {
                return workState;
            }

            public void setWorkState(int workState) {
                this.workState = workState;
            }

            public Object getBirthday() {
                return birthday;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public Object getAge() {
                return age;
            }

            public void setAge(Object age) {
                this.age = age;
            }

            public Object getDriverYear() {
                return driverYear;
            }

            public void setDriverYear(Object driverYear) {
                this.driverYear = driverYear;
            }

            /**
             * This is the only accessor pair for driverHeadImg, and its name does not follow the
             * field name, so code looking for getDriverHeadImg finds nothing and must call this
             * method as written.
             */
            public Object get_$09051024096062543425795ComGyzjsoillalaemployerDHttpLoggerDriverHeadImg316() {
                return driverHeadImg;
            }

            /**
             * Writes driverHeadImg directly. Gson sets the field itself rather than calling this
             * setter, so the setter's name has no effect on JSON mapping.
             */
            public void set_$09051024096062543425795ComGyzjsoillalaemployerDHttpLoggerDriverHeadImg316(Object driverHeadImg) {
                this.driverHeadImg = driverHeadImg;
            }

            public Object getPayState() {
                return payState;
            }

            public void setPayState(Object payState) {
                this.payState = payState;
            }

            public Object getCertification() {
                return certification;
            }

            public void setCertification(Object certification) {
                this.certification = certification;
            }

            public Object getDriveLicense() {
                return driveLicense;
            }

            public void setDriveLicense(Object driveLicense) {
                this.driveLicense = driveLicense;
            }

            /**
             * Returns the driver's own score, or 0.0 when it was never set.
             */
            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }
    }
}

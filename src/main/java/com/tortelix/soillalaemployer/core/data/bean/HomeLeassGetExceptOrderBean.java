/*
 * Carries a page of abnormal order summaries: the outer bean holds one DataEntity with a
 * has-next-page int and a list of AbnormalOrderListEntity rows. Both nested classes are inner and
 * non-static, so each needs an enclosing instance to be built and keeps a reference to it. None of
 * these classes declares Serializable.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class HomeLeassGetExceptOrderBean extends BaseBean {

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    private DataEntity data;

    /**
     * Inner class: create it as outer.new DataEntity(); it holds a reference to the outer bean.
     */
    public class DataEntity {

        public void setHasNextPage(int hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setAbnormalOrderList(List<AbnormalOrderListEntity> abnormalOrderList) {
            this.abnormalOrderList = abnormalOrderList;
        }

        public int getHasNextPage() {
            return hasNextPage;
        }

        public List<AbnormalOrderListEntity> getAbnormalOrderList() {
            return abnormalOrderList;
        }

        /**
         * hasNextPage reads 0 when unset, and the list stays null until setAbnormalOrderList runs.
         */
        private int hasNextPage;
        private List<AbnormalOrderListEntity> abnormalOrderList;

        public class AbnormalOrderListEntity {

            public int getAccountMethod() {
                return accountMethod;
            }

            public void setAccountMethod(int accountMethod) {
                this.accountMethod = accountMethod;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setCarTimes(int carTimes) {
                this.carTimes = carTimes;
            }

            public void setCompleteCount(int completeCount) {
                this.completeCount = completeCount;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setAbnormalCount(int abnormalCount) {
                this.abnormalCount = abnormalCount;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getCarTimes() {
                return carTimes;
            }

            public int getCompleteCount() {
                return completeCount;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getAbnormalCount() {
                return abnormalCount;
            }

            /**
             * accountMethod is an int code that reads 0 when unset.
             */
            private int accountMethod;
            private String orderId;
            /**
             * carTimes, completeCount and abnormalCount are independent ints, and nothing keeps
             * the last two within carTimes. A ratio such as completeCount / carTimes must guard
             * against carTimes being 0, and int division turns 3 / 4 into 0.
             */
            private int carTimes;
            private int completeCount;
            private String projectName;
            private int abnormalCount;
            //以下是时间
            private String startDate;
            /**
             * startDate and endDate are raw strings, not parsed or compared, so an end earlier
             * than the start is stored as given.
             */
            private String endDate;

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
        }
    }
}

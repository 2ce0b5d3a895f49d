/*
 * Wraps a single quit-request record two levels deep: response data, then jxcOwnerApplyQuit, then
 * the record fields. Reading it means calling getData().getJxcOwnerApplyQuit(), and either step
 * can be null when the reply leaves it out.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 车主退场申请详情：order/jxcProjectOrder/getOwnerQuitRecord
 */
public class ApplicationRecordDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private QueryResultBean jxcOwnerApplyQuit;

        public QueryResultBean getJxcOwnerApplyQuit() {
            return jxcOwnerApplyQuit;
        }

        public static class QueryResultBean {

            /**
             * id is an int, so it reads 0 when the reply has none.
             */
            private int id;
            private String machineCardNo;
            private String ownerName;
            private String applyReason;

            public int getId() {
                return id;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getApplyReason() {
                return applyReason;
            }
        }
    }
}

/*
 * Holds one page of punch records. DataBean carries an int next-page flag, the id of the page's
 * last item and a list of MachineRouteListBean entries, each with a route id, a card number and
 * punch time and date strings. All nested classes are static, so they can be created without an
 * outer instance.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class PunchRecordBean extends BaseBean{
    
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The next-page flag is an int rather than a boolean, so callers test its numeric value.
         * It reads 0 when it was never set.
         */
        private int hasNextPage;
        /**
         * A long, the same width as routeId in each entry. It stays 0 when unset, which cannot be
         * told apart from a real id of 0.
         */
        private long lastPageLastId;
        private List<MachineRouteListBean> machineRouteList;

        public int getHasNextPage() {
            return hasNextPage;
        }

        public void setHasNextPage(int hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public long getLastPageLastId() {
            return lastPageLastId;
        }

        public void setLastPageLastId(long lastPageLastId) {
            this.lastPageLastId = lastPageLastId;
        }

        public List<MachineRouteListBean> getMachineRouteList() {
            return machineRouteList;
        }

        public void setMachineRouteList(List<MachineRouteListBean> machineRouteList) {
            this.machineRouteList = machineRouteList;
        }

        public static class MachineRouteListBean {
            private long routeId;
            private String punchTime;
            private String cardNo;

            public long getRouteId() {
                return routeId;
            }

            public void setRouteId(long routeId) {
                this.routeId = routeId;
            }

            public String getPunchTime() {
                return punchTime;
            }

            public void setPunchTime(String punchTime) {
                this.punchTime = punchTime;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            /**
             * punchDate and punchTime are two separate strings; nothing in this class joins them,
             * parses them or checks that they agree.
             */
            private String punchDate;

            public String getPunchDate() {
                return punchDate;
            }

            public void setPunchDate(String punchDate) {
                this.punchDate = punchDate;
            }
        }
    }
}

/*
 * Holds a count and a list of machine entries inside a BaseBean response, each entry pairing a
 * machineCardNo with an ownerName. The count is set apart from the list and not derived from its
 * size, so the two can differ. machineList is null until set.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class WaitRecordBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int count;
        private List<MachineListBean> machineList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<MachineListBean> getMachineList() {
            return machineList;
        }

        public void setMachineList(List<MachineListBean> machineList) {
            this.machineList = machineList;
        }

        /**
         * Static nested, so entries can be created without a DataBean instance. Both fields are
         * null until set.
         */
        public static class MachineListBean {

            private String machineCardNo;
            private String ownerName;

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public void setMachineCardNo(String machineCardNo) {
                this.machineCardNo = machineCardNo;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }
        }
    }
}

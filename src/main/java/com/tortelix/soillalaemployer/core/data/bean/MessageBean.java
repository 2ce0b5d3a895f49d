/*
 * Holds a list of machines, each reduced to a String id and a String card number; it does not
 * extend BaseBean, and machineList stays null until set.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

public class MessageBean {

    private List<MachineListBean> machineList;

    /**
     * Returns the same list reference, so changes made through it affect this bean.
     */
    public List<MachineListBean> getMachineList() {
        return machineList;
    }

    public void setMachineList(List<MachineListBean> machineList) {
        this.machineList = machineList;
    }

    public static class MachineListBean {

        private String id;
        private String machineCardNo;

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public void setMachineCardNo(String machineCardNo) {
            this.machineCardNo = machineCardNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

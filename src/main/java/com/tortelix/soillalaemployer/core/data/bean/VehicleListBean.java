/*
 * Holds a count and a list of vehicles, each with an id, a plate and a type, plus a selected flag
 * that the app sets itself.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 可改派消纳场的车辆
 */
public class VehicleListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * size arrives with the response and is separate from the list; nothing here keeps the two
         * equal.
         */
        private int size;
        private List<MachineInfoVoListBean> machineInfoVoList;

        public int getSize() {
            return size;
        }

        public List<MachineInfoVoListBean> getMachineInfoVoList() {
            return machineInfoVoList;
        }

        public static class MachineInfoVoListBean {

            private int machineId;
            private String machineCardNo;
            private int type;
            /**
             * This is the only field with a setter. It starts false, and setSelect changes it on
             * the list entry itself, so any view holding the same entry sees the new value.
             */
            private boolean select;

            public int getMachineId() {
                return machineId;
            }

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public int getType() {
                return type;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}

/*
 * Holds one page of favourite vehicle owners: DataBean gives pageCount and queryResult, each owner
 * row holds identity fields plus a list of machine rows, and each machine row repeats the owner
 * fields beside its own plate, capacity, status and several boolean flags. Setters on the owner
 * id, the machine list and every machine field let code change rows after parsing, so these beans
 * also carry locally set state. Both row types implement Serializable, so an owner row can be
 * serialized together with its machines.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏的车主（及其车辆）分页列表：order/jxcProjectRefCollectionOwner/getProjectRefCollectionOwner
 */
public class CarCollectorListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * pageCount reads 0 when the reply omits it.
         */
        private int pageCount;
        private List<QueryResultBean> queryResult;

        public int getPageCount() {
            return pageCount;
        }

        public List<QueryResultBean> getQueryResult() {
            return queryResult;
        }

        /**
         * Owner row. Serializing it also serializes jxcMcahineStateVoList, so the machine type
         * must stay Serializable, or Java serialization throws NotSerializableException once the
         * list has entries. No serialVersionUID is declared, so the default is computed from the
         * class shape, and adding or removing fields makes earlier serialized forms fail to load.
         */
        public static class QueryResultBean implements Serializable {

            private int ownerId;
            private String ownerName;
            private String ownerPhone;
            private String headImg;
            /**
             * delState is a raw int code, 0 when absent, with no mapping given here.
             */
            private int delState;
            /**
             * The machine list is null when the reply omits it, and setJxcMcahineStateVoList
             * replaces the whole list reference rather than merging into it.
             */
            private List<JxcMcahineStateVoListBean> jxcMcahineStateVoList;

            public int getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getOwnerPhone() {
                return ownerPhone;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getDelState() {
                return delState;
            }

            public List<JxcMcahineStateVoListBean> getJxcMcahineStateVoList() {
                return jxcMcahineStateVoList;
            }

            public void setJxcMcahineStateVoList(List<JxcMcahineStateVoListBean> jxcMcahineStateVoList) {
                this.jxcMcahineStateVoList = jxcMcahineStateVoList;
            }

            /**
             * Machine row. It copies the owner fields, so one row alone identifies both owner and
             * machine; the copies are separate from the parent owner row, and changing one does
             * not change the other. Like the owner row, it declares no serialVersionUID.
             */
            public static class JxcMcahineStateVoListBean implements Serializable {

                private int ownerId;
                private String ownerName;
                private String ownerPhone;
                private String headImg;
                private int delState;
                private int machineId;
                private String machineCarNo;
                /**
                 * machineCapacity is an int and reads 0 when absent.
                 */
                private int machineCapacity;
                /**
                 * machineStatus is a raw int code with no mapping in this class.
                 */
                private int machineStatus;
                /**
                 * The five boolean flags below start false, change only through their setters or
                 * parsing, and no rule in this class links them to one another.
                 */
                private boolean machineSelect;
                private boolean ownerSelect;
                private boolean ownerSelectM;
                private boolean ownerSelectN;
                private boolean typeFirst;

                public int getOwnerId() {
                    return ownerId;
                }

                public void setOwnerId(int ownerId) {
                    this.ownerId = ownerId;
                }

                public String getOwnerName() {
                    return ownerName;
                }

                public void setOwnerName(String ownerName) {
                    this.ownerName = ownerName;
                }

                public String getOwnerPhone() {
                    return ownerPhone;
                }

                public void setOwnerPhone(String ownerPhone) {
                    this.ownerPhone = ownerPhone;
                }

                public String getHeadImg() {
                    return headImg;
                }

                public void setHeadImg(String headImg) {
                    this.headImg = headImg;
                }

                public int getDelState() {
                    return delState;
                }

                public void setDelState(int delState) {
                    this.delState = delState;
                }

                public int getMachineId() {
                    return machineId;
                }

                public void setMachineId(int machineId) {
                    this.machineId = machineId;
                }

                public String getMachineCarNo() {
                    return machineCarNo;
                }

                public void setMachineCarNo(String machineCarNo) {
                    this.machineCarNo = machineCarNo;
                }

                public int getMachineCapacity() {
                    return machineCapacity;
                }

                public void setMachineCapacity(int machineCapacity) {
                    this.machineCapacity = machineCapacity;
                }

                public int getMachineStatus() {
                    return machineStatus;
                }

                public void setMachineStatus(int machineStatus) {
                    this.machineStatus = machineStatus;
                }

                public boolean isMachineSelect() {
                    return machineSelect;
                }

                public void setMachineSelect(boolean machineSelect) {
                    this.machineSelect = machineSelect;
                }

                public boolean isOwnerSelect() {
                    return ownerSelect;
                }

                public void setOwnerSelect(boolean ownerSelect) {
                    this.ownerSelect = ownerSelect;
                }

                public boolean isOwnerSelectM() {
                    return ownerSelectM;
                }

                public void setOwnerSelectM(boolean ownerSelectM) {
                    this.ownerSelectM = ownerSelectM;
                }

                public boolean isOwnerSelectN() {
                    return ownerSelectN;
                }

                public void setOwnerSelectN(boolean ownerSelectN) {
                    this.ownerSelectN = ownerSelectN;
                }

                public boolean isTypeFirst() {
                    return typeFirst;
                }

                public void setTypeFirst(boolean typeFirst) {
                    this.typeFirst = typeFirst;
                }
            }
        }
    }
}

/*
 * Models an order's vehicle list. DataBean gives the counts of ongoing and exited vehicles and a
 * list of vehicle rows, each with a card number, driver name and phone, and a route count. The two
 * counts are separate fields and are not derived from the length of the list.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 订单车辆列表：进行中/已退出
 */
public class MachineInfor extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int ongoingMachineCount;
        private int exitMachineCount;
        private List<MachineListVoListBean> machineListVoList;

        public int getOngoingMachineCount() {
            return ongoingMachineCount;
        }

        public int getExitMachineCount() {
            return exitMachineCount;
        }

        public List<MachineListVoListBean> getMachineListVoList() {
            return machineListVoList;
        }

        public static class MachineListVoListBean {

            /**
             * orderType and orderId have setters but no getters, so they can be set on a row but
             * not read back through this class.
             */
            private int orderType;
            /**
             * Declared as a long, so order ids beyond the int range fit.
             */
            private long orderId;
            private String machineCardNo;
            private String driverName;
            private String driverPhone;
            private int routeCount;

            public String getMachineCardNo() {
                return machineCardNo;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }

            public int getRouteCount() {
                return routeCount;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }
        }
    }
}

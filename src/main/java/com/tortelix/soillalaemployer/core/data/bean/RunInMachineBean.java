/*
 * Response whose data is a plain list of DataBean rows. Each row gives a machine card number plus
 * its owner's name and phone, all as strings that may be null when absent.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 项目中正在运行的车辆：order/jxcProjectOrder/getRunInMachine
 */
public class RunInMachineBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String machineCardNo;
        private String ownerName;
        private String ownerPhone;

        public String getMachineCardNo() {
            return machineCardNo;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }
    }
}

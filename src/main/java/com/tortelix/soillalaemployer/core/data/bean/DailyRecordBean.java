/*
 * Pairs a date string with that day's route items from DailyProgressInfor; both fields are set
 * through setters and start null.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 按日分组的出车记录（本地模型，DailyScheduleAdapter 的分组项）
 */
public class DailyRecordBean {

    private String date;
    private List<DailyProgressInfor.DataBean.MachineRouteListBean> datas;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DailyProgressInfor.DataBean.MachineRouteListBean> getDatas() {
        return datas;
    }

    /**
     * setDatas stores the given list reference, so later edits to that list show through this
     * record.
     */
    public void setDatas(List<DailyProgressInfor.DataBean.MachineRouteListBean> datas) {
        this.datas = datas;
    }
}

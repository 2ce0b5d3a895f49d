/*
 * Groups loading-record rows under one date label together with a payStatue code. It doesn't
 * extend BaseBean and has a setter for every field, so callers can assemble it directly.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 装车记录页的分组（按日期或日期区间）
 */
public class LoadingRecordBean {

    private String date;
    private int payStatue;
    private List<QueryResultBean> datas;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPayStatue() {
        return payStatue;
    }

    public void setPayStatue(int payStatue) {
        this.payStatue = payStatue;
    }

    public List<QueryResultBean> getDatas() {
        return datas;
    }

    public void setDatas(List<QueryResultBean> datas) {
        this.datas = datas;
    }
}

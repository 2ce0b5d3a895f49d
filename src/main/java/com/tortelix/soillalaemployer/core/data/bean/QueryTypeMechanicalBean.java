/*
 * Machine categories as a list under data. Each DataBean declares no members, so entries expose
 * nothing beyond the list's size.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.util.List;

/**
 * 机械分类：market/jxcMarketMachineType/query
 */
public class QueryTypeMechanicalBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}

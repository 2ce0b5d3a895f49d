/*
 * Wraps one list of message query results so the whole list can be handled as a single
 * Serializable object; the list is stored and returned as given.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

public class MsgBean implements Serializable {
    List<FindMsgBean.DataBean.QueryResultBean> beanList;

    public List<FindMsgBean.DataBean.QueryResultBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<FindMsgBean.DataBean.QueryResultBean> beanList) {
        this.beanList = beanList;
    }
}

package com.tortelix.soillalaemployer.jpush.message;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

import java.util.List;

/**
 * Reply of jxcMsg/queryMsgListByUserId: the user's push messages.
 */
public class PushMessageListBean extends BaseBean {
    private List<PushMessage> data;

    public List<PushMessage> getData() {
        return data;
    }
}

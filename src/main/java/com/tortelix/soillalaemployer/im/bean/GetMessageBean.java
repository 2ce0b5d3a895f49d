/*
 * Gson model whose data holds the unprocessed friend request count as a String, which callers must
 * parse themselves. It is null when the field is absent.
 */
package com.tortelix.soillalaemployer.im.bean;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

/**
 * 未处理的好友申请数：common/rongCloud/getMessageCountUnprocessed
 */
public class GetMessageBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}

/*
 * Holds one message category row: an int type, a title, a time string and a hasNewMsg flag, each
 * with a setter. It does not extend BaseBean, which sets it apart from the response types.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 消息首页的一类消息（本地模型）
 */
public class MsgTypeBean {

    private int type;
    private String title;
    private String time;
    private boolean hasNewMsg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }
}

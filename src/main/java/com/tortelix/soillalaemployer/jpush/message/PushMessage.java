package com.tortelix.soillalaemployer.jpush.message;

import java.io.Serializable;

/**
 * Body of a push message, as carried in the push extras (JSON).
 */
public class PushMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

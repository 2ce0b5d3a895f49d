/*
 * Stand-in for RongCloud IMKit's UIConversation (the IM kit's screens are not rebuilt): a row of
 * a conversation list as plain data.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {

    public enum UnreadRemindType {
        REMIND_ONLY
    }

    private final Conversation.ConversationType conversationType;
    private UnreadRemindType unreadType;

    public UIConversation(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }
}

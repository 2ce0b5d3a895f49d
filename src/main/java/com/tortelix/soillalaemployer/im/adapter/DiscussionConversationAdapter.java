/*
 * Conversation list adapter that changes only how discussion conversations are bound. Each
 * discussion entry is switched to the REMIND_ONLY unread type before the standard binding runs,
 * and every other conversation type passes through unchanged.
 */
package com.tortelix.soillalaemployer.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.SubConversationListAdapter;
import io.rong.imlib.model.Conversation;

/**
 * @ Description:讨论组列表适配器
 */
public class DiscussionConversationAdapter extends SubConversationListAdapter {

    public DiscussionConversationAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The unread type has to be set before super.bindView draws the row, or it would not
        // affect this bind.
        if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
        }
        super.bindView(v, position, data);
    }

}

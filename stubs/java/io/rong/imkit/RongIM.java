/*
 * Stand-in for RongCloud IMKit's RongIM (the IM service can't be had). Everything is kept in
 * memory: the connected user, user and group info, and the conversations with their unread
 * counts. Answers go to the callbacks on the main thread. connect answers with the user id the
 * token names: the text before the first '@', or the whole token when it has none; an empty name
 * means the token is incorrect. startPrivateChat/startConversation start the conversation as
 * the kit does, by an ACTION_VIEW Intent on a conversation URI
 * (rong://<package>/conversation/<type>?targetId=..&title=..); the kit's own chat screens are
 * not rebuilt. The stand-in receives no messages, so conversations only go away.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private Handler handler;
    private String connectedUserId;
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new HashMap<>();
    /**
     * Nothing in this stub adds to this map, so conversation lists come back empty and unread
     * counts stay zero.
     */
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Set<Conversation.ConversationType>> unreadObservers =
            new LinkedHashMap<>();

    private RongIM() {
    }

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIM connect(String token, final RongIMClient.ConnectCallbackEx callback) {
        int at = token == null ? -1 : token.indexOf('@');
        final String userId = token == null ? "" : (at >= 0 ? token.substring(0, at) : token).trim();
        synchronized (INSTANCE) {
            INSTANCE.connectedUserId = userId.isEmpty() ? null : userId;
        }
        // No connection is made, so onError is never called here, while the kit reports connection
        // failures through it.
        INSTANCE.post(() -> {
            if (callback == null) {
                return;
            }
            if (userId.isEmpty()) {
                callback.onTokenIncorrect();
                return;
            }
            callback.OnDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(userId);
        });
        return INSTANCE;
    }

    public synchronized void logout() {
        connectedUserId = null;
        currentUserInfo = null;
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            users.put(userInfo.getUserId(), userInfo);
        }
    }

    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    /**
     * The flag is stored but read nowhere, whereas the kit then attaches the sender's user info to
     * outgoing messages.
     */
    public synchronized void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public synchronized void refreshGroupInfoCache(Group group) {
        if (group != null && group.getId() != null) {
            groups.put(group.getId(), group);
        }
    }

    public synchronized void refreshGroupUserInfoCache(GroupUserInfo info) {
        if (info != null) {
            groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
        }
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type,
                                  String targetId, String title) {
        Uri.Builder uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list;
        synchronized (this) {
            list = new ArrayList<>(conversations.values());
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(list);
            }
        });
    }

    /**
     * Answers null when there is no such conversation.
     */
    public void getConversation(Conversation.ConversationType type, String targetId,
                                final RongIMClient.ResultCallback<Conversation> callback) {
        final Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(type, targetId));
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(conversation);
            }
        });
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              final RongIMClient.ResultCallback<Boolean> callback) {
        // Having no messages, this stub only zeroes the unread count, where the kit deletes the
        // conversation's stored messages.
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            if (conversation != null) {
                conversation.setUnreadMessageCount(0);
            }
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(true);
            }
            notifyUnreadObservers();
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   final RongIMClient.ResultCallback<Boolean> callback) {
        final boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(removed);
            }
            notifyUnreadObservers();
        });
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               final RongIMClient.ResultCallback<Integer> callback) {
        final int count;
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            count = conversation == null ? 0 : conversation.getUnreadMessageCount();
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(count);
            }
        });
    }

    /**
     * The observer is told the total unread count over the given types now, and again whenever
     * it changes.
     */
    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        if (observer == null) {
            return;
        }
        final Set<Conversation.ConversationType> watched = types == null || types.length == 0
                ? EnumSet.allOf(Conversation.ConversationType.class)
                : EnumSet.copyOf(Arrays.asList(types));
        final int count;
        synchronized (this) {
            unreadObservers.put(observer, watched);
            count = unreadCount(watched);
        }
        post(() -> observer.onCountChanged(count));
    }

    public synchronized void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    private void notifyUnreadObservers() {
        Map<IUnReadMessageObserver, Integer> counts = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<IUnReadMessageObserver, Set<Conversation.ConversationType>> entry
                    : unreadObservers.entrySet()) {
                counts.put(entry.getKey(), unreadCount(entry.getValue()));
            }
        }
        for (Map.Entry<IUnReadMessageObserver, Integer> entry : counts.entrySet()) {
            entry.getKey().onCountChanged(entry.getValue());
        }
    }

    private int unreadCount(Set<Conversation.ConversationType> types) {
        int count = 0;
        for (Conversation conversation : conversations.values()) {
            if (types.contains(conversation.getConversationType())) {
                count += conversation.getUnreadMessageCount();
            }
        }
        return count;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private synchronized void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }
}

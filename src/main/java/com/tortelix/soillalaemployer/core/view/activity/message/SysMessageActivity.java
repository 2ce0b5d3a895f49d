/*
 * Builds a three-tab message screen: a MsgTypeFragment for service notices, a RongIM conversation
 * list and a friend list, with a title-bar menu that opens friend, group and QR screens. On every
 * resume it fetches RongIM's local conversation list, records group and private target ids, and
 * requests friend info for system conversations, sending the user to login when no session value
 * is cached. ImViewModel observers refresh RongIM's user and group caches from server replies and
 * remove local conversations whose ids the server lists do not contain. That removal relies on the
 * id lists having been filled by the conversation pass first. EventBus messages can force a full
 * logout or refetch one friend.
 */
package com.tortelix.soillalaemployer.core.view.activity.message;

import android.arch.lifecycle.Observer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseViewPageActivity;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.view.fragment.message.MsgTypeFragment;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;
import com.tortelix.soillalaemployer.im.bean.FriendInfoBean;
import com.tortelix.soillalaemployer.im.bean.GroupBean;
import com.tortelix.soillalaemployer.im.bean.GroupListBean;
import com.tortelix.soillalaemployer.im.ui.AddFriendActivity;
import com.tortelix.soillalaemployer.im.ui.FriendListFragment;
import com.tortelix.soillalaemployer.im.ui.MyQRCodeActivity;
import com.tortelix.soillalaemployer.im.ui.ScanCodeActivity;
import com.tortelix.soillalaemployer.im.ui.SendGroupActivity;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.MsgAddPopu;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ActivityStack;
import com.lorvinix.util.ClickUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SysMessageActivity extends BaseViewPageActivity<ImViewModel> {

    /**
     * Kept so that a send result can reload the first tab.
     */
    private MsgTypeFragment msgTypeFragment;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Filled by handleConversations and then cut down by the friend-request observer to ids the
     * server did not return.
     */
    ArrayList<Integer> privateIds;
    ArrayList<Integer> groupIds;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * Turning this on lets handleEvent receive the logout and friend-refresh codes.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("消息");
        // Titles are added in the same order in which initFragments adds pages: notices,
        // conversations, contacts.
        tabTitles.add("服务通知");
        tabTitles.add("对话");
        tabTitles.add("通讯录");
        // Has to run after the titles are added, because it copies them into titleArray before the
        // pager is set up.
        initTabs();
        setRightIcon(R.mipmap.msg_add, v -> {
            if (ClickUtils.isFastClick()){
                return;
            }
            final MsgAddPopu msgAddPopu = new MsgAddPopu(this);
            // Places the popup near the right edge: for example, a 1080 screen width and a 300
            // popup width give 1080 - 300 - 43 = 737, shown 17 below the toolbar.
            int xOff=ScreenUtils.getScreenWidth(context)-msgAddPopu.getContentView().getMeasuredWidth()-43;
            msgAddPopu.showAsDropDown(toolbar, xOff, 17);
            msgAddPopu.setItemSelectListener(new MsgAddPopu.ItemSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    if (ClickUtils.isFastClick()) return;
                    // Indexes 0 to 3 open add friend, send group, scan code and my QR code; any
                    // other index does nothing.
                    switch (index) {
                        case 0:
                            openActivity(AddFriendActivity.class);
                            break;
                        case 1:
                            openActivity(SendGroupActivity.class);
                            break;
                        case 2:
                            openActivity(ScanCodeActivity.class);
                            break;
                        case 3:
                            openActivity(MyQRCodeActivity.class);
                            break;
                    }
                }

            });
        });
    }

    @Override
    protected String[] getTabTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    private void initTabs() {
        // Copies the titles into the array that getTabTitles returns.
        titleArray = new String[tabTitles.size()];
        for (int i = 0; i < titleArray.length; i++) {
            titleArray[i] = tabTitles.get(i);
        }
        initFragments();
        setupViewPager();
    }

    private void initFragments() {
        addMsgTypeFragment();
        addConversationFragment();
        addFriendListFragment();
    }

    private void addMsgTypeFragment() {
        msgTypeFragment = new MsgTypeFragment();
        fragments.add(msgTypeFragment);
    }

    private void addConversationFragment() {
        final ConversationListFragment fragment = new ConversationListFragment();
        // The query flags make private, group and both public service types list each conversation
        // separately, while system conversations are merged into one entry.
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//系统
                .build();
        fragment.setUri(uri);
        fragments.add(fragment);
    }

    private void addFriendListFragment() {
        fragments.add(FriendListFragment.newInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the id lists and the RongIM caches are rebuilt each time the
        // screen returns.
        loadConversations();
    }

    private void loadConversations() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                handleConversations(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            public void handleConversations(List<Conversation> conversations) {
                // An empty or null list returns before the id lists are replaced, so the previous
                // ids stay.
                if (conversations == null || conversations.size() == 0)
                    return;
                // Fresh lists each pass, so ids from an earlier resume do not pile up.
                groupIds = new ArrayList<>();
                privateIds = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                        // Target ids have to be decimal integers; a non-numeric id makes parseInt
                        // throw and ends the pass.
                        groupIds.add(Integer.parseInt(conversation.getTargetId()));
                        // With no cached session value, this sends the user to login and finishes
                        // the activity. The id is already recorded, and the remaining
                        // conversations are skipped.
                        if (TextUtils.isEmpty(AppSession.getCachedValue())) {
                            ToastUtils.showShortToast("请先登录");
                            CommonUtilsKt.jumpToLogin(activity);
                            activity.finish();
                            return;
                        }
                    } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        privateIds.add(Integer.parseInt(conversation.getTargetId()));
                        if (TextUtils.isEmpty(AppSession.getCachedValue())) {
                            ToastUtils.showShortToast("请先登录");
                            CommonUtilsKt.jumpToLogin(activity);
                            activity.finish();
                            return;
                        }
                    } else if (conversation.getConversationType() == Conversation.ConversationType.SYSTEM) {
                        // Unlike the group and private branches, this checks the session before
                        // doing anything, so no friend request goes out without a session value.
                        if (TextUtils.isEmpty(AppSession.getCachedValue())) {
                            ToastUtils.showShortToast("请先登录");
                            CommonUtilsKt.jumpToLogin(activity);
                            activity.finish();
                            return;
                        }
                        // The reply arrives through the getFriendInfo observer, which refreshes
                        // RongIM's user cache for that id.
                        requestFriendInfo(conversation.getTargetId());
                    }
                }
            }
        });

    }

    /**
     * The reply feeds handleAgreeList, which prunes private conversations.
     */
    private void requestMsgData() {
        viewModel.fetchFriendRequests(AppSession.getCachedValue(), new HashMap<String, Object>());
    }

    /**
     * The reply feeds handleGroupList, which prunes group conversations.
     */
    private void requestMsgCount() {
        viewModel.fetchGroupList(AppSession.getCachedValue());
    }

    private void requestFriendInfo(String targetId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("friendId", targetId);
        viewModel.fetchFriendInfo(AppSession.getCachedValue(), params);
    }

    /**
     * The reply feeds handleGroupInfo through the getGroupDetail observer.
     */
    private void requestGroupInfo(String groupId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        viewModel.fetchGroupDetail(AppSession.getCachedValue(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getFriendRequests().observe(this, new Observer<AgreeListBean>() {
            @Override
            public void onChanged(@Nullable AgreeListBean agreeListBean) {
                handleAgreeList(agreeListBean);
            }

            public void handleAgreeList(@Nullable AgreeListBean agreeListBean) {
                if (agreeListBean == null || agreeListBean.getData() == null)
                    return;
                ArrayList<Integer> summitIds = new ArrayList<>();
                for (AgreeListBean.DataBean dataBean : agreeListBean.getData()) {
                    summitIds.add(dataBean.getFriendId());
                    // The numeric friend id is turned into a string so that it matches the string
                    // target ids RongIM uses.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + dataBean.getFriendId(),
                            dataBean.getUserName(), Uri.parse(dataBean.getUserHeadImg())));
                }
                // What remains are local private ids the server did not return; for example, local
                // [5, 8, 9] and server [5, 9] leave [8], and that conversation is removed.
                privateIds.removeAll(summitIds);
                for (Integer removeId :
                        privateIds) {
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, removeId.toString(), null);
                }


            }
        });
        viewModel.getGroupList().observe(this, new Observer<GroupListBean>() {
            @Override
            public void onChanged(@Nullable GroupListBean groupListBean) {
                handleGroupList(groupListBean);
            }

            public void handleGroupList(@Nullable GroupListBean groupListBean) {
                if (groupListBean == null || groupListBean.getData() == null)
                    return;
                ArrayList<Integer> summitIds = new ArrayList<>();
                for (GroupListBean.DataBean dataBean : groupListBean.getData()) {
                    summitIds.add(dataBean.getId());
                    Group group = new Group("" + dataBean.getId(), dataBean.getGroupName(), Uri.parse(dataBean.getGroupImg()));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }
                // Same pruning for groups: local [3, 7] and server [3] remove group conversation
                // 7.
                groupIds.removeAll(summitIds);
                for (Integer removeId :
                        groupIds) {
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, removeId.toString(), null);
                }
            }
        });
        viewModel.getGroupDetail().observe(this, new Observer<GroupBean>() {
            @Override
            public void onChanged(@Nullable GroupBean groupBean) {
                handleGroupInfo(groupBean);
            }

            public void handleGroupInfo(@Nullable GroupBean groupBean) {
                if (groupBean == null)
                    return;
                // Refreshes only the id and name, with a null portrait, so the cached group gets
                // no image from this reply.
                Group group = new Group("" + groupBean.getData().getId(), groupBean.getData().getGroupName(), null);
                RongIM.getInstance().refreshGroupInfoCache(group);
            }
        });
        viewModel.getFriendInfo().observe(this, new Observer<FriendInfoBean>() {
            @Override
            public void onChanged(@Nullable FriendInfoBean friendInfoBean) {
                handleFriendInfo(friendInfoBean);
            }

            public void handleFriendInfo(@Nullable FriendInfoBean friendInfoBean) {
                // A reply with no data leaves RongIM's user cache unchanged.
                if (friendInfoBean.getData() == null)
                    return;
                FriendInfoBean.DataBean friendInfo = friendInfoBean.getData();
                RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + friendInfo.getUserId(), friendInfo.getUserName(),
                        Uri.parse(friendInfo.getUserHeadImg())));
            }
        });
        viewModel.getSendResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {
                handleRequestResult(requestResultBean);
            }

            public void handleRequestResult(@Nullable RequestResultBean requestResultBean) {
                // Any send result reloads the notices tab, whatever the result holds.
                msgTypeFragment.reload();
            }
        });
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (message == null) return;
        switch (message.getCode()) {
            // Code 114 logs out of RongIM and the local account, closes every activity on the
            // stack, then opens login.
            case 114:
                RongIM.getInstance().logout();
                AccountHelper.logout(context);
                ActivityStack.getInstance().finishAll();
                CommonUtilsKt.jumpToLogin(activity);
                break;
            case 14666:
                // Code 14666 expects a String under "id" in the params; any other type fails the
                // cast.
                requestFriendInfo((String) message.getParams().get("id"));
                break;
        }
    }

}

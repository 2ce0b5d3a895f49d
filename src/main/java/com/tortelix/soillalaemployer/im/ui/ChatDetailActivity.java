/*
 * Shows the details of one group chat: the group name, the user's display name in the group, a
 * grid of members, and a control for leaving the group. initView reads the group id and requests
 * the group detail. The group-detail observer stores the role, fills both name views and only then
 * requests the member list, whose observer appends members and puts the count in the title. The
 * leave request's result observer shows a toast, then looks up the RongIM group conversation,
 * clears its messages, removes it and closes the screen.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.im.adapter.GroupMemberAdapter;
import com.tortelix.soillalaemployer.im.bean.GroupBean;
import com.tortelix.soillalaemployer.im.bean.UserBean;
import com.tortelix.soillalaemployer.im.view.WrapHeightGridView;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.UserSessionManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Registered as the adapter's MemberActionListener, so the grid's add, remove and member taps
 * arrive in onAddMember, onRemoveMember and onMemberSelected.
 */
public class ChatDetailActivity extends AbsLifecycleActivity<ImViewModel> implements GroupMemberAdapter.MemberActionListener {
    @BindView(R.id.gv_group_member)
    WrapHeightGridView gvGroupMember;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    GroupMemberAdapter memberAdapter;
    /**
     * The same list object is handed to the adapter in initView and later changed in place,
     * followed by notifyDataSetChanged to redraw the grid.
     */
    List<UserBean.DataBean> members;
    /**
     * Taken from the "id" intent extra and used both as the groupId request parameter and as the
     * target id of the RongIM GROUP conversation.
     */
    String groupId;
    /**
     * Holds 0 until the group detail arrives; it is then passed to the adapter's setMode.
     */
    int groupRole;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("聊天详情");
        groupId = getIntent().getStringExtra("id");
        members = new ArrayList<>();
        memberAdapter = new GroupMemberAdapter(context, members);
        memberAdapter.setOnItemClickedListener(this);
        gvGroupMember.setAdapter(memberAdapter);
        // Starts the load chain; the member list is requested only from the group-detail observer,
        // not here.
        loadGroupInfo();
    }

    private void loadGroupMembers() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        viewModel.fetchUserDetail(AppSession.getCachedValue(), map);
    }

    private void loadGroupInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        viewModel.fetchGroupDetail(AppSession.getCachedValue(), map);
    }

    // Removes the current user from the group
    private void quitGroup() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        // userIds is a one-element list holding the current user's id, turned into a String by the
        // "" + concatenation.
        map.put("userIds", Arrays.asList("" + UserSessionManager.getInstance.getUserId(context)));
        viewModel.deleteFriend(AppSession.getCachedValue(), map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getUserInfo().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(@Nullable UserBean userBean) {
                onMembersLoaded(userBean);
            }

            public void onMembersLoaded(@Nullable UserBean userBean) {
                // Members are appended, not replaced, so anything that reloads must clear the list
                // first, as onActivityResult does.
                if (null != userBean && null != userBean.getData()) {
                    members.addAll(userBean.getData());
                    memberAdapter.notifyDataSetChanged();
                    // The count goes in parentheses after the title text; with 5 members loaded,
                    // the title ends in a parenthesised 5.
                    setTitleText("聊天详情（" + members.size() + "）");
                }
            }
        });
        viewModel.getGroupDetail().observe(this, new Observer<GroupBean>() {
            @Override
            public void onChanged(@Nullable GroupBean groupBean) {
                onGroupInfoLoaded(groupBean);
            }

            public void onGroupInfoLoaded(@Nullable GroupBean groupBean) {
                if (null != groupBean) {
                    GroupBean.DataBean dataBean = groupBean.getData();
                    // getData() is used without a null check, so this path needs the response to
                    // carry a data object.
                    groupRole = dataBean.getGroupRole();
                    // The role reaches the adapter before the member request is sent, so the grid
                    // already has its mode when members are added.
                    memberAdapter.setMode(groupRole);
                    tvGroupName.setText(dataBean.getGroupName());
                    tvName.setText(dataBean.getDisplayName());
                    // Chaining here means every group-detail load is followed by a fresh member
                    // load.
                    loadGroupMembers();
                }
            }
        });
        viewModel.getAddFriendResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {
                onRequestResult(requestResultBean);
            }

            public void onRequestResult(@Nullable RequestResultBean requestResultBean) {
                ToastUtils.showLongToast(requestResultBean.message);
                // The conversation must be found before its messages are cleared, and clearing
                // must succeed before it is removed; if either step reports an error, nothing
                // happens and the screen stays open.
                RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        onConversationLoaded(conversation);
                    }

                    public void onConversationLoaded(Conversation conversation) {
                        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                onMessagesCleared(aBoolean);
                            }

                            public void onMessagesCleared(Boolean aBoolean) {
                                // Removal is passed a null callback, so finish runs right away
                                // without waiting for its outcome.
                                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, null);
                                finish();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });
    }

    @Override
    public void onAddMember() {
        // type 0 opens GroupFriendActivity in add mode, with request code 0.
        startActivityForResult(new Intent(context, GroupFriendActivity.class).putExtra("id", groupId).putExtra("type", 0), 0);
    }

    @Override
    public void onRemoveMember() {
        // Same target screen as onAddMember, but with type 1 to choose the removal mode.
        startActivityForResult(new Intent(context, GroupFriendActivity.class).putExtra("id", groupId).putExtra("type", 1), 0);
    }

    @Override
    public void onMemberSelected(UserBean.DataBean dataBean) {

        // The tapped member's user id is passed as the "id" extra to the profile screen.
        startActivityForResult(new Intent(context, FriendInfoActivity.class).putExtra("id", dataBean.getUserId()), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child screen returning result code 10 triggers a full
        // reload of the group detail and then the members.
        if (resultCode == 10) {
            // Cleared before reloading because the member observer appends to this list.
            members.clear();
            loadGroupInfo();
        }
    }

    @OnClick({R.id.tv_group_name, R.id.tv_name, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_group_name:
                // type 0 with request code 1 edits the group name, and type 1 with request code 2
                // edits the display name; onActivityResult ignores these codes.
                startActivityForResult(new Intent(context, SetNameActivity.class).putExtra("id", groupId).putExtra("type", 0), 1);
                break;
            case R.id.tv_name:
                startActivityForResult(new Intent(context, SetNameActivity.class).putExtra("id", groupId).putExtra("type", 1), 2);
                break;
            case R.id.tv_delete:
                // Sends the leave request; clearing the conversation and closing the screen happen
                // in the result observer, not here.
                quitGroup();
                break;
        }
    }
}

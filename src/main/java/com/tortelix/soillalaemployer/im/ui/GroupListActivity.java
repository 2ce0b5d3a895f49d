/*
 * Shows the current user's groups in a vertical list and opens a group chat when one is tapped.
 * Every load trigger (onResume, loadData, onRefresh) goes through loadGroups, which asks the view
 * model to fetch the list with the cached session value. The result arrives later through the
 * observer set up in dataObserver, which appends the groups with addItems. A tap first caches the
 * group's id and name in the RongIM client, then starts the group conversation.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.im.adapter.GroupListHolder;
import com.tortelix.soillalaemployer.im.bean.GroupListBean;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

/**
 * @description 群列表
 */
public class GroupListActivity extends BaseListActivity<ImViewModel> {


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("选择一个群");
        setGapVisible(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the activity comes to the foreground, including right after
        // creation, so the list is fetched again after the user returns from a chat.
        loadGroups();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        GroupListHolder holder = new GroupListHolder(context);
        holder.setOnListener(item ->
                startGroupChat("" + item.getId(), item.getGroupName()));
        return AdapterFactory.getInstance().createGroupListAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * The userName parameter actually carries the group name. The Group is built with a null
     * portrait, and it is put into RongIM's group info cache before the conversation starts so the
     * chat screen can show that name.
     */
    private void startGroupChat(String groupId, String userName) {
        Group mGroup = new Group(groupId,
                userName, null);
        RongIM.getInstance().refreshGroupInfoCache(mGroup);
        RongIM.getInstance()
                .startConversation(this, Conversation.ConversationType.GROUP,
                        groupId, userName);

    }

    @Override
    protected void loadData() {
        loadGroups();
    }

    @Override
    public void onRefresh() {
        loadGroups();
    }

    private void loadGroups() {
        // The fetch is asynchronous, and nothing is returned here; the data reaches the screen
        // only through the getGroupList observer.
        viewModel.fetchGroupList(AppSession.getCachedValue());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The raw Observer gets an Object that is cast to GroupListBean. A null response, or one
        // with null data, is ignored, and the items already shown stay as they are.
        viewModel.getGroupList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleGroupList((GroupListBean) o);
            }

            public void handleGroupList(@Nullable GroupListBean data) {
                if (data != null && data.getData() != null) {
                    addItems(data.getData());

                }
            }
        });
    }
}

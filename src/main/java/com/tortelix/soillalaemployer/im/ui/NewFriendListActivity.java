/*
 * Lists incoming friend requests, lets the user accept one, and then opens a private chat with the
 * new friend. initView, loadData and onRefresh all reach the view model through
 * loadFriendRequests, and the getAgreeList observer appends the returned items. Accepting a
 * request stores the item in pendingFriend and sends the update request. The
 * getFriendOperationResult observer then shows the server message, caches the friend's user info
 * in RongIM, opens the chat and reloads the list. The title's right button opens
 * AddFriendActivity.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.im.adapter.NewFriendListHolder;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.event.UserSessionManager;
import com.trecyclerview.multitype.MultiTypeAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 新的朋友列表
 */
public class NewFriendListActivity extends BaseListActivity<ImViewModel> {

    /**
     * This field links an accept click to its asynchronous result. acceptFriend sets it, and the
     * result observer reads it, so it holds the most recently accepted request.
     */
    AgreeListBean.DataBean pendingFriend;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("新的好友");
        setTitleRightText("添加好友");
        setTitleRightListener(v -> openActivity(AddFriendActivity.class));
        // The first fetch is started here, during view setup.
        loadFriendRequests();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        NewFriendListHolder holder = new NewFriendListHolder(context);
        holder.setOnTvListener(new NewFriendListHolder.OnFriendActionListener() {
            @Override
            public void onAgreeClick(AgreeListBean.DataBean bean) {
                acceptFriend(bean);
            }

            @Override
            public void onItemClick(AgreeListBean.DataBean data) {
                // The friend id is passed as the string extra "id", so 17 becomes "17", with
                // request code 0.
                startActivityForResult(new Intent(context, FriendInfoActivity.class)
                        .putExtra("id",""+data.getFriendId()),0);
            }
        });
        return AdapterFactory.getInstance().createNewFriendListAdapter(context, holder);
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

    @Override
    protected void loadData() {
        loadFriendRequests();
    }

    @Override
    public void onRefresh() {
        loadFriendRequests();
    }

    private void loadFriendRequests() {
        viewModel.fetchAgreeList(AppSession.getCachedValue());
    }

    private void acceptFriend(AgreeListBean.DataBean data) {

        // The item is stored before the request is sent, so the result handler knows whose chat to
        // open.
        pendingFriend = data;
        HashMap<String, Object> params = new HashMap<>();
        // The request sends the item's userId as friendId and the logged-in user's id as userId.
        params.put("friendId", data.getUserId());
        params.put("userId", UserSessionManager.getInstance.getUserId(context));
        // The outcome is delivered through getFriendOperationResult, not returned here.
        viewModel.updateFriendRequest(AppSession.getCachedValue(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A null response, or one with null data, is ignored and the current items stay.
        viewModel.getAgreeList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleAgreeList((AgreeListBean) o);
            }

            public void handleAgreeList(@Nullable AgreeListBean data) {
                if (data != null && data.getData() != null) {
                    addItems(data.getData());
                }
            }
        });
        viewModel.getFriendOperationResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleRequestResult((RequestResultBean) o);
            }

            public void handleRequestResult(@Nullable RequestResultBean result) {
                // The server's message is shown before any chat step.
                ToastUtils.showLongToast(result.message);
                // The RongIM calls run only when an instance exists. The cached UserInfo holds the
                // friend's id, name and avatar URI, so the private chat can show them.
                if (RongIM.getInstance()!=null){
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(""+pendingFriend.getFriendId(),pendingFriend.getUserName(),Uri.parse(pendingFriend.getUserHeadImg())));
                    RongIM.getInstance().startPrivateChat(context,""+pendingFriend.getFriendId(),pendingFriend.getUserName());
                }
                // Reloading through onRefresh fetches the request list again after every operation
                // result.
                NewFriendListActivity.this.onRefresh();
            }
        });
    }


}

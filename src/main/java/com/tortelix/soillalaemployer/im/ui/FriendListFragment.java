/*
 * Shows the contact list in an indexable layout, together with a badge counting new friend
 * requests. Every onResume reloads both through ImViewModel when a session token is cached.
 * Without a token it asks the user to log in and closes the host activity. The list instance
 * handed to the adapter in initView is the one the observer refills, so only notifyDataSetChanged
 * is needed. Each loaded friend is also written into RongIM's user cache so its conversations show
 * a name and avatar. Clicks on the new-friend and group rows are throttled and open their screens.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.im.adapter.IndexFriendAdapter;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;
import com.tortelix.soillalaemployer.im.bean.GetMessageBean;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 描述：好友列表
 */
public class FriendListFragment extends AbsLifecycleFragment<ImViewModel> {
    @BindView(R.id.lay_contact)
    IndexableLayout layContact;
    @BindView(R.id.lay_new_friend)
    LinearLayout layNewFriend;
    @BindView(R.id.lay_group)
    LinearLayout layGroup;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    IndexFriendAdapter adapter;
    /**
     * Shared with the adapter; it is cleared and refilled in place and never replaced, so the
     * adapter's reference stays valid.
     */
    List<AgreeListBean.DataBean> friendList;

    public static FriendListFragment newInstance() {
        return new FriendListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        layContact.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new IndexFriendAdapter(activity);
        friendList=new ArrayList<>();
        adapter.setDatas(friendList);
        layContact.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the new-friend screen refreshes both the
        // list and the badge.
        if (!TextUtils.isEmpty(AppSession.getCachedValue())) {
            loadFriends();
            loadNewFriendCount();

        }else{
            ToastUtils.showShortToast("请先登录");
            // The host activity is finished after jumping to login, so the user cannot come back
            // to this screen without a session.
            CommonUtilsKt.jumpToLogin(activity);
            activity.finish();
        }

    }

    @OnClick({R.id.lay_new_friend, R.id.lay_group})
    public void onViewClicked(View view) {
        // Fast repeated taps return early here, so only one screen opens.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.lay_new_friend:
                openActivity(NewFriendListActivity.class);
                break;
            case R.id.lay_group:
                openActivity(SendGroupActivity.class);
                break;
        }
    }


    private void loadFriends() {
        // An empty parameter map asks for the list with no filter fields, unlike
        // GroupFriendActivity, which adds groupId and friendType.
        viewModel.fetchFriendRequests(AppSession.getCachedValue(), new HashMap<>());
    }

    private void loadNewFriendCount() {
        viewModel.fetchMessages(AppSession.getCachedValue());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getFriendRequests().observe(this, data -> {
            if (data != null && data.getData() != null) {
                // The list is replaced rather than appended to, so repeated resumes do not
                // duplicate entries.
                friendList.clear();
                friendList.addAll(data.getData());
                adapter.notifyDataSetChanged();
                for (AgreeListBean.DataBean item : data.getData()) {
                    // The numeric friend id is converted to a string because RongIM keys users by
                    // string id.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(item.getFriendId() + "", item.getUserName(), Uri.parse(item.getUserHeadImg())));
                }
            }
        });

        viewModel.getMessages().observe(this, data -> {
            if (data.getData() != null && !TextUtils.isEmpty(data.getData())) {
                // The count arrives as a string; "0" hides the badge, and any other non-empty
                // value such as "3" is shown as-is. A null or empty value leaves the badge
                // unchanged.
                if (data.getData().equals("0")) {
                    tvNumber.setVisibility(View.GONE);
                } else {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(data.getData());
                }
            }
        });
    }
}

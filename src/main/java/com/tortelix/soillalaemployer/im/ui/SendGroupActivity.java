/*
 * Provides a friend picker for starting chats. On every resume the friend list is loaded through
 * fetchFriendRequests, and its observer replaces contacts and reapplies the current search text.
 * Search results go to the adapter as a separate list of the same bean objects, while contacts
 * stays the master list whose isCheck flags createGroupOrChat reads. One checked friend opens a
 * RongIM private chat. Two or more are sent to fetchGroupInfo, and the group returned to the
 * getGroupInfo observer is opened as a group conversation.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.arch.lifecycle.Observer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.im.adapter.IndexFriendAdapter;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;
import com.tortelix.soillalaemployer.im.bean.GroupBean;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.widget.filter.BusinessTextFilter;
import com.lorvinix.base.AbsLifecycleActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 构建群聊
 */

public class SendGroupActivity extends AbsLifecycleActivity<ImViewModel> implements TextWatcher {

    @BindView(R.id.lay_group)
    RelativeLayout layGroup;
    @BindView(R.id.lay_contact)
    IndexableLayout layContact;
    @BindView(R.id.earch_detele_iv)
    ImageView earchDeteleIv;
    @BindView(R.id.search_et)
    EditText searchEt;
    IndexFriendAdapter adapter;
    /**
     * Master list of all friends; searching never removes entries from it, it only changes what
     * the adapter shows.
     */
    List<AgreeListBean.DataBean> contacts;
    /**
     * After createGroupOrChat loops, this holds the last checked bean in list order; with exactly
     * one checked friend, it is that friend.
     */
    AgreeListBean.DataBean lastChecked;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("");
        layContact.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new IndexFriendAdapter(activity);
        adapter.setCheckable(true);
        contacts = new ArrayList<>();
        // The adapter starts on the same list instance; afterTextChanged later swaps in a new
        // filtered list.
        adapter.setDatas(contacts);
        layContact.setAdapter(adapter);
        searchEt.addTextChangedListener(this);
        setTitleRightText("");
        setTitleRightTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
        // 确定按钮
        setTitleRightListener(view -> {
            // 创建群组或者发起单聊
            createGroupOrChat();
        });
        // Search input passes BusinessTextFilter and is capped at 20 characters.
        InputFilter[] filters = {new BusinessTextFilter(), new InputFilter.LengthFilter(20)};
        searchEt.setFilters(filters);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume; the observer replaces contacts each time.
        loadContacts();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // 监听EditText的输入然后根据输入信息筛选出相应的信息
    @Override
    public void afterTextChanged(Editable s) {
        List<AgreeListBean.DataBean> list = new ArrayList<>();
        for (AgreeListBean.DataBean f : contacts) {
            // Keeps a friend when the pinyin starts with the text or the name contains it. Typing
            // "zh" keeps pinyin "zhangsan", and empty text matches everyone because startsWith("")
            // is true.
            if (f.getPinyin().startsWith(s.toString()) || f.getUserName().contains(s.toString())) {
                list.add(f);
            }
        }
        // A new list each time, so contacts and its beans are left as they were.
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.earch_detele_iv, R.id.lay_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.earch_detele_iv:
                // 清空搜索框内容
                searchEt.setText("");
                searchEt.requestFocus();
                break;
            case R.id.lay_group:
                // 跳转到群聊列表页面
                openActivity(GroupListActivity.class);
                break;
            default:
                break;
        }
    }

    // 得到好友名单
    private void loadContacts() {
        // Sends an empty parameter map; the result arrives at the getFriendRequests observer.
        viewModel.fetchFriendRequests(AppSession.getCachedValue(), new HashMap<>());
    }

    /**
     * 创建群组或发起单聊
     */
    private void createGroupOrChat() {
        String groupName = "";
        List<String> userIds = new ArrayList<>();
        // Counts only the names added to groupName, so it stops at 3 while userIds keeps growing.
        int index = 0;
        // 遍历好友列表，被选中的对象放入userIds
        for (AgreeListBean.DataBean bean : contacts) {
            if (bean.isCheck()) {
                userIds.add(bean.getFriendId() + "");
                // 前三个选中对象名连接起来后会自动赋值给groupName
                if (index < 3) {
                    if (index == 0) {
                        groupName = bean.getUserName();
                    } else {
                        groupName += "" + bean.getUserName();
                    }
                    index++;
                }
                lastChecked = bean;
            }
        }
        if (userIds.size() == 0) {
            ToastUtils.showLongToast("请选择群成员");
            return;
        }
        // 只选中一人时发起单聊
        if (userIds.size() == 1) {
            // The user info is cached first so RongIM has this friend's name and head image when
            // the private chat opens.
            if (RongIM.getInstance() != null) {
                // 刷新用户信息缓存
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(lastChecked.getFriendId() + "", lastChecked.getUserName(), Uri.parse(lastChecked.getUserHeadImg())));
                // 开启单聊
                RongIM.getInstance().startPrivateChat(context, lastChecked.getFriendId() + "", lastChecked.getUserName());
            }
            return;
        }
        // 创建群聊
        HashMap<String, Object> hm = new HashMap<>();
        // userIds is a List of String ids; the created group arrives at the getGroupInfo observer.
        hm.put("groupName", groupName);
        hm.put("userIds", userIds);
        viewModel.fetchGroupInfo(AppSession.getCachedValue(), hm);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // 好友列表监听
        viewModel.getFriendRequests().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleContacts((AgreeListBean) o);
            }

            public void handleContacts(@Nullable AgreeListBean object) {
                // A null payload or null data is ignored, leaving the current contacts in place.
                if (object != null && object.getData() != null) {
                    contacts.clear();
                    contacts.addAll(object.getData());
                    // Reapplies the current search text so the fresh list still honours the
                    // filter.
                    afterTextChanged(searchEt.getText());
                }
            }
        });
        // 创建群聊后跳转群聊界面
        viewModel.getGroupInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleGroupCreated((GroupBean) o);
            }

            public void handleGroupCreated(@Nullable GroupBean object) {
                // Only a non-null response opens the conversation; its data is read without a null
                // check.
                if (object != null) {
                    // 开始群聊
                    startGroupConversation(object.getData().getId() + "", object.getData().getGroupName());
                }
            }
        });
    }

    // 刷新群组信息缓存后开启群聊
    private void startGroupConversation(String groupId, String groupName) {
        // The group is created with a null portrait and cached before the conversation starts, so
        // RongIM can show its name.
        Group groupInfo = new Group(groupId, groupName, null);
        RongIM.getInstance().refreshGroupInfoCache(groupInfo);
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.GROUP, groupId, groupName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_group;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}

/*
 * Lets the user pick friends from a checkable list and either add them to a group or remove them
 * from it. The mode is chosen by the "type" extra: 0 means add and 1 means remove. The same value
 * sets the title, the friendType filter used to load candidates, and which request the title
 * action sends. Checked ids are read from the list shared with CheckableFriendAdapter. Both the
 * add result and the delete result finish the screen with result code 10.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.im.adapter.CheckableFriendAdapter;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：群成员管理
 */
public class GroupFriendActivity extends AbsLifecycleActivity<ImViewModel> {
    @BindView(R.id.lv)
    ListView lv;
    CheckableFriendAdapter adapter;
    List<AgreeListBean.DataBean> friendList;
    String groupId;
    /**
     * Only 0 and 1 are handled; any other value leaves the title unset, omits friendType, and
     * makes the title action do nothing after the selection check.
     */
    int type;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_friend;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        groupId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                setTitleText("添加群成员");
                setTitleRightText("添加");
                break;
            case 1:
                setTitleText("删除群成员");
                setTitleRightText("删除");
                break;
        }
        setTitleRightListener(v -> {
            // At least one friend must be checked; otherwise a toast is shown and no request is
            // sent.
            if (getCheckedIds().size() == 0) {
                ToastUtils.showLongToast("请选择好友");
                return;
            }
            switch (type) {
                case 0:
                    addMembers();
                    break;
                case 1:
                    removeMembers();
                    break;
            }
        });
        friendList = new ArrayList<>();
        adapter = new CheckableFriendAdapter(context, friendList);
        lv.setAdapter(adapter);
        // Members are loaded once here, after the adapter is attached to the list it will display.
        loadMembers();
    }

    private void loadMembers() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("groupId", groupId);
        switch (type) {
            case 0:
                // Mode 0 asks for candidates with friendType 1 and mode 1 with friendType 2,
                // always scoped to this groupId.
                data.put("friendType", 1);
                break;
            case 1:
                data.put("friendType", 2);
                break;
        }
        viewModel.fetchFriendRequests(AppSession.getCachedValue(), data);
    }

    /**
     * The list is rebuilt on each call from the adapter's check flags, e.g. friends 5 and 9
     * checked gives ["5", "9"].
     */
    private ArrayList<String> getCheckedIds() {
        ArrayList<String> checkedIds = new ArrayList<>();
        for (AgreeListBean.DataBean item : friendList) {
            if (item.isCheck()) {
                checkedIds.add(item.getFriendId() + "");
            }
        }
        return checkedIds;
    }

    private void addMembers() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("groupId", groupId);
        data.put("userIds", getCheckedIds());
        // Add mode sends the group id and the checked ids through transferGroupOwner.
        viewModel.transferGroupOwner(AppSession.getCachedValue(), data);
    }

    private void removeMembers() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("groupId", groupId);
        data.put("userIds", getCheckedIds());
        // Remove mode sends the same two fields through deleteFriend.
        viewModel.deleteFriend(AppSession.getCachedValue(), data);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getFriendRequests().observe(this, data -> {
            if (data != null && data.getData() != null) {
                // New results are appended to the shared list without clearing it first, and the
                // adapter is then told to redraw.
                friendList.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.getDeleteFriendResult().observe(this, data -> {
            // Result code 10 tells the caller that the group's members changed.
            setResult(10);
            finish();
        });

        viewModel.getAddFriendResult().observe(this, data -> {
            setResult(10);
            finish();
        });
    }
}

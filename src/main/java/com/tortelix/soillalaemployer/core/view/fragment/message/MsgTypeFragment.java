package com.tortelix.soillalaemployer.core.view.fragment.message;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.AllMsgInfor;
import com.tortelix.soillalaemployer.core.data.bean.MsgTypeBean;
import com.tortelix.soillalaemployer.core.view.activity.message.OrderMessageListActivity;
import com.tortelix.soillalaemployer.core.view.fragment.message.holder.MsgTypeHolder;
import com.tortelix.soillalaemployer.core.vm.MessageViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息列表主页
 */
public class MsgTypeFragment extends BaseListFragment<MessageViewModel> {

    /**
     * 后台返回所有消息信息
     */
    private List<AllMsgInfor.MsgPullResultListBean> msgPullResults = new ArrayList<>();

    /**
     * 构建的消息分类列表
     */
    private ArrayList<MsgTypeBean> menuItems;

    private long lastRefreshTime;

    @Override
    protected MultiTypeAdapter createAdapter() {
        MsgTypeHolder msgTypeHolder = new MsgTypeHolder(activity);
        msgTypeHolder.setMenuClickListener(new MsgTypeHolder.MenuClickListener() {
            @Override
            public void onMenuItemClick(int msgType) {
                Intent intent = new Intent(activity, OrderMessageListActivity.class);
                // Only types 1, 4 and 5 add a "msgType" extra. Any other value starts the activity
                // without one.
                if (msgType == 1) {
                    intent.putExtra("msgType", 1);
                } else if (msgType == 4) { //订单消息
                    intent.putExtra("msgType", 4);
                } else if (msgType == 5) { //账户消息
                    intent.putExtra("msgType", 5);
                }
                startActivity(intent);
            }
        });
        return AdapterFactory.getInstance().createMsgTypeAdapter(getActivity(), msgTypeHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        // This must exist before the first buildMenu call, which clears and refills it.
        menuItems = new ArrayList<MsgTypeBean>();
        // The menu has a fixed set of entries, so paging is off.
        recyclerView.setLoadingMoreEnabled(false);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String token = AppSession.getCachedValue();
        // With no cached token the screen sends the user to login and finishes the host activity
        // instead of loading.
        if (!TextUtils.isEmpty(token)) {
            loadMessages(true);
        } else {
            ToastUtils.showShortToast("请先登录");
            CommonUtilsKt.jumpToLogin(activity);
            activity.finish();
        }
    }

    /**
     * 重新加载界面数据
     */
    public void reload() {
        // Passes false for the page flag, where initData and onRefresh pass true.
        loadMessages(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadMessages(true);
        // The refresh indicator is hidden as soon as the request is issued, not when the response
        // arrives.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 构建整个列表类型
     */
    private void buildMenu() {
        // The menu is rebuilt from scratch each time, so clearing first keeps entries from piling
        // up.
        if (menuItems.size() > 0) {
            menuItems.clear();
        }
        MsgTypeBean sysMsg = new MsgTypeBean();
        sysMsg.setType(1);
        markTypeStatus(msgPullResults, sysMsg, 1);
        sysMsg.setTitle("系统消息");
        menuItems.add(sysMsg);
        MsgTypeBean orderMsg = new MsgTypeBean();
        orderMsg.setType(4);
        markTypeStatus(msgPullResults, orderMsg, 4);
        orderMsg.setTitle("订单消息");
        menuItems.add(orderMsg);
        // The account entry (type 5) appears only for roles other than employer.
        if (AppSession.sessionState != AppSession.roleEmployer) {
            MsgTypeBean accountMsg = new MsgTypeBean();
            accountMsg.setType(5);
            markTypeStatus(msgPullResults, accountMsg, 5);
            accountMsg.setTitle("账户消息");
            menuItems.add(accountMsg);
        }
        updateList(menuItems);
    }

    /**
     * 判断每种类型消息是否是已读
     */
    private void markTypeStatus(List<AllMsgInfor.MsgPullResultListBean> list, MsgTypeBean menuItem, int msgType) {
        // When no entry matches a type, its menu item keeps its default unread flag and time.
        if (list.isEmpty()) return;
        // Every matching entry overwrites the previous one, so the last match in the list sets
        // hasNewMsg (true when isRead is 0) and the time.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTypeId() == msgType) {
                menuItem.setHasNewMsg(list.get(i).getIsRead() == 0 ? true : false);
                menuItem.setTime(list.get(i).getCreateTime());
            } else if (list.get(i).getTypeId() == msgType) {
                menuItem.setHasNewMsg(list.get(i).getIsRead() == 0 ? true : false);
                menuItem.setTime(list.get(i).getCreateTime());
            } else if (list.get(i).getTypeId() == msgType) {
                menuItem.setHasNewMsg(list.get(i).getIsRead() == 0 ? true : false);
                menuItem.setTime(list.get(i).getCreateTime());
            }
        }
    }

    /**
     * 加载所有消息
     */
    private void loadMessages(boolean page) {
        if (msgPullResults.size() > 0) {
            msgPullResults.clear();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserSessionManager.getInstance.getUserId(activity));
        viewModel.loadAllMessages(AppSession.getCachedValue(), params, page);
        // buildMenu runs right after the request is issued. handleAllMessages rebuilds the menu
        // again whenever a response is delivered.
        buildMenu();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getAllMessages().observe(this, new Observer<AllMsgInfor>() {
            @Override
            public void onChanged(@Nullable AllMsgInfor allMsgInfor) {
                handleAllMessages(allMsgInfor);
            }

            public void handleAllMessages(@Nullable AllMsgInfor allMsgInfor) {
                if (msgPullResults.size() > 0) {
                    msgPullResults.clear();
                }
                // A null response or null data leaves msgPullResults empty and returns without
                // rebuilding, so the menu keeps what it last showed.
                if (allMsgInfor == null || allMsgInfor.getData() == null) {
                    return;
                }
                // The field is replaced with the response's own list rather than filled.
                msgPullResults = allMsgInfor.getData();
                buildMenu();
            }
        });
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        event.getCode();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

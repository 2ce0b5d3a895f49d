/*
 * Hosts RongIM's SubConversationListFragment, with a DiscussionConversationAdapter, in the
 * R.id.content container. The screen title then comes from the "type" query parameter of the
 * launch URI. A launch without a URI, or without that parameter, keeps the default title set
 * first.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.im.adapter.DiscussionConversationAdapter;
import com.lorvinix.base.AbsLifecycleActivity;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.SubConversationListFragment;

public class SubConversationListActivity extends AbsLifecycleActivity{

    @Override
    public int getLayoutId() {
        return R.layout.activity_subconversation_list;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText("系统消息");
        SubConversationListFragment fragment = new SubConversationListFragment();
        // The adapter is set before the fragment is added, so the list uses it from its first
        // display.
        DiscussionConversationAdapter adapter = new DiscussionConversationAdapter(RongContext.getInstance());
        SubConversationListFragment listFragment = fragment;
        listFragment.setAdapter(adapter);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content, fragment);
        transaction.commit();
        Intent intent = getIntent();

        // Launches with no data URI stop here and keep the default title.
        if (intent.getData() == null)
            return;

        intent.getData();
        String type = intent.getData().getQueryParameter("type");
        if (type == null)
            return;

        // Each known type gets its own title. Any other non-null value, such as "customer", falls
        // through to the generic chat title.
        if (type.equals("group")) {
            setTitleText("群组");
        } else if (type.equals("private")) {
            setTitleText("我的私人会话");
        } else if (type.equals("discussion")) {
            setTitleText("讨论组");
        } else if (type.equals("system")) {
            setTitleText("请求列表");
        } else {
            setTitleText("聊天");
        }
    }
}

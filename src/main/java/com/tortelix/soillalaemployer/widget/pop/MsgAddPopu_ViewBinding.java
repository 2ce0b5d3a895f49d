/*
 * Links the four menu rows in MsgAddPopu's inflated layout to its onViewClicked(View), keeping
 * each row so that unbind can detach its listener later. Only a constructor taking an explicit
 * root exists, which matches ButterKnife.bind(this, contentView) in MsgAddPopu, because a
 * PopupWindow has no getWindow() to search. unbind may run once, and MsgAddPopu guards this by
 * nulling its Unbinder.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class MsgAddPopu_ViewBinding implements Unbinder {
    private MsgAddPopu target;

    private View viewAddFriend;
    private View viewGroupChat;
    private View viewMsgScan;
    private View viewMsgCode;

    @UiThread
    public MsgAddPopu_ViewBinding(final MsgAddPopu target, View source) {
        this.target = target;

        View view;
        // The rows have no @BindView fields, only a click method, so each view is stored only for
        // unbind.
        view = Utils.findRequiredView(source, R.id.add_friend_ll, "method 'onViewClicked'");
        viewAddFriend = view;
        // A debounced listener forwards the tapped row so that onViewClicked can map its id to a
        // position.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_chat_ll, "method 'onViewClicked'");
        viewGroupChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_scan_ll, "method 'onViewClicked'");
        viewMsgScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_code_ll, "method 'onViewClicked'");
        viewMsgCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A repeated unbind throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener drops the anonymous classes that hold the popup.
        viewAddFriend.setOnClickListener(null);
        viewAddFriend = null;
        viewGroupChat.setOnClickListener(null);
        viewGroupChat = null;
        viewMsgScan.setOnClickListener(null);
        viewMsgScan = null;
        viewMsgCode.setOnClickListener(null);
        viewMsgCode = null;
    }
}

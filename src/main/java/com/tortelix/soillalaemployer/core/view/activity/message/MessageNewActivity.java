/*
 * Opens the message screen: initView sets a fixed title and adds a MsgTypeFragment to the
 * container with id fl. The base activity is parameterised with ImViewModel.
 */
package com.tortelix.soillalaemployer.core.view.activity.message;

import android.os.Bundle;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.message.MsgTypeFragment;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.lorvinix.base.AbsLifecycleActivity;

public class MessageNewActivity extends AbsLifecycleActivity<ImViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The base initView runs first, so its setup is done before the title and fragment are
        // added.
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("消息");
        MsgTypeFragment msgTypeFragment = new MsgTypeFragment();
        addFragment(msgTypeFragment,R.id.fl);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}

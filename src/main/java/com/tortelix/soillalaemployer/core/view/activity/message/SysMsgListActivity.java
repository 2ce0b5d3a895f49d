/*
 * Shows SysMessageFragment inside the fragment_content container of activity_message under a title
 * bar titled "消息".
 */
package com.tortelix.soillalaemployer.core.view.activity.message;

import android.os.Bundle;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.message.SysMessageFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;

public class SysMsgListActivity extends AbsLifecycleActivity<CommonModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title bar is created first, because setupToolbar configures the toolbar field.
        initTitleBar();
        ViewUtils3.setupToolbar(this, toolbar, "消息", false);
        addFragment(new SysMessageFragment(), R.id.fragment_content);
    }
}

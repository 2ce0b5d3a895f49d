/*
 * Hosts ApplicationRecordListFragment for one order: initView reads orderId from the intent,
 * passes it to the fragment as an argument under the same key, and adds the fragment to the
 * fragment_content container.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.os.Bundle;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.order.ApplicationRecordListFragment;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * @Description 退场申请记录
 */
public class ApplicationRecordActivity extends AbsLifecycleActivity {

    /**
     * Defaults to 0 when the intent has no orderId extra, and that 0 is passed on to the fragment.
     */
    private long orderId = 0;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_record;
    }

    @Override
    public void initView(Bundle bundle) {
        orderId = getIntent().getLongExtra("orderId", 0);
        // Content is shown at once, since this activity issues no request of its own.
        loadManager.showContent();
        setTitleText("\u9000\u573a\u7533\u8bf7\u8bb0\u5f55");
        ApplicationRecordListFragment applicationRecordListFragment = new ApplicationRecordListFragment();

        Bundle bun = new Bundle();
        // The key must match the one the fragment reads its arguments with.
        bun.putLong("orderId", orderId);
        applicationRecordListFragment.setArguments(bun);

        addFragment(applicationRecordListFragment, R.id.fragment_content);
    }
}

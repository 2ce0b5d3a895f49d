/*
 * Shows a titled placeholder page for a paid trip's details. It reuses the shared plain-page
 * layout, sets the title and fills the hint view with a fixed empty-content message.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 已付款趟次的详情页，目前只有标题和空白提示。
 */
public class PayRouteDetailActivity extends AbsLifecycleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("已付趟次详情");
        ((TextView) findViewById(R.id.tv_plain_hint)).setText("暂无内容");
    }

    /**
     * Returning true makes the base activity include its title bar on this page.
     */
    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}

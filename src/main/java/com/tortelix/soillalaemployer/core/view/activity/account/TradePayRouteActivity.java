/*
 * Shows a fixed placeholder screen on the shared plain layout, with a title bar, a fixed title and
 * a fixed hint. It loads no data.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 交易明细中运输费支付（tradeType 1）的详情页，目前只有标题和空白提示。
 */
public class TradePayRouteActivity extends AbsLifecycleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The base setup runs before the title and hint text are set.
        super.initView(savedInstanceState);
        setTitleText("运输费支付详情");
        ((TextView) findViewById(R.id.tv_plain_hint)).setText("暂无内容");
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}

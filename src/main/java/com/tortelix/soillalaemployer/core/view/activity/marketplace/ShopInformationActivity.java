/*
 * A placeholder shop information page. It uses the plain-page layout with a title and fills the
 * hint view with a no-content message, and it loads no shop data.
 */
package com.tortelix.soillalaemployer.core.view.activity.marketplace;

import android.os.Bundle;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 店铺信息页，目前只有标题和空白提示。
 */
public class ShopInformationActivity extends AbsLifecycleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("店铺信息");
        ((TextView) findViewById(R.id.tv_plain_hint)).setText("暂无内容");
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}

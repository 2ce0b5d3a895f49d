/*
 * Shows a dialog-style screen with no title bar, whose message comes from the intent's "data"
 * extra; the bottom button opens OrderActivity and closes this screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.util.ClickUtils;

/**
 * 取消预约弹窗
 */
public class ConfirmPreOrderActivity extends BaseActivity {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.bottom_center)
    TextView bottomCenter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cancel_pre_order_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitleBar();
        String str = getIntent().getStringExtra("data");
        content.setText(str);
    }

    @OnClick(R.id.bottom_center)
    public void onViewClicked() {
        // Taps that ClickUtils reports as too quick are ignored, so a double tap does not open two
        // order screens.
        if (ClickUtils.isFastClick()) {
            return;
        }
        openActivity(OrderActivity.class);
        finish();
    }
}

/*
 * Shows the certification-submitted screen with the shared header style, and closes it when the
 * back text is tapped.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.home.HeaderStyler;
import com.lorvinix.base.AbsLifecycleActivity;

public class SuccessfulCertifiSubActivity extends AbsLifecycleActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;
    @BindView(R.id.content)
    TextView content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_successful_certifi_sub;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar();
        HeaderStyler.applyHeaderStyle(homeTitleLl,true);
        setTitleText("提交认证");
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        // Only closes this screen; nothing else is launched.
        finish();
    }

}

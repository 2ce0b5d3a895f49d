package com.tortelix.soillalaemployer.core.view.fragment.project;

import android.os.Bundle;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.BaseFragment;

/**
 * 项目进度页（ProjectDebriefingActivity 承载），目前只有标题和空白提示。
 */
public class ProjectDebriefingFragment extends BaseFragment {

    public static ProjectDebriefingFragment newInstance() {
        return new ProjectDebriefingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findView(R.id.tv_plain_title)).setText("项目进度");
        ((TextView) findView(R.id.tv_plain_hint)).setText("暂无内容");
    }
}

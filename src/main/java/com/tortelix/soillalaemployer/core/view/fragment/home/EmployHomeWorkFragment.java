package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.BaseFragment;

/**
 * 雇主首页的第一个标签页（HomePageActivity 以标签 "CarFragment" 加入），目前只有标题和空白提示。
 */
public class EmployHomeWorkFragment extends BaseFragment {

    public static EmployHomeWorkFragment newInstance() {
        return new EmployHomeWorkFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findView(R.id.tv_plain_title)).setText("首页");
        ((TextView) findView(R.id.tv_plain_hint)).setText("暂无内容");
    }
}

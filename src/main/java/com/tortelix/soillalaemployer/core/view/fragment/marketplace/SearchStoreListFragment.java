package com.tortelix.soillalaemployer.core.view.fragment.marketplace;

import android.os.Bundle;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.BaseFragment;

/**
 * 我的收藏中的店铺列表页，目前只有标题和空白提示。
 */
public class SearchStoreListFragment extends BaseFragment {

    public static SearchStoreListFragment newInstance() {
        return new SearchStoreListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findView(R.id.tv_plain_title)).setText("收藏的店铺");
        ((TextView) findView(R.id.tv_plain_hint)).setText("暂无内容");
    }
}

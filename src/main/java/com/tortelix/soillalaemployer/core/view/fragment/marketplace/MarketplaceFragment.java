/*
 * Builds the market page in initView: the search bar opens the source search screen on a debounced
 * click, and a SearchSourceListFragment is created with isShowImg set to 0 and added into
 * fl_market_list.
 */
package com.tortelix.soillalaemployer.core.view.fragment.marketplace;

import android.os.Bundle;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.SearchSourceDetailActivity;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.BaseFragment;

/**
 * 市场页（雇主首页的商城标签页，MarketplaceActivity 也承载它）：搜索栏打开货源搜索页，下方列出市场上的货源。
 */
public class MarketplaceFragment extends BaseFragment {

    public static MarketplaceFragment newInstance() {
        return new MarketplaceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_marketplace;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ViewUtils3.setDebouncedClick(findView(R.id.tv_market_search_bar), v -> openActivity(SearchSourceDetailActivity.class));
        SearchSourceListFragment listFragment = new SearchSourceListFragment();
        Bundle bundle = new Bundle();
        // The list fragment gets this flag through its arguments bundle.
        bundle.putInt("isShowImg", 0);
        listFragment.setArguments(bundle);
        // Each initView call adds a fresh list instance to the container.
        addFragment(listFragment, R.id.fl_market_list);
    }
}

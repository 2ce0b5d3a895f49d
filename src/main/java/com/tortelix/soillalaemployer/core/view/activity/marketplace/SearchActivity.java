/*
 * The marketplace search page. A SearchSourceListFragment fills the lower area, and tapping the
 * search button passes the typed text to that fragment's applyFilter together with fixed values
 * for the other filter arguments.
 */
package com.tortelix.soillalaemployer.core.view.activity.marketplace;

import android.os.Bundle;
import android.widget.EditText;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.marketplace.SearchSourceListFragment;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 市场搜索页（SearchSourceDetailActivity 的搜索框打开）：输入搜索内容，点"搜索"后在下方列出标题等含该内容的货源。
 */
public class SearchActivity extends AbsLifecycleActivity {

    private SearchSourceListFragment listFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("搜索结果");
        EditText searchEt = findViewById(R.id.et_market_search);
        listFragment = new SearchSourceListFragment();
        Bundle bundle = new Bundle();
        // isShowImg 0 is stored before the fragment is added, because Fragment arguments have to
        // be set before the fragment is attached.
        bundle.putInt("isShowImg", 0);
        listFragment.setArguments(bundle);
        addFragment(listFragment, R.id.fl_market_search_list);
        // The click is debounced so a quick double tap does not run the filter twice. The search
        // text is read at the moment of the tap, not when the listener is set.
        ViewUtils3.setDebouncedClick(findViewById(R.id.tv_market_search),
                v -> listFragment.applyFilter(0, 0, 0, 0, 0, 1, 0, EditTextUtils.getText(searchEt)));
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}

/*
 * Search landing screen that hosts SearchSourceFragment and loads search-tab data into the cache
 * that filter pop-ups read. The search box is not focusable, so tapping it opens SearchActivity
 * instead of taking typing here. It offers public helpers that pass a filter pop-up request on to
 * SearchHelper and read the search box text.
 */
package com.tortelix.soillalaemployer.core.view.activity.marketplace;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.ItemTableBean;
import com.tortelix.soillalaemployer.core.data.image.SearchHelper;
import com.tortelix.soillalaemployer.core.view.fragment.marketplace.SearchSourceFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.core.vm.MarketViewModel;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;

public class SearchSourceDetailActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_iv)
    ImageView cityIv;
    @BindView(R.id.city_rl)
    RelativeLayout cityRl;
    @BindView(R.id.search_title_rl)
    RelativeLayout searchTitleRl;
    @BindView(R.id.home_msg_iv)
    TextView homeMsgIv;
    @BindView(R.id.search_fragment_layout)
    FrameLayout searchFragmentLayout;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    SearchSourceFragment searchFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_store;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initStatusBar();
        setStatusHeight(rootLl);
        // Without focus the box takes no typing, and the click handler below opens SearchActivity
        // instead.
        searchEt.setFocusable(false);
        cityTv.setText("");
        // The city label is emptied and its icon hidden, so no city picker shows on this screen.
        setViewVisible(cityIv, false);
        searchFragment = new SearchSourceFragment();
        addFragment(searchFragment, R.id.search_fragment_layout);
        // The filter pop-ups read their options from the "search_tab_list" cache.
        MarketViewModel marketViewModel = ViewModelProviders.of(this).get(MarketViewModel.class);
        // Every value that arrives is written over the earlier cache entry under the same key.
        marketViewModel.getSearchTab().observe(this, searchTabBean -> CacheHelper.get(activity).put("search_tab_list", searchTabBean));
        marketViewModel.loadSearchTab();
    }


    @OnClick({R.id.home_msg_iv, R.id.search_et})
    public void onViewClicked(View view) {
        // Clicks that come too close together are dropped before the switch.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.home_msg_iv:
                finish();
                break;
            case R.id.search_et:

                // Opens the search screen with type 1 from this box.
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("type", 1);
                context.startActivity(intent);

                break;
        }

    }

    /**
     * 显示条件筛选弹窗
     */
    public void showSelectPopup(View view, ArrayList<String> list, int selectPosition, ValueCallback<ItemTableBean> callback) {
        // Passes no dismiss callback, so nothing happens when this pop-up closes.
        SearchHelper.showTradingPullPop(this, view, list, selectPosition, callback, null);
    }
    /**
     * 获得搜索框的文字
     */
    public String getSearchKeyword() {
        // Reads the box through EditTextUtils, with the EditText handled as a TextView.
        return EditTextUtils.getText((TextView) searchEt);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

/*
 * Lists supported banks in a pull-to-refresh list with no load-more. initView and onRefresh both
 * call requestBanks with the cached session value from AppSession. The observer set in
 * dataObserver receives the SupportBanksBean and either adds its data and shows the list or shows
 * an empty view. The only difference between the first load and later loads is the isFirstLoaded
 * flag passed to the view model.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.SupportBanksBean;
import com.tortelix.soillalaemployer.core.view.activity.account.holder.SupportBanksHolder;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

/**
 * @describe 支持银行
 */

public class SupportBanksActivity extends BaseListActivity<AccountViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_support_banks;
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Each row is drawn by SupportBanksHolder, which is wrapped in the adapter that
        // AdapterFactory builds for this list.
        SupportBanksHolder h = new SupportBanksHolder(context);
        return AdapterFactory.getInstance().createSupportBanksAdapter(context, h);
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        hideLoading();
        setTitleText("支持银行");
        // The first request passes true. Refresh and retry pass false, and the view model receives
        // that flag with the request.
        requestBanks(true);
        // All banks come in one response, so paging is switched off for this list.
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * The refresh spinner is stopped as soon as the request is sent, not when the reply arrives.
     * refreshLayout is checked because it may be null.
     */
    @Override
    protected void onRetry() {
        requestBanks(false);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestBanks(false);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }


    /**
     * The cached value from AppSession is sent on every request. This method is the only place the
     * activity asks for banks.
     */
    private void requestBanks(boolean isFirstLoaded) {
        viewModel.loadSupportBanks(AppSession.getCachedValue(), isFirstLoaded);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is raw-typed and casts each value to SupportBanksBean. A value arrives once
        // per request answered by the view model.
        viewModel.getSupportBanks().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showBanks((SupportBanksBean) o);
            }

            public void showBanks(@Nullable SupportBanksBean s) {
                // A null bean and a bean with null data both lead to the empty view. Any non-null
                // data list is added and then shown.
                if (s != null && s.getData() != null ) {
                    addItems(s.getData());
                    showList();
                } else {
                    showEmptyStyled("暂无支持银行", R.mipmap.new_empty, R.color.color_f8f8f9);
                }
            }
        });
    }
}

/*
 * Lists the sites of one city, taken from the "cityCode" extra, through AbsorptionViewModel. Every
 * resume resets the page to 1 and reloads, and load-more advances the page only while hasNext is
 * 1. Results from the LiveData observer are appended, or an empty state is shown and the gap view
 * hidden. A row's "more" action opens PurchaseVoucherActivity for that item, and event code 1012
 * closes the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.SelectiveHolder;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

public class SelectiveEliminationFieldActivity extends BaseListActivity<AbsorptionViewModel> {
    /**
     * Replaced in initView by the intent extra, which is null when the extra is absent; it is
     * passed unchanged to the view model.
     */
    private String cityCode = "";

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        cityCode = getIntent().getStringExtra("cityCode");
        initTitleBar();
        setTitleText("选择消纳场");
        setGapVisible(true);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {


        // The row's "to this" and "voucher" callbacks have empty bodies, so only "more" reacts.
        SelectiveHolder selectiveHolder = new SelectiveHolder(context,  0);
        selectiveHolder.setListener(new SelectiveHolder.SelectiveActionListener() {
            @Override
            public void onToThisClick(PurchaseCouponsBean.DataBean item) {

            }

            @Override
            public void onMoreClick(PurchaseCouponsBean.DataBean item) {
                // Passes 0 for both numeric arguments and the item's id.
                PurchaseVoucherActivity.start(activity, 0, 0, item.getId());
            }

            @Override
            public void onVoucherClick(PurchaseCouponsBean.DataBean item) {

            }


        });
        return AdapterFactory.getInstance().createSelectiveAdapter(context, selectiveHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void loadData() {
        requestList(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestList(false);
    }

    private void requestList(boolean isShowLoading) {
        // The request carries the cached session value from AppSession and the city code; the page
        // fields are not passed here.
        viewModel.loadMoreAbsorptionSecond(AppSession.getCachedValue(), cityCode, isShowLoading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets paging on every resume, including returning from PurchaseVoucherActivity, before
        // the full reload.
        pageNo = 1;
        requestList(true);
    }
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // hasNext is inherited, and this class never sets it, so whether more pages load depends
        // on where it is set elsewhere.
        if (hasNext == 1) {
            pageNo = pageNo + 1;
            requestList(false);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        viewModel.getMoreAbsorptionSecond().observe(this, bean -> {
            if (bean != null && bean.getData() != null && bean.getData().getQueryResult() != null) {
                // An empty result and missing data both show the same empty state and hide the gap
                // that initView made visible.
                if (bean.getData().getQueryResult().isEmpty()) {
                    showEmptyStyled("无消纳场", R.mipmap.no_city_site, R.color.color_F8F8F8);
                    setGapVisible(false);
                    return;
                }
                addItems(bean.getData().getQueryResult());
                showList();
            } else {
                showEmptyStyled("无消纳场", R.mipmap.no_city_site, R.color.color_F8F8F8);
                setGapVisible(false);
            }
        });

    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        // Only code 1012 closes the screen; other events are ignored.
        if (eventMessage.getCode() == 1012) {
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

}

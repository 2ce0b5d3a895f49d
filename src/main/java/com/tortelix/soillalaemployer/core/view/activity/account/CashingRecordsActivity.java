/*
 * Shows the user's withdrawal records as a paged list. The first load passes true and every later
 * load passes false. onLoadMore advances pageNo only while hasNext is 1. The observer sets hasNext
 * by comparing the server's pageCount with pageNo. A non-empty page is appended and the list
 * shown; an empty or null page hides the gap and shows an empty image with a no-withdrawal-records
 * message.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.CashingRecordsBean;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

/**
 * description 提现记录
 */
public class CashingRecordsActivity extends BaseListActivity<AccountViewModel> {
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showContent();
        setTitleText("提现记录");
        setGapVisible(true);
        // Only this first load passes true. Retry, refresh and load more all pass false.
        loadRecords(true);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createCashingRecordsAdapter(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void onRetry() {
        loadRecords(false);
    }

    @Override
    public void onRefresh() {
        // The base onRefresh runs before the reload, so any paging state it resets is in place
        // when the request is built.
        super.onRefresh();
        loadRecords(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Example: with pageCount 3, after page 1 hasNext is 1, so page 2 loads. After page 3, 3 >
        // 3 is false, hasNext becomes 0, and later load-more calls request nothing.
        if (hasNext == 1) {
            pageNo++;
            loadRecords(false);
        }
    }

    private void loadRecords(boolean isFirst) {
        viewModel.loadCashingRecords(AppSession.getCachedValue(), pageNo, pageSize, isFirst);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getCashingRecords().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleRecords((CashingRecordsBean) o);
            }

            public void handleRecords(@Nullable CashingRecordsBean bean) {
                if (bean != null && bean.getData() != null) {
                    // pageNo here is the page just requested, because onLoadMore increments it
                    // before calling loadRecords.
                    if (bean.getData().getPageCount() > pageNo) {
                        hasNext = 1;
                    } else {
                        hasNext = 0;
                    }
                    List<CashingRecordsBean.DataBean.QueryResultBean> queryResult = bean.getData().getQueryResult();
                    // A null bean or null data changes nothing. An empty queryResult turns the gap
                    // off before the empty view is shown.
                    if (queryResult != null && queryResult.size() > 0) {
                        setGapVisible(true);
                        addItems(queryResult);
                        showList();
                    } else {
                        setGapVisible(false);
                        showEmptyStyled("暂无提现记录", R.mipmap.no_withdraw_record, 0);
                    }
                }
            }
        });
    }
}

/*
 * Shows the user's recharge records as a paged list. The paging works as in
 * CashingRecordsActivity: the first load passes true, and onLoadMore advances pageNo only while
 * hasNext is 1. The observer sets hasNext to 1 when pageCount exceeds pageNo. A non-empty page is
 * appended and shown; an empty one hides the gap and shows the no-recharge image.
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
import com.tortelix.soillalaemployer.core.data.bean.ChargingScheduleBean;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

/**
 * description 充值记录
 */
public class ChargingScheduleActivity extends BaseListActivity<AccountViewModel> {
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
        setTitleText("充值记录");
        setGapVisible(true);
        // Only the first load passes true. Retry, refresh and load more pass false.
        loadSchedule(true);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createChargingScheduleAdapter(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void onRetry() {
        loadSchedule(false);
    }

    @Override
    public void onRefresh() {
        // The base onRefresh runs first, so any paging state it resets applies to this request.
        super.onRefresh();
        loadSchedule(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Example: with pageCount 2, page 1 sets hasNext to 1 and page 2 loads. Then 2 > 2 is
        // false, so hasNext becomes 0 and load-more stops requesting.
        if (hasNext == 1) {
            pageNo++;
            loadSchedule(false);
        }
    }

    private void loadSchedule(boolean isFirst) {
        viewModel.loadChargingSchedule(AppSession.getCachedValue(), pageNo, pageSize, isFirst);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getChargingSchedule().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleSchedule((ChargingScheduleBean) o);
            }

            public void handleSchedule(@Nullable ChargingScheduleBean bean) {
                if (bean != null && bean.getData() != null) {
                    // pageNo is the page just requested, since onLoadMore increments it before
                    // calling loadSchedule.
                    if (bean.getData().getPageCount() > pageNo) {
                        hasNext = 1;
                    } else {
                        hasNext = 0;
                    }
                    List<ChargingScheduleBean.DataBean.QueryResultBean> queryResult = bean.getData().getQueryResult();
                    // A null bean or null data changes nothing. An empty queryResult hides the gap
                    // and shows the empty image with a no-recharge message.
                    if (queryResult != null && queryResult.size() > 0) {
                        setGapVisible(true);
                        addItems(queryResult);
                        showList();
                    } else {
                        setGapVisible(false);
                        showEmptyStyled("暂无充值进度", R.mipmap.no_voucher_record,0);
                    }
                }
            }
        });
    }
}

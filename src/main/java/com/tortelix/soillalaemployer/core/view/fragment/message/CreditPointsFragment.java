/*
 * Shows a paged list of credit records, or of one month's records when the fragment is not opened
 * in credit mode. initView reads the "isFromCredit" argument. In credit mode it turns off
 * load-more; otherwise it sets screenTime to the current month. initData, onRefresh, onLoadMore
 * and setScreenTime all end in loadCreditPoints. That method sends pageNo, defaultPageSize, the
 * user id and any non-empty screenTime to the view model. The observer set up in dataObserver
 * advances pageNo, sets pageState from the page count, and then shows either the page or an empty
 * text.
 */
package com.tortelix.soillalaemployer.core.view.fragment.message;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.CreditPointData;
import com.tortelix.soillalaemployer.core.vm.CreditPointsViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.lorvinix.event.UserSessionManager;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class CreditPointsFragment extends BaseListFragment<CreditPointsViewModel> {

    /**
     * An empty value means no screenTime key is put into the request.
     */
    private String screenTime = "";
    /**
     * Read once in initView and never changed afterwards, so it fixes the mode for the fragment's
     * lifetime.
     */
    private boolean fromCredit = false;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createCreditPointsAdapter(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        if (getArguments() != null) {
            fromCredit = getArguments().getBoolean("isFromCredit");
        }
        if (fromCredit) {
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            screenTime = DateUtils.getCurrentMonth();
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadCreditPoints();
    }

    /**
     * 加载信用
     */
    private void loadCreditPoints() {
        long userId = UserSessionManager.getInstance.getUserId(activity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", defaultPageSize);
        params.put("userId", userId);
        if (!TextUtils.isEmpty(screenTime)) {
            params.put("screenTime", screenTime);
        }
        // The last argument is true only when the load is neither a load-more nor a refresh.
        viewModel.loadCreditPoints(AppSession.getCachedValue(), params, !loadingMore && !refreshing);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getCreditPoints().observe(this, new Observer<CreditPointData>() {
            @Override
            public void onChanged(@Nullable CreditPointData creditPointData) {
                handleCreditPoints(creditPointData);
            }

            public void handleCreditPoints(@Nullable CreditPointData creditPointData) {
                // A missing response or missing data shows the empty text and leaves pageNo and
                // pageState unchanged.
                if (creditPointData == null || creditPointData.getData() == null) {
                    showEmptyView();
                    return;
                }

                CreditPointData.DataBean dataBean = creditPointData.getData();
                // For example, with pageCount 3 and pageNo 1, pageNo becomes 2 and pageState
                // becomes 1. Once pageNo reaches 3, pageState becomes 0.
                if (creditPointData.getData().getPageCount() > pageNo) {
                    pageNo++;
                    pageState = 1;
                } else {
                    pageState = 0;
                }
                List<CreditPointData.DataBean.QueryResultBean> recordList = dataBean.getQueryResult();
                if (recordList == null || recordList.isEmpty()) {
                    showEmptyView();
                } else {
                    showList();
                    // Only the page just received is passed to updateList; nothing here adds it to
                    // earlier pages.
                    updateList(recordList);
                }
                if (fromCredit) {  //说明是显示的信用列表

                }
            }
        });
    }

    /**
     * Stores the filter and reloads through onRefresh. In credit mode onRefresh clears screenTime
     * first, so the value set here is not sent.
     */
    public void setScreenTime(String screenTime) {
        this.screenTime = screenTime;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (fromCredit) {
            screenTime = "";
        }
        loadCreditPoints();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadCreditPoints();
    }

    /**
     * The empty text depends on the mode: it says there are no credit records, or no records for
     * the current month.
     */
    private void showEmptyView() {
        if (fromCredit) {
            showEmptyText("暂无信用记录");
        } else {
            showEmptyText("当前月份没有流水记录");
        }
    }
}

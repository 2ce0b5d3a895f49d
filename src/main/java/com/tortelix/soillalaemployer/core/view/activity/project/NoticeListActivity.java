/*
 * Shows one project's notice records as a paged list. initView reads projectId and starts the
 * first load. The observer on the view model's find-by-page data appends each returned page and
 * advances pageNo itself. Refresh, load-more and retry each send a new request with the current
 * pageNo, pageSize and projectId.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.FindByPageBean;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.NoticeListHolder;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

/**
 * 通知记录
 */
public class NoticeListActivity extends BaseListActivity<ProjectListViewModel> {

    int projectId;

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleText("通知记录");
        // A missing extra gives 0, which is still sent as projectId.
        projectId = getIntent().getIntExtra("projectId", 0);
        loadNoticeList();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        NoticeListHolder holder = new NoticeListHolder(context);
        return AdapterFactory.getInstance().createNoticeListAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The raw Observer delivers Object, so the value is cast to FindByPageBean; any other type
        // posted to this live data would fail the cast.
        viewModel.getFindByPageData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object result) {
                handleResult((FindByPageBean) result);
            }

            public void handleResult(@Nullable FindByPageBean noticeListBean) {
                // A null response or null data leaves the current screen as it is, with no empty
                // state or error shown.
                if (noticeListBean == null || noticeListBean.getData() == null) {
                    return;
                }
                FindByPageBean.DataBean data = noticeListBean.getData();
                // A null or empty result list shows the empty state and does not change pageNo or
                // hasNext.
                if (data.getQueryResult() == null || data.getQueryResult().isEmpty()) {
                    showEmptyStyled("暂无通知记录", R.mipmap.no_order, R.color.white);
                } else {
                    // pageNo advances here, when a page arrives, so the next onLoadMore asks for
                    // the following page. With pageNo 1 and pageCount 3 it becomes 2 and hasNext
                    // becomes 1; at pageNo 3 it stays put and hasNext becomes 0.
                    if (pageNo < data.getPageCount()) {
                        pageNo++;
                        hasNext = 1;
                    } else {
                        hasNext = 0;
                    }
                    showList();
                    addItems(data.getQueryResult());
                }
            }
        });
    }

    @Override
    protected void onRetry() {
        loadNoticeList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadNoticeList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadNoticeList();
    }

    private void loadNoticeList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("projectId", projectId);
        // The last argument is true only when neither a refresh nor a load-more is running, which
        // marks the first request and retries.
        viewModel.requestFindByPage(AppSession.getCachedValue(), params, !refreshing && !loadingMore);
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }
}

/*
 * Loads a project's daily progress page by page into the list supplied by BaseListFragment. The
 * project id comes from the fragment arguments in initView. The first visibility, refresh and
 * load-more each call requestProjectDebriefing with the current pageNo. The LiveData observer in
 * dataObserver routes every result to showProgress, which posts the total progress on the
 * EventBus, updates paging and then fills or empties the list.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDebriefingBean;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 项目进度页（ProjectDebriefingActivity 承载，参数 "projectId"）：按日列出完成车数与已付/待付金额，
 * 总进度以事件 1068 交给页面头部。
 */
public class ProjectDebriefingFragment extends BaseListFragment<ProjectListViewModel> {

    /**
     * Stays 0 when there are no arguments or no "projectId" entry.
     */
    private int projectId;

    public static ProjectDebriefingFragment newInstance() {
        return new ProjectDebriefingFragment();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createProjectDebriefingAdapter(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getInt("projectId", 0);
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Only this first load passes true as the last argument; refresh and load-more pass false.
        viewModel.requestProjectDebriefing(AppSession.getCachedValue(), projectId, pageNo, defaultPageSize, true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // super.onRefresh runs first, so the request reads pageNo after the base class has handled
        // the refresh.
        viewModel.requestProjectDebriefing(AppSession.getCachedValue(), projectId, pageNo, defaultPageSize, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        viewModel.requestProjectDebriefing(AppSession.getCachedValue(), projectId, pageNo, defaultPageSize, false);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getProjectDebriefingData().observe(this, (Observer<ProjectDebriefingBean>) this::showProgress);
    }

    private void showProgress(@Nullable ProjectDebriefingBean bean) {
        if (bean == null || bean.getData() == null) {
            showEmptyText("暂无数据");
            return;
        }
        // The total progress is posted before the list is checked, so the header receives it even
        // when this page has no rows. Subscribers find it under the key "TotalProgressBean".
        if (bean.getData().getTotalProgress() != null) {
            EventMessage message = new EventMessage(1068);
            HashMap<String, Object> params = new HashMap<>();
            params.put("TotalProgressBean", bean.getData().getTotalProgress());
            message.setParams(params);
            EventBus.getDefault().post(message);
        }
        ProjectDebriefingBean.DataBean.ProgressBean progress = bean.getData().getProgress();
        if (progress == null || progress.getQueryResult() == null || progress.getQueryResult().isEmpty()) {
            showEmptyText("暂无数据");
            return;
        }
        updatePageState(progress.getPageCount());
        // When hasMore reports further pages, pageNo moves to the next one, so the following
        // load-more asks for the page after the one just shown.
        if (hasMore()) pageNo++;
        showList();
        updateList(progress.getQueryResult());
    }
}

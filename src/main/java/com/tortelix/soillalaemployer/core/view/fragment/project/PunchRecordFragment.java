/*
 * Shows one project's punch records using cursor paging. Each request sends the project id, the id
 * of the last record on the previous page and a page size of 20. The response returns the next
 * cursor and a hasNextPage flag. Refresh and reload reset the cursor to 0, while load more
 * requests only when the flag is 1. The observer shows the empty state for a missing or empty
 * result and otherwise binds the records.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.core.data.bean.PunchRecordBean;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;

import java.util.List;

/**
 * 打卡记录
 */
public class PunchRecordFragment extends BasePunchRecordFragment<ProjectListViewModel> {
    private long projectId;//项目id
    private long pageSize = 20;//每页条目数
    private long lastPageLastId = 0;//上一页最后一条记录id
    private List<PunchRecordBean.DataBean.MachineRouteListBean> machineRouteList = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        if (getArguments() != null) {
            // The "projectId" argument defaults to 0 when absent.
            projectId = getArguments().getLong("projectId", 0);
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        lastPageLastId = 0;
        // Only this path also clears hasNextPage; onReload and onRefresh just reset the cursor.
        hasNextPage = 0;//重置是否有下一页
        loadPunchRecords();
    }

    @Override
    protected void onReload() {
        super.onReload();
        lastPageLastId = 0;
        loadPunchRecords();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        lastPageLastId = 0;
        loadPunchRecords();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        //是否还有下一页
        if (hasNextPage == 1) {
            // Nothing is requested unless the last response reported hasNextPage 1.
            loadPunchRecords();
        }

    }

    /**
     * 查询打卡记录
     */
    public void loadPunchRecords() {
        // The last flag is true only when the base flags page and loadMoreEnabled are both false.
        viewModel.requestPunchRecords(AppSession.getCachedValue(), projectId, lastPageLastId, pageSize, !page && !loadMoreEnabled);
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getPunchRecordData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                bindRecords((PunchRecordBean) o);
            }

            public void bindRecords(@Nullable PunchRecordBean data) {
                //请求失败
                if (data == null || data.getData() == null) {
                    showEmpty("暂无打卡记录");
                    return;
                }
                PunchRecordBean.DataBean dataBean = data.getData();
                //设置加载更多
                hasNextPage = dataBean.getHasNextPage();
                machineRouteList = dataBean.getMachineRouteList();
                if (machineRouteList != null && !machineRouteList.isEmpty()) {
                    showListView();
                    setRecordList(context, machineRouteList);
                    // The cursor advances only when the page held records, so an empty page leaves
                    // it where it was.
                    lastPageLastId = dataBean.getLastPageLastId();
                } else {
                    showEmpty("暂无打卡记录");
                }

            }
        });
    }
}

/*
 * Lists project statistics page by page, with an optional project-name filter. loadData sends
 * pageNo, a page size of 10 and projectName to the view model. The result does not come back from
 * that call: it arrives through the LiveData observed in dataObserver, which sets pageState from
 * the page count and updates the list or shows an empty state. First show and search reset to page
 * 1 with a dialog. Refresh and retry reset to page 1 without a dialog and also post event 1104.
 * Load more moves to the next page only while pageState is 1.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.TenantryProjectStatisticsBean;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * @describe 数据统计
 */
public class DataStatisticsListFragment extends BaseListFragment<OrderViewModel> {

    /**
     * Starts empty and is replaced only by searchProject; every later load, including refresh and
     * load more, sends the latest value.
     */
    private String projectName = "";


    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createDataStatisticsAdapter(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Page 1 is set before the first request, so a page number left from any earlier state is
        // not used.
        this.pageNo = 1;
        loadData(true);

    }



    @Override
    public void onRefresh() {
        super.onRefresh();
        // Posts EventMessage code 1104 on the default EventBus before reloading, so any subscriber
        // can react to the refresh.
        EventMessage code = new EventMessage(1104);
        org.greenrobot.eventbus.EventBus.getDefault().post(code);
        this.pageNo = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // pageState is set to 1 by the observer only when more pages remain, so load more sends no
        // request past the last page.
        if (this.pageState == 1) {
            this.pageNo++;
            loadData(false);
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        EventMessage code = new EventMessage(1104);
        org.greenrobot.eventbus.EventBus.getDefault().post(code);
        this.pageNo = 1;
        loadData(false);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getTenantryStatistics().observe(this, new Observer<TenantryProjectStatisticsBean>() {
            @Override
            public void onChanged(@Nullable TenantryProjectStatisticsBean tenantryProjectStatisticsBean) {
                onProjectsLoaded(tenantryProjectStatisticsBean);
            }

            public void onProjectsLoaded(@Nullable TenantryProjectStatisticsBean projectStatisticsBean) {
                // A null response, data or result list shows the empty icon state and leaves
                // pageState unchanged.
                if (projectStatisticsBean == null || projectStatisticsBean.getData() == null || projectStatisticsBean.getData().getQueryResult() == null)
                    DataStatisticsListFragment.this.showEmptyWithIcon("暂无项目数据", R.mipmap.no_detail, 0);
                else {
                    if (projectStatisticsBean.getData().getQueryResult().isEmpty()) {
                        DataStatisticsListFragment.this.showEmptyWithIcon("暂无项目数据", R.mipmap.no_detail, 0);
                    } else {
                        List<TenantryProjectStatisticsBean.DataBean.QueryResultBean> rl = projectStatisticsBean.getData().getQueryResult();
                        if (rl == null || rl.size() <= 0) {
                            DataStatisticsListFragment.this.showEmptyWithIcon("暂无项目数据", R.mipmap.no_detail, 0);
                        } else {
                            // Example: with pageCount 3 and pageNo 2, pageState becomes 1 and the
                            // next load more asks for page 3; at pageNo 3 it becomes 0.
                            if (projectStatisticsBean.getData().getPageCount() > pageNo)
                                pageState = 1;
                            else pageState = 0;
                            DataStatisticsListFragment.this.updateList(rl);
                            DataStatisticsListFragment.this.showList();
                        }
                    }

                }

            }
        });
    }

    /**
     * isShowDialog is passed on to loadTenantryStatistics unchanged; the result comes back only
     * through the observer registered in dataObserver.
     */
    private void loadData(boolean isShowDialog) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", 10);
        paramsMap.put("projectName", projectName);
        viewModel.loadTenantryStatistics(AppSession.getCachedValue(), paramsMap, isShowDialog);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }


    /**
     * Resets to page 1 so that a new search never continues the old paging, and stores the name
     * for every later load.
     */
    public void searchProject(String name) {
        this.pageNo = 1;
        this.projectName = name;
        loadData(true);
    }
}

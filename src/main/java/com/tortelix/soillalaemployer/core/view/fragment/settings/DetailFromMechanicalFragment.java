/*
 * Loads the first page of order statistics for the project given by the "projectId" argument as
 * soon as the view is set up, and observes the view model's statistics LiveData. A bar chart in
 * the layout is bound by ButterKnife into barChat1. The response handler checks the response and
 * its data for null before reading the project route list.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TenantryOrderDetailStatisticsBean;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.base.AbsLifecycleFragment;

import java.util.HashMap;

public class DetailFromMechanicalFragment extends AbsLifecycleFragment<ProjectListViewModel> {
    /**
     * Filled by the generated binding class and set back to null when it unbinds.
     */
    @BindView(R.id.bar_chat1)
    BarChart barChat1;
    private int projectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without arguments projectId stays 0, and that value is what the request sends.
        if (getArguments() != null) {
            projectId = getArguments().getInt("projectId");
        }
        // The loading state is shown before the request starts, so it covers the whole wait for
        // the first response.
        showLoading();
        loadData();
    }
    private void loadData(){
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Always asks for page 1 with a page size of 10; this fragment has no paging.
        paramsMap.put("pageNo", 1);
        paramsMap.put("pageSize", 10);
        paramsMap.put("projectId", projectId);
        viewModel.requestTenantryOrderStatistics(AppSession.getCachedValue(), paramsMap, true);

    }
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Using the fragment as lifecycle owner means responses are delivered only while it is
        // started, and the observer is removed when it is destroyed.
        viewModel.getTenantryOrderStatisticsData().observe(this, new Observer<TenantryOrderDetailStatisticsBean>() {
            @Override
            public void onChanged(@Nullable TenantryOrderDetailStatisticsBean tenantryOrderDetailStatisticsBean) {
                onStatisticsLoaded(tenantryOrderDetailStatisticsBean);
            }

            public void onStatisticsLoaded(@Nullable TenantryOrderDetailStatisticsBean projectStatisticsData) {
                if (projectStatisticsData != null && projectStatisticsData.getData() != null) {
                    projectStatisticsData.getData().getProjectRouteList();
                }
            }
        });
    }
}

/*
 * Lists route records for one project, filtered by date, and reports the total route count to a
 * listener. loadData sends the start date, end date, month, pageNo, a page size of 10 and the
 * "projectId" argument to the view model, and the response arrives through the LiveData observed
 * in dataObserver. That response drives the list, pageState and RouteCountListener. First show
 * sets both dates to the current date and loads page 1 with a dialog. filterByDate replaces all
 * three filters and refreshes. Refresh and retry reload page 1 without a dialog, and load more
 * moves on only while pageState is 1.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.TenantryOrderDetailStatisticsBean;
import com.tortelix.soillalaemployer.core.view.fragment.settings.holder.DetailFromNewMechanicalHolder;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class DetailFromNewMechanicalFragment extends BaseListFragment<ProjectListViewModel> {
    /**
     * Created in createAdapter and passed to the adapter factory, so it is null until the base
     * class builds the adapter.
     */
    private DetailFromNewMechanicalHolder holder;
    /**
     * The three filter values start empty. onFirstVisible sets both dates, and month stays empty
     * until filterByDate passes one.
     */
    String startDate = "";
    String endDate = "";
    String month = "";

    private int projectId;

    @Override
    protected MultiTypeAdapter createAdapter() {
        holder = new DetailFromNewMechanicalHolder(activity);
        return AdapterFactory.getInstance().createDetailFromNewMechanicalAdapter(activity, holder);

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getInt("projectId");
        }
        // No request is made here; the first load waits for onFirstVisible, which sets the dates
        // first.
        showLoading();

    }

    private void loadData(boolean isShowDialog) {

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("searchStartDate", startDate);
        paramsMap.put("searchEndDate", endDate);
        paramsMap.put("searchMonth", month);
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", 10);
        paramsMap.put("projectId", projectId);
        // The response comes back only through getTenantryOrderStatisticsData, which dataObserver
        // watches.
        viewModel.requestTenantryOrderStatistics(AppSession.getCachedValue(), paramsMap, isShowDialog);

    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getTenantryOrderStatisticsData().observe(this, new Observer<TenantryOrderDetailStatisticsBean>() {
            @Override
            public void onChanged(@Nullable TenantryOrderDetailStatisticsBean tenantryOrderDetailStatisticsBean) {
                onStatisticsLoaded(tenantryOrderDetailStatisticsBean);
            }

            public void onStatisticsLoaded(@Nullable TenantryOrderDetailStatisticsBean projectStatisticsData) {
                // A null response, data or route list reports a count of 0 before showing the
                // empty state, so the listener never keeps a count from an earlier response.
                if (projectStatisticsData == null || projectStatisticsData.getData() == null || projectStatisticsData.getData().getProjectRouteList() == null) {
                    if (routeListener!=null){
                        routeListener.onRouteCountChanged(0);
                    }
                    showEmptyWithIconSide("暂无数据", R.mipmap.no_detail, 0, false);
                } else {
                    // A missing or empty result list also reports 0, even if the response holds a
                    // non-zero total.
                    if (projectStatisticsData.getData().getProjectRouteList().getQueryResult() == null || projectStatisticsData.getData().getProjectRouteList().getQueryResult().isEmpty()) {
                        if (routeListener!=null){
                            routeListener.onRouteCountChanged(0);
                        }
                        showEmptyWithIconSide("暂无数据", R.mipmap.no_detail, 0, false);
                    } else {
                        if (routeListener!=null){
                            // The total route count across all pages is reported here, before the
                            // list itself is checked and updated.
                            routeListener.onRouteCountChanged(projectStatisticsData.getData().getTotalRoute());
                        }
                        List<TenantryOrderDetailStatisticsBean.DataBean.ProjectRouteListBean.QueryResultBean> rl = projectStatisticsData.getData().getProjectRouteList().getQueryResult();
                        if (rl == null || rl.size() <= 0) {
                            if (routeListener!=null){
                                routeListener.onRouteCountChanged(0);
                            }
                            showEmptyWithIconSide("暂无数据", R.mipmap.no_detail, 0, false);
                        } else {
                            // More pages are worked out from the total count and the fixed page
                            // size of 10, so this 10 must match pageSize in loadData. Example:
                            // totalRoute 25 at pageNo 2 gives 25 > 20, so pageState is 1; at
                            // pageNo 3, 25 > 30 is false, so it is 0.
                            if (projectStatisticsData.getData().getTotalRoute() > pageNo * 10) {
                                pageState = 1;
                            } else pageState = 0;
                            updateList(rl);
                            showList();
                        }
                    }


                }

            }
        });
    }

    /**
     * Values are stored unchanged and the reload goes through onRefresh, so it starts again at
     * page 1 with no dialog.
     */
    public void filterByDate(String startDate, String endDate, String month) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.month = month;
        onRefresh();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Both dates are overwritten with the current date from DateUtils, so dates set by
        // filterByDate before the first show are replaced; month is kept.
        this.startDate = DateUtils.getCurrentDate();
        this.endDate = DateUtils.getCurrentDate();
        pageNo = 1;
        loadData(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        this.pageNo = 1;
        loadData(false);
    }


    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // pageState 1 is set only when the total count shows routes beyond the pages loaded so
        // far.
        if (this.pageState == 1) {
            this.pageNo++;
            loadData(false);
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        this.pageNo = 1;
        loadData(false);
    }

    /**
     * The count is only reported when a response arrives, so a listener set after a response gets
     * nothing until the next load.
     */
    public void setRouteListener(RouteCountListener routeListener) {
        this.routeListener = routeListener;
    }

    /**
     * Receives the total route count, or 0 whenever a response yields no rows.
     */
    public interface RouteCountListener {
        void onRouteCountChanged(int totalRoute);

    }

    /**
     * Null until setRouteListener is called; each call site checks for null, so the listener is
     * optional.
     */
    RouteCountListener routeListener;

}

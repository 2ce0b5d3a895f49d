/*
 * Shows a paged list of route pay records for one project and reports the total money to a
 * listener. The project id comes from the "projectId" argument. loadData sends it with pageNo and
 * a page size of 10 to the view model, and the LiveData observed in dataObserver delivers the
 * response. When the pay list is not empty, the observer passes getTotalMoney to moneyListener,
 * sets pageState from the pay list's page count and updates the list. First show reloads page 1
 * with a dialog, refresh and retry reload page 1 without one, and load more moves on only while
 * pageState is 1.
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
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.fragment.settings.holder.DetailFrom1MechanicalHolder;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailFrom1MechanicalFragment extends BaseListFragment<ProjectListViewModel> {
    /**
     * Created in createAdapter and handed to the adapter factory, so it is null until the base
     * class builds the adapter.
     */
    private DetailFrom1MechanicalHolder holder;

    private List<NewProjectListInfo.DataBean.QueryResultBean> projects;

    /**
     * Stays 0 when the fragment has no arguments; Bundle.getInt also gives 0 for a missing key, so
     * the request then sends projectId 0.
     */
    private int projectId;

    @Override
    protected MultiTypeAdapter createAdapter() {
        holder=new DetailFrom1MechanicalHolder(activity);
        return AdapterFactory.getInstance().createDetailFrom1MechanicalAdapter(activity,holder);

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
        showLoading();
        projects = new ArrayList<>();

    }

    private void loadData(boolean isShowDialog) {

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", 10);
        paramsMap.put("projectId", projectId);
        // The response arrives through getTenantryOrderStatisticsData, which dataObserver watches,
        // not as a return value.
        viewModel.requestTenantryOrderStatistics(AppSession.getCachedValue(),paramsMap, isShowDialog);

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
                // Any null along this chain shows the empty state and does not notify
                // moneyListener.
                if (projectStatisticsData == null||projectStatisticsData.getData()==null||projectStatisticsData.getData().getProjectRoutePayList()==null||projectStatisticsData.getData().getProjectRoutePayList().getQueryResult()==null) {
                    showEmptyWithIconSide("暂无数据", R.mipmap.no_detail, 0, false);

                } else {
                    if (projectStatisticsData.getData().getProjectRoutePayList().getQueryResult().isEmpty()) {
                        showEmptyWithIconSide("暂无数据", R.mipmap.no_detail, 0, false);
                    } else {
                        if (moneyListener != null) {
                            // Called before the list is checked again and updated, with the total
                            // money string exactly as the response holds it.
                            moneyListener.onMoneyChanged(projectStatisticsData.getData().getTotalMoney());
                        }
                        List<TenantryOrderDetailStatisticsBean.DataBean.ProjectRoutePayListBean.QueryResultBeanX> rl = projectStatisticsData.getData().getProjectRoutePayList().getQueryResult();

                        if (rl == null || rl.size() <= 0) {
                            showEmptyWithIconSide("暂无数据", R.mipmap.no_detail, 0, false);
                        } else {
                            // The page count comes from the pay list itself. Example: pageCount 2
                            // and pageNo 1 give pageState 1, so one more load-more request for
                            // page 2 is allowed.
                            if (projectStatisticsData.getData().getProjectRoutePayList().getPageCount() > pageNo) {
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

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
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
     * Receives the total money string each time a response carries a non-empty pay list.
     */
    public interface MoneyListener {
        void onMoneyChanged(String money);

    }

    /**
     * Null until setMoneyListener is called; each use checks for null, so the listener is
     * optional.
     */
    MoneyListener moneyListener;
    /**
     * The total is only reported when a response arrives, so a listener set after a response gets
     * nothing until the next load.
     */
    public void setMoneyListener(MoneyListener moneyListener) {
        this.moneyListener = moneyListener;
    }

}

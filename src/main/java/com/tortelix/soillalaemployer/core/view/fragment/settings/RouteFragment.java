/*
 * Shows a paged list of route counts, either normal (routeState 1) or abnormal, grouped by project
 * or by machine as set by the fragment arguments. Every first show, retry, refresh, search or date
 * pick ends in requestData, which sends the filters, page and search text to
 * OrderViewModel.loadRouteStatistics. The getRouteStatistics observer writes the route total, sets
 * pageState from the page count and fills the list, and onLoadMore only advances pageNo while
 * pageState is 1. Tapping a row opens one detail screen with the current filters.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.RouteStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.DateChooseActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.NormalOrAbnormalRouteDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.adapter.RouteDetailHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.EditTextHelper;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

public class RouteFragment extends BaseListFragment<OrderViewModel> {

    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_total_route)
    TextView tvTotalRoute;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * The date filters stay empty until setDateRange or setSingleDate fills one kind and empties
     * the other; monthOrDay starts at 0.
     */
    private String searchStartTime="";
    private String searchEndTime="";
    private String searchDate="";
    //单日（1）或者时间段（2）
    private int monthOrDay=0;
    //按照项目（1）或者机械（其他）
    private int projectOrMachine;
    //正常：1  其他：异常
    private int routeState=1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_route;
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        RouteDetailHolder mSoldOutListHolder = new RouteDetailHolder(activity,routeState);
        mSoldOutListHolder.setOnItemClickListener(data -> {
            // Unlike the pay list, every row opens the same screen, always with all date filters;
            // the single date travels under the key searchDate.
            Intent intent = new Intent(activity, NormalOrAbnormalRouteDetailActivity.class);
            intent.putExtra("projectId",data.getProjectId());
            intent.putExtra("byNormalOrException",routeState);
            intent.putExtra("searchStartTime",searchStartTime);
            intent.putExtra("searchEndTime",searchEndTime);
            intent.putExtra("searchDate",searchDate);
            intent.putExtra("byMonthOrDay",monthOrDay);
            activity.startActivity(intent);
        });
        return AdapterFactory.getInstance().createRouteDetailAdapter(context, mSoldOutListHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys default to 1 when absent; without any arguments projectOrMachine stays 0, so
        // searches go out as machineCardNo.
        if (null != getArguments()) {
            projectOrMachine = getArguments().getInt("byProjectOrMachine", 1);
            routeState = getArguments().getInt("byNormalOrException", 1);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showContent();
        requestData();
        EditTextHelper.setSearchListener(activity, etSearch, first -> {
            onRefresh();
        });
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        requestData();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        requestData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // pageState is set from the last reply; pageNo is raised first so the request asks for the
        // next page.
        if (pageState == 1) {
            pageNo++;
            requestData();
        }
    }

    @OnClick({R.id.tv_select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_date:
                Intent intent = new Intent(activity, DateChooseActivity.class);
                // The result for request code 1002 goes to the host activity, which can apply it
                // through setDateRange or setSingleDate.
                activity.startActivityForResult(intent, 1002);
                break;
        }
    }

    /**
     * Range mode is 2 and single-day mode is 1; each setter empties the other mode's strings
     * before re-querying through onRefresh.
     */
    public void setDateRange(String byStartTime,String byEndTime) {
        monthOrDay = 2;
        searchStartTime = byStartTime;
        searchEndTime = byEndTime;
        searchDate = "";
        tvSelectDate.setText(searchStartTime+"至"+searchEndTime);
        onRefresh();
    }

    public void setSingleDate(String date) {
        monthOrDay = 1;
        searchStartTime = "";
        searchEndTime = "";
        searchDate = date;
        tvSelectDate.setText(searchDate);
        onRefresh();
    }

    /**
     * Needs etSearch bound, since the search text is read on every call, including the ones from
     * onFirstVisible and onRetry.
     */
    public void requestData(){
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("byProjectOrMachine", projectOrMachine);
        hashMap.put("byNormalOrException", routeState);

        hashMap.put("searchStartTime", searchStartTime);
        hashMap.put("searchEndTime", searchEndTime);
        hashMap.put("searchDate", searchDate);
        hashMap.put("byMonthOrDay", monthOrDay);

        hashMap.put("pageNo", pageNo);
        hashMap.put("pageSize", defaultPageSize);
        // Project grouping sends the text as a project name, any other grouping as a plate number.
        if (projectOrMachine == 1){
            //名称查询
            hashMap.put("projectName", etSearch.getText().toString());
        }else {
            //车牌号
            hashMap.put("machineCardNo", etSearch.getText().toString());
        }
        viewModel.loadRouteStatistics(AppSession.getCachedValue(), hashMap);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getRouteStatistics().observe(this, new Observer<RouteStatisticsDetailBean>() {

            @Override
            public void onChanged(@Nullable RouteStatisticsDetailBean routeStatisticsDetailBean) {
                showStatistics(routeStatisticsDetailBean);
            }

            public void showStatistics(@Nullable RouteStatisticsDetailBean routeStatisticsDetailBean) {
                // A missing reply or data block shows the empty state without touching the total
                // or pageState.
                if (routeStatisticsDetailBean == null || routeStatisticsDetailBean.getData() == null) {
                    showEmptyWithIcon("暂无跑趟数据", R.mipmap.no_order, 0);
                } else {
                    showContent();
                    tvTotalRoute.setText(routeStatisticsDetailBean.getData().getTotalRoute()+"趟");
                    // The route total is drawn in color_333333 for normal routes and color_ff9402
                    // for any other state.
                    tvTotalRoute.setTextColor(ContextCompat.getColor(activity, routeState == 1?R.color.color_333333:R.color.color_ff9402));
                    // Only the query result is checked; when it is null or empty the empty state
                    // is shown and pageState keeps its previous value.
                    if (routeStatisticsDetailBean.getData().getListData().getQueryResult() == null || routeStatisticsDetailBean.getData().getListData().getQueryResult().isEmpty()) {
                        showEmptyWithIcon("暂无跑趟数据", R.mipmap.no_order, 0);
                        return;
                    }
                    // Example: with 2 pages, page 1 sets pageState to 1 and page 2 sets it to 0,
                    // so a third load-more sends nothing.
                    if (pageNo < routeStatisticsDetailBean.getData().getListData().getPageCount()) {
                        pageState = 1;
                    } else {
                        pageState = 0;
                    }
                    showList();
                    updateList(routeStatisticsDetailBean.getData().getListData().getQueryResult());
                }
            }
        });
    }


}

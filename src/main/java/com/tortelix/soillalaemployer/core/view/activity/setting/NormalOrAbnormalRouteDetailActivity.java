/*
 * Shows route-count details for one project in an expandable list, either as normal or as abnormal
 * counts depending on an intent extra. initData reads the filter extras, builds the adapter over
 * routeList and calls loadRouteDetail. loadRouteDetail hands the query to the view model, and the
 * result comes back through the LiveData observer registered in dataObserver. showRouteDetail then
 * copies the rows into routeList, or swaps the list for the empty layout when nothing comes back.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.RouteStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.setting.adapter.RouteDetailAdapter;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 正常/异常 趟数 详情
 */
public class NormalOrAbnormalRouteDetailActivity extends AbsLifecycleActivity<OrderViewModel> {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Defaults to 0 when the intent has no "projectId".
     */
    private int projectId;
    //正常跑数 or 异常跑数
    private int normalOrException;

    private String searchDate;
    private String searchStartTime;
    private String searchEndTime;
    //按月或按日过滤
    private int monthOrDay;

    @BindView(R.id.expandable_lv)
    ExpandableListView expandableLv;

    private List<RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean> routeList = new ArrayList<>();
    private RouteDetailAdapter routeAdapter;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_detail;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        projectId = getIntent().getIntExtra("projectId", 0);

        normalOrException = getIntent().getIntExtra("byNormalOrException", 1);
        // These three strings are null when their extras are absent, and they go into the request
        // as null.
        searchStartTime = getIntent().getStringExtra("searchStartTime");
        searchEndTime = getIntent().getStringExtra("searchEndTime");
        searchDate = getIntent().getStringExtra("searchDate");
        monthOrDay = getIntent().getIntExtra("byMonthOrDay", 0);

        setTitleText(normalOrException == 1 ? "正常趟数详情" : "异常趟数详情");
        // Replaces the list from the field initializer. The adapter keeps this instance, so later
        // updates must change it in place rather than reassign it.
        routeList = new ArrayList<>();
        routeAdapter = new RouteDetailAdapter(context, routeList, normalOrException);
        expandableLv.setAdapter(routeAdapter);
        loadRouteDetail();
    }

    /**
     * 跑数单详情
     */
    public void loadRouteDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        // Fixed to 2 for this screen, whatever the intent holds.
        params.put("byProjectOrMachine", 2);
        //传1为正常 2为异常
        params.put("byNormalOrException", normalOrException);
        //查询时间
        params.put("searchStartTime", searchStartTime);
        params.put("searchEndTime", searchEndTime);
        params.put("searchDate", searchDate);
        params.put("byMonthOrDay", monthOrDay);
        // Nothing comes back here. The response arrives through the observer set up in
        // dataObserver.
        viewModel.loadRouteStatistics(AppSession.getCachedValue(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Uses a raw Observer, so each value is cast to RouteStatisticsDetailBean. A null value
        // survives the cast and is ignored by showRouteDetail.
        viewModel.getRouteStatistics().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                //显示数据到列表当中
                showRouteDetail((RouteStatisticsDetailBean) data);
            }
        });
    }

    /**
     * 跑数详情列表数据
     *
     * @param body 跑数详情
     */
    public void showRouteDetail(@Nullable RouteStatisticsDetailBean body) {
        // With no body or no data, the list, the empty view and their visibility all stay as they
        // were.
        if (body == null || body.getData() == null) return;
        // 显示跑数列表记录
        if (body.getData().getListData().getQueryResult() == null || body.getData().getListData().getQueryResult().isEmpty()) {
            // routeList is not cleared here, so any earlier rows stay in the adapter but are
            // hidden behind the empty view.
            expandableLv.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);

        } else {
            expandableLv.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            // Cleared and refilled in place because the adapter refers to this same list.
            // notifyDataSetChanged then redraws the groups.
            routeList.clear();
            routeList.addAll(body.getData().getListData().getQueryResult());
            routeAdapter.notifyDataSetChanged();
        }
    }
}

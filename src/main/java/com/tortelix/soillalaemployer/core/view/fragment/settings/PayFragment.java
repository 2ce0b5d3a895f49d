/*
 * Shows a paged list of route payment totals, either paid (payState 1) or awaiting payment,
 * grouped by project or by machine as set by the fragment arguments read in onCreate. Every first
 * show, retry, refresh, search or date pick ends in requestData, which packs the current filters,
 * page and search text into a map for OrderViewModel.loadRouteStatistics. The reply arrives
 * through the getRouteStatistics observer, which fills the totals, sets pageState to say whether
 * another page exists and hands the rows to the list. onLoadMore only advances pageNo while
 * pageState is 1, and tapping a row opens a detail screen chosen by payState.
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
import com.tortelix.soillalaemployer.core.view.activity.order.WaitPayRouteDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.PayRouteDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.adapter.PayDetailHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.EditTextHelper;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

public class PayFragment extends BaseListFragment<OrderViewModel> {

    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_total_route)
    TextView tvTotalRoute;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv_total_pay_tip)
    TextView tvTotalPayTip;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * The three date filters go into every request and stay empty until setDateRange fills start
     * and end and clears searchDate, or setSingleDate does the reverse; monthOrDay starts at 0, a
     * value neither setter uses.
     */
    private String searchStartTime="";
    private String searchEndTime="";
    private String searchDate="";
    //单日（1）或者时间段（2）
    private int monthOrDay=0;
    //按照项目（1）或者机械（其他）
    private int projectOrMachine;
    //已支付：1  其他：待支付
    private int payState=1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // The holder gets payState as it is when the adapter is built, while the click handler
        // below reads the field at click time.
        PayDetailHolder mSoldOutListHolder = new PayDetailHolder(activity,payState);
        mSoldOutListHolder.setOnItemClickListener(data -> {
            Intent intent;
            // Paid rows open the paid detail screen with only the project id and state; other rows
            // open the waiting-payment screen and also get the order id and every current date and
            // grouping filter.
            if (payState == 1){
                intent = new Intent(activity, PayRouteDetailActivity.class);
            }else {
                intent = new Intent(activity, WaitPayRouteDetailActivity.class);
                intent.putExtra("orderId",data.getTenantryOrderId());
                intent.putExtra("searchStartTime",searchStartTime);
                intent.putExtra("searchEndTime",searchEndTime);
                intent.putExtra("date",searchDate);
                intent.putExtra("byMonthOrDay",monthOrDay);
                intent.putExtra("byProjectOrMachine",projectOrMachine);
            }
            intent.putExtra("projectId",data.getProjectId());
            intent.putExtra("byPayOrNoPay",payState);
            activity.startActivity(intent);
        });
        return AdapterFactory.getInstance().createPayDetailAdapter(context, mSoldOutListHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys default to 1 when absent; with no arguments bundle at all, projectOrMachine
        // keeps the int default 0, so requestData sends the search text as machineCardNo.
        if (null != getArguments()) {
            projectOrMachine = getArguments().getInt("byProjectOrMachine", 1);
            payState = getArguments().getInt("byPayOrNoPay", 1);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showContent();
        requestData();
        // The search callback re-queries from the first page with the current filters, with the
        // box text as the name or plate term.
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
        // pageState comes from the last reply, and pageNo is raised before the call so the request
        // asks for the next page.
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
                // Started on the host activity, so the result for request code 1002 reaches the
                // activity's onActivityResult, not this fragment; setDateRange and setSingleDate
                // are the public ways to apply a chosen date.
                activity.startActivityForResult(intent, 1002);
                break;
        }
    }

    /**
     * Switches to range mode (2) and clears the single date so only one kind of date filter is
     * filled, labels the picker with the two strings joined by 至, then re-queries.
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
     * Shows loading and sends one query built from every filter field, the base class's pageNo and
     * defaultPageSize, and the search box text, so etSearch must already be bound.
     */
    public void requestData(){
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("byProjectOrMachine", projectOrMachine);
        hashMap.put("byPayOrNoPay", payState);

        hashMap.put("searchStartTime", searchStartTime);
        hashMap.put("searchEndTime", searchEndTime);
        hashMap.put("searchDate", searchDate);
        hashMap.put("byMonthOrDay", monthOrDay);

        hashMap.put("pageNo", pageNo);
        hashMap.put("pageSize", defaultPageSize);
        // The same search text goes under a different key: project name when projectOrMachine is
        // 1, plate number otherwise.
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
                // A missing reply or data block shows the empty state and leaves the totals and
                // pageState as they were.
                if (routeStatisticsDetailBean == null || routeStatisticsDetailBean.getData() == null) {
                    showEmptyWithIcon("暂无支付数据", R.mipmap.no_order, 0);
                } else {
                    showContent();
                    // Totals are written before the rows are checked, so they update even when the
                    // page has no rows; the label and the price colour both switch on payState.
                    tvTotalRoute.setText(routeStatisticsDetailBean.getData().getTotalRoute()+"趟");
                    tvTotalPayTip.setText(payState == 1?"总计已支付:":"总计待支付:");
                    tvTotalPay.setText(routeStatisticsDetailBean.getData().getTotalPrice()+"元");
                    tvTotalPay.setTextColor(ContextCompat.getColor(activity.getBaseContext(),payState == 1?R.color.color_333333:R.color.color_ff9402));
                    if (routeStatisticsDetailBean.getData().getListData().getQueryResult() == null || routeStatisticsDetailBean.getData().getListData().getQueryResult().isEmpty()) {
                        showEmptyWithIcon("暂无支付数据", R.mipmap.no_order, 0);
                        return;
                    }
                    // Example: with a page count of 3, pages 1 and 2 set pageState to 1 so
                    // onLoadMore can fetch more, and page 3 sets it to 0, which stops further
                    // loads.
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

/*
 * Shows route details grouped in an expandable list, with total route count and total price above
 * it, for the projectId, orderId and flag from the arguments. initData builds the adapter over
 * routeDetails, attaches it, and then calls OrderViewModel.loadTodayStatistics. The reply arrives
 * through the getTodayStatistics LiveData observed in dataObserver. A non-empty reply refills
 * routeDetails in place and notifies the adapter, while an empty one swaps the totals and list for
 * an empty view.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TodayStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.setting.adapter.TodayRouteDetailAdapter;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.base.AbsLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:按车辆统计详情页面
 *
 */
public class VehicleStatisticsDetailFragment extends AbsLifecycleFragment<OrderViewModel> {
    private long orderId;

    private int projectId;
    private int flag;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null){
            projectId = getArguments().getInt("projectId", 0);
            // Stored as a long under "orderId"; a missing key gives 0.
            orderId = getArguments().getLong("orderId", 0);
            flag = getArguments().getInt("flag", 0);
        }
        // initViews runs before expandableLv is used below, and the adapter is attached before
        // loadDetail asks for data.
        initViews();
        // routeDetails is already an empty list here, since field initialisers run when the
        // fragment is constructed.
        adapter = new TodayRouteDetailAdapter(context, routeDetails, orderId);
        expandableLv.setAdapter(adapter);
        loadDetail();
    }

    private TodayRouteDetailAdapter adapter;
    /**
     * Given to the adapter once and afterwards only cleared and refilled, never replaced.
     */
    private List<TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean> routeDetails = new ArrayList<>();


    private void loadDetail() {
        viewModel.loadTodayStatistics(AppSession.getCachedValue(), projectId, flag, 0);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is raw, so each value is cast to TodayStatisticsDetailBean, and another
        // type would throw ClassCastException.
        viewModel.getTodayStatistics().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onDetailChanged((TodayStatisticsDetailBean) o);
            }

            public void onDetailChanged(@Nullable TodayStatisticsDetailBean bean) {
                // A null bean or null data changes nothing on screen.
                if (bean != null) {
                    if (bean.getData() != null) {
                        tvTotalRoute.setText(bean.getData().getTotalRoute() + "趟");
                        tvTotalAmount.setText(bean.getData().getTotalPrice() + "元");
                        if (bean.getData().getJxcTodayRouteDetailVos() != null && !bean.getData().getJxcTodayRouteDetailVos().isEmpty()){
                            llTotal.setVisibility(View.VISIBLE);
                            expandableLv.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            routeDetails.clear();
                            routeDetails.addAll(bean.getData().getJxcTodayRouteDetailVos());
                            adapter.notifyDataSetChanged();


                        }else {

                            // routeDetails keeps its old items here; only the visibility of the
                            // three views changes.
                            llTotal.setVisibility(View.GONE);
                            expandableLv.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });
    }

    @BindView(R.id.tv_total_route)
    TextView tvTotalRoute;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.expandable_lv)
    ExpandableListView expandableLv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_statistics_detail;
    }
}

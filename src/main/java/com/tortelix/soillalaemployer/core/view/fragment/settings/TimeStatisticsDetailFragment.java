/*
 * Shows one project's route list, with the total route count and total amount above it, for the
 * projectId, orderId and flag taken from the arguments. Loading goes through
 * OrderViewModel.loadTodayRoute on start, refresh and retry. The result comes back through the
 * getTodayRoute LiveData observed in dataObserver, not from the call itself. A non-empty list
 * fills the adapter and shows the totals; an empty one hides the totals and shows an empty state
 * with an icon.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.TodayRouteDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.setting.adapter.TodayStatisticsDetailHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

/**
 * desc:按次数统计详情页面
 *
 */
public class TimeStatisticsDetailFragment extends BaseListFragment<OrderViewModel> {
    private long orderId;

    private int projectId;
    private int flag;


    @Override
    protected MultiTypeAdapter createAdapter() {
        // The holder takes orderId as it is at the moment the adapter is built.
        TodayStatisticsDetailHolder holder = new TodayStatisticsDetailHolder(context, orderId);
        return AdapterFactory.getInstance().createTodayStatisticsDetailAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments all three values stay 0.
        if (getArguments() !=null){
            projectId = getArguments().getInt("projectId", 0);
            orderId = getArguments().getLong("orderId", 0);
            flag = getArguments().getInt("flag", 0);
        }
        initViews();
        loadDetail();
    }

    private void loadDetail() {
        // Only projectId and flag go into the request; orderId is used by the holder alone.
        viewModel.loadTodayRoute(AppSession.getCachedValue(), projectId, flag, 0);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadDetail();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadDetail();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is raw, so each value is cast to TodayRouteDetailBean, and a value of
        // another type would throw ClassCastException.
        viewModel.getTodayRoute().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onRouteChanged((TodayRouteDetailBean) o);
            }

            public void onRouteChanged(@Nullable TodayRouteDetailBean bean) {
                // A null bean or null data leaves every view as it was.
                if (bean != null && bean.getData() != null){
                    // The totals are written before the list is checked, so they change even when
                    // routes is null.
                    tvTotalRoute.setText(bean.getData().getRouteCount()+"趟");
                    tvTotalAmount.setText(bean.getData().getPrice()+"元");
                    List<TodayRouteDetailBean.DataBean.JxcTodayRouteVosBean> routes = bean.getData().getJxcTodayRouteVos();
                    // A null list leaves both the list and the visibility of the totals row
                    // unchanged.
                    if (routes != null){
                        if (!routes.isEmpty()){
                            showList();
                            updateList(routes);
                            llTotal.setVisibility(View.VISIBLE);
                        }else{
                            llTotal.setVisibility(View.GONE);
                            showEmptyWithIcon("今日暂无跑趟数据",R.mipmap.no_order,0);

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
    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_statistics_detail;
    }
}

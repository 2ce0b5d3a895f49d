/*
 * Shows today's route detail list. On start it reads projectId, machineId and orderId from the
 * launching intent and asks OrderViewModel for today's statistics; refresh and retry send the same
 * request again. Results arrive through the LiveData observed in dataObserver, where renderDetails
 * fills the header views with car number, route count and price, passes route rows to the adapter
 * built in createAdapter, and switches between the list and the empty state.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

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
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.TodayStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.setting.adapter.TodayRouteDetailHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

/**
 * 今日跑趟详情
 */
public class TodayRouteDetailActivity extends BaseListActivity<OrderViewModel> {

  private int projectId;
  private long orderId;
  @BindView(R.id.ll_total)
  LinearLayout llTotal;
  @BindView(R.id.tv_car_no)
  TextView tvCarNo;
  @BindView(R.id.tv_route)
  TextView tvRoute;
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  private int machineId;

  @Override
  protected MultiTypeAdapter createAdapter() {
    TodayRouteDetailHolder holder = new TodayRouteDetailHolder(this,orderId);
    return AdapterFactory.getInstance().createTodayRouteDetailAdapter(this, holder);
  }

  @Override
  protected RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(context);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // Missing extras fall back to 0.
    projectId = getIntent().getIntExtra("projectId", 0);
    machineId = getIntent().getIntExtra("machineId", 0);
    orderId = getIntent().getLongExtra("orderId", 0);
    initStatusBar();
    setTitleText("今日跑趟详情");
    requestRouteDetail();
  }

  private void requestRouteDetail() {
    // The values 0 and 2 are passed as they stand, and machineId is last. The result comes back
    // through getTodayStatistics rather than as a return value, so a caller must not expect data
    // on return.
    viewModel.loadTodayStatistics(AppSession.getCachedValue(), 0, 2, machineId);
  }

  @Override
  public void onRefresh() {
    super.onRefresh();
    // Sends the same request again; the rows it yields reach the list through addItems in
    // renderDetails.
    requestRouteDetail();
  }

  @Override
  protected void onRetry() {
    super.onRetry();
    requestRouteDetail();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_today_route_detail;
  }

  @Override
  protected boolean hasTitleBar() {
    return true;
  }

  @Override
  protected void dataObserver() {
    super.dataObserver();
    viewModel.getTodayStatistics().observe(this, new Observer<TodayStatisticsDetailBean>() {
      @Override
      public void onChanged(@Nullable TodayStatisticsDetailBean routeDetailBean) {
        renderDetails(routeDetailBean);
      }

      public void renderDetails(@Nullable TodayStatisticsDetailBean todayStatistics) {
        if (todayStatistics != null) {
          List<TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean> jxcTodayRouteDetailVos = todayStatistics.getData().getJxcTodayRouteDetailVos();
          // A null or empty entry list shows the empty state with the no_order image and hides the
          // totals bar.
          if (jxcTodayRouteDetailVos == null || jxcTodayRouteDetailVos.isEmpty()) {
            showEmptyStyled("今日暂无跑趟数据", R.mipmap.no_order, 0);
            llTotal.setVisibility(View.GONE);
            return;
          }
          boolean rowsAdded = false;
          // The header views are overwritten on each pass, so after the loop they show the last
          // entry's values. For example, entries for two cars leave the second car's number, route
          // count and price on screen.
          for (TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean routeDetailBean : jxcTodayRouteDetailVos) {
            List<TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean.JxcTodayRouteVosBean> jxcTodayRouteVos = routeDetailBean.getJxcTodayRouteVos();
            tvCarNo.setText(routeDetailBean.getMachineCarNo());
            tvRoute.setText(routeDetailBean.getRouteCount() + "趟");
            tvAmount.setText(routeDetailBean.getPrice() + "元");
            // The totals bar is visible once an entry has route rows. Until then the empty
            // state takes the list's place.
            if (jxcTodayRouteVos != null && !jxcTodayRouteVos.isEmpty()) {
              showList();
              addItems(jxcTodayRouteVos);
              llTotal.setVisibility(View.VISIBLE);
              rowsAdded = true;
            } else if (!rowsAdded) {
              showEmptyStyled("今日暂无跑趟数据", R.mipmap.no_order, 0);
              llTotal.setVisibility(View.GONE);
            }
          }
        }
      }
    });
  }
}

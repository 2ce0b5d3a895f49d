/*
 * Hosts today's statistics detail with two swappable views. The activity reads projectId and
 * orderId from its intent and opens with the time fragment in fl_content. The two header text
 * views switch between a time fragment and a vehicle fragment. Each switch builds a new fragment
 * whose arguments carry projectId, orderId and a flag of 1 for time or 2 for vehicle. After a
 * switch, only the button for the other view stays visible.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.settings.TimeStatisticsDetailFragment;
import com.tortelix.soillalaemployer.core.view.fragment.settings.VehicleStatisticsDetailFragment;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 今日统计详情
 */
public class TodayStatisticsDetailActivity extends AbsLifecycleActivity<OrderViewModel> {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_vehicle_statistics)
  TextView tvVehicleStatistics;
  @BindView(R.id.tv_time_statistics)
  TextView tvTimeStatistics;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.fl_content)
  FrameLayout flContent;
  /**
   * 1 selects the time fragment and 2 the vehicle fragment. It starts at 1 to match the fragment
   * added in initView, and each click sets it before building that fragment's arguments.
   */
  private int statisticsFlag = 1;
  private int projectId;
  private long orderId;

  @Override
  public int getLayoutId() {
    return R.layout.activity_today_statistics_detail;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    projectId = getIntent().getIntExtra("projectId", 0);
    // Missing extras fall back to 0, and both values are passed on to each fragment unchanged.
    orderId = getIntent().getLongExtra("orderId", 0);
    initStatusBar();
    TimeStatisticsDetailFragment fragment = new TimeStatisticsDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("projectId", projectId);
    bundle.putLong("orderId", orderId);
    bundle.putInt("flag", statisticsFlag);
    fragment.setArguments(bundle);
    // addFragment comes from the base activity; each later switch calls it again with a new
    // instance and the same container.
    addFragment(fragment, R.id.fl_content);
  }

  @OnClick({R.id.iv_back, R.id.tv_time_statistics, R.id.tv_vehicle_statistics})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_time_statistics:
        statisticsFlag = 1;
        // Hiding the button for the view just chosen leaves only the other one tappable, so
        // repeated taps cannot rebuild the fragment already shown.
        tvVehicleStatistics.setVisibility(View.VISIBLE);
        tvTimeStatistics.setVisibility(View.GONE);
        TimeStatisticsDetailFragment fragment = new TimeStatisticsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("projectId", projectId);
        bundle.putLong("orderId", orderId);
        bundle.putInt("flag", statisticsFlag);
        fragment.setArguments(bundle);
        addFragment(fragment, R.id.fl_content);
        break;
      case R.id.tv_vehicle_statistics:
        statisticsFlag = 2;
        // This mirrors the time branch: the vehicle button is hidden and the time button is shown.
        tvVehicleStatistics.setVisibility(View.GONE);
        tvTimeStatistics.setVisibility(View.VISIBLE);
        VehicleStatisticsDetailFragment vehicleStatisticsDetailFragment = new VehicleStatisticsDetailFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("projectId", projectId);
        bundle1.putLong("orderId", orderId);
        bundle1.putInt("flag", statisticsFlag);
        vehicleStatisticsDetailFragment.setArguments(bundle1);
        addFragment(vehicleStatisticsDetailFragment, R.id.fl_content);
        break;
    }
  }
}

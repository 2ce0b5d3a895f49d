/*
 * Wires a DataStatisticsActivity to its layout. The constructor finds each required view under a
 * root view and stores it in the activity's matching field. The pay row, the route card and the
 * cancel text each get a debouncing click listener that forwards the tapped view to onViewClicked,
 * where its id selects the action. The three clickable views are also kept here so that unbind,
 * after clearing every activity field, can still detach their listeners.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

import www.linwg.org.lib.LCardView;

public class DataStatisticsActivity_ViewBinding implements Unbinder {
  private DataStatisticsActivity target;

  /**
   * Held apart from the activity fields because unbind nulls those first and still needs these
   * views to remove the listeners.
   */
  private View llPayView;
  private View cvRouteStatisticsView;
  private View cancelsTvView;

  @UiThread
  public DataStatisticsActivity_ViewBinding(DataStatisticsActivity target) {
    // Uses the window's decor view as the root, so all ids below are searched across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataStatisticsActivity_ViewBinding(final DataStatisticsActivity target, View source) {
    this.target = target;

    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    // findRequiredView throws if the id is absent; the description names both the field and the
    // click method for the error message.
    View view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it.
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    // A DebouncingOnClickListener drops a second tap that arrives before the first has been
    // handled, so a rapid double tap does not open a detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local view is reused for each clickable view, and each one is saved to its own field
    // before being overwritten.
    view = Utils.findRequiredView(source, R.id.cv_route_statistics, "field 'cvRouteStatistics' and method 'onViewClicked'");
    target.cvRouteStatistics = Utils.castView(view, R.id.cv_route_statistics, "field 'cvRouteStatistics'", LCardView.class);
    cvRouteStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectTotalNum = Utils.findRequiredViewAsType(source, R.id.project_total_num, "field 'projectTotalNum'", TextView.class);
    target.vehicleTripsTotalNum = Utils.findRequiredViewAsType(source, R.id.vehicle_trips_total_num, "field 'vehicleTripsTotalNum'", TextView.class);
    target.totalPaid = Utils.findRequiredViewAsType(source, R.id.total_paid, "field 'totalPaid'", TextView.class);
    target.totalTbpaid = Utils.findRequiredViewAsType(source, R.id.total_tbpaid, "field 'totalTbpaid'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    target.tvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid, "field 'tvUnpaid'", TextView.class);
    target.tvWorkStart = Utils.findRequiredViewAsType(source, R.id.tv_work_start, "field 'tvWorkStart'", TextView.class);
    target.tvWorkStop = Utils.findRequiredViewAsType(source, R.id.tv_work_stop, "field 'tvWorkStop'", TextView.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.tvNormalRoute = Utils.findRequiredViewAsType(source, R.id.tv_normal_route, "field 'tvNormalRoute'", TextView.class);
    target.tvAbnormalRoute = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_route, "field 'tvAbnormalRoute'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancels_tv, "field 'cancelsTv' and method 'onViewClicked'");
    target.cancelsTv = Utils.castView(view, R.id.cancels_tv, "field 'cancelsTv'", TextView.class);
    cancelsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataStatisticsActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProject = null;
    target.llPay = null;
    target.cvRouteStatistics = null;
    target.projectTotalNum = null;
    target.vehicleTripsTotalNum = null;
    target.totalPaid = null;
    target.totalTbpaid = null;
    target.tvPaid = null;
    target.tvUnpaid = null;
    target.tvWorkStart = null;
    target.tvWorkStop = null;
    target.tvExpired = null;
    target.tvNormalRoute = null;
    target.tvAbnormalRoute = null;
    target.searchEt = null;
    target.cancelsTv = null;
    target.appBarLayout = null;
    target.container = null;

    // Removing the listeners lets these views drop the anonymous listeners that refer to the
    // activity.
    llPayView.setOnClickListener(null);
    llPayView = null;
    cvRouteStatisticsView.setOnClickListener(null);
    cvRouteStatisticsView = null;
    cancelsTvView.setOnClickListener(null);
    cancelsTvView = null;
  }
}

/*
 * Connects TodayStatisticsDetailActivity's layout to its fields and sends clicks on the back icon
 * and the two statistics toggles to the activity's onClick, which chooses the action by view id.
 * The constructor looks up every view from the given source. It also keeps the three clickable
 * views in this object's fields so that unbind can remove their listeners after nulling the
 * target's fields. The title, the title bar and the content container are bound without listeners.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TodayStatisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private TodayStatisticsDetailActivity target;

  /**
   * These three views are kept only so that unbind can remove their listeners.
   */
  private View ivBackView;
  private View vehicleStatisticsView;
  private View timeStatisticsView;

  @UiThread
  public TodayStatisticsDetailActivity_ViewBinding(TodayStatisticsDetailActivity target) {
    // The decor view is only a valid search root after the content view has been set; otherwise
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayStatisticsDetailActivity_ViewBinding(final TodayStatisticsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException quoting this description if iv_back is absent, so the layout
    // must contain it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing suppresses rapid repeated taps, so a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both toggles share one handler, which tells them apart by getId, so their ids must stay
    // distinct from each other and from iv_back.
    view = Utils.findRequiredView(source, R.id.tv_vehicle_statistics, "field 'tvVehicleStatistics' and method 'onClick'");
    target.tvVehicleStatistics = Utils.castView(view, R.id.tv_vehicle_statistics, "field 'tvVehicleStatistics'", TextView.class);
    vehicleStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_statistics, "field 'tvTimeStatistics' and method 'onClick'");
    target.tvTimeStatistics = Utils.castView(view, R.id.tv_time_statistics, "field 'tvTimeStatistics'", TextView.class);
    timeStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar and content container are bound type-checked but without listeners; flContent
    // is the container that addFragment fills.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayStatisticsDetailActivity target = this.target;
    // A second unbind throws, because the stored views would already be null and removing their
    // listeners would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvVehicleStatistics = null;
    target.tvTimeStatistics = null;
    target.rlTitle = null;
    target.flContent = null;

    // The anonymous listeners capture target, so each is removed before its view reference is
    // dropped; otherwise the view tree would keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vehicleStatisticsView.setOnClickListener(null);
    vehicleStatisticsView = null;
    timeStatisticsView.setOnClickListener(null);
    timeStatisticsView = null;
  }
}

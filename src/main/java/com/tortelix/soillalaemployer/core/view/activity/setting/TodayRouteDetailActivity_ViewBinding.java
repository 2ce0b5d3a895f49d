/*
 * Binds TodayRouteDetailActivity's totals bar and its three header text views, searching from the
 * window's decor view, and clears them again in unbind. No click listeners are set, so unbind only
 * nulls fields; a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TodayRouteDetailActivity_ViewBinding implements Unbinder {
  private TodayRouteDetailActivity target;

  @UiThread
  public TodayRouteDetailActivity_ViewBinding(TodayRouteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayRouteDetailActivity_ViewBinding(TodayRouteDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all four views.
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayRouteDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTotal = null;
    target.tvCarNo = null;
    target.tvRoute = null;
    target.tvAmount = null;
  }
}

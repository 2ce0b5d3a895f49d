/*
 * Binds the views of one route-detail row to a RouteDetailHolder.ViewHolder and releases them
 * again. The constructor looks up each view by resource id in the row's root view and stores it in
 * the matching holder field. unbind() sets those fields back to null. unbind() may run once per
 * binding; a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class RouteDetailHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings have already been cleared.
   */
  private RouteDetailHolder.ViewHolder target;

  @UiThread
  public RouteDetailHolder$ViewHolder_ViewBinding(RouteDetailHolder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup gets a field name so that a missing view, or one of another type, is reported
    // against that field. The class passed must match the widget the layout declares.
    target.llRouteDetail = Utils.findRequiredViewAsType(source, R.id.ll_route_detail, "field 'llRouteDetail'", LinearLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.llProjectAddress = Utils.findRequiredViewAsType(source, R.id.ll_project_address, "field 'llProjectAddress'", LinearLayout.class);
    // The divider is kept as a plain View, so this lookup uses no type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvTotalRoute = Utils.findRequiredViewAsType(source, R.id.tv_total_route, "field 'tvTotalRoute'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    // This field is typed as LinearLayoutCompat rather than LinearLayout, so the layout must
    // declare that exact widget.
    target.ll_statistics_by_project = Utils.findRequiredViewAsType(source, R.id.ll_statistics_by_project, "field 'll_statistics_by_project'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailHolder.ViewHolder target = this.target;
    // Reading target before clearing it makes a repeated unbind fail fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first, then clears every view field so the holder no longer
    // keeps views alive.
    this.target = null;

    target.llRouteDetail = null;
    target.tvProjectName = null;
    target.tvProjectType = null;
    target.tvProjectAddress = null;
    target.llProjectAddress = null;
    target.line = null;
    target.tvCarNo = null;
    target.tvTotalRoute = null;
    target.ivDown = null;
    target.llProject = null;
    target.ll_statistics_by_project = null;
  }
}

/*
 * Wires the view fields of a RouteDetailAdapter.ParentHolder to the views of a group row, and
 * clears them again. The constructor finds ten views by ID under source and stores each one in the
 * holder. Nine of them are checked against a specific widget type. The line divider is fetched as
 * a plain View because its field is declared as View. unbind throws if it is called a second time.
 * Otherwise it forgets the holder and nulls each bound field.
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

public class RouteDetailAdapter$ParentHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is rejected.
   */
  private RouteDetailAdapter.ParentHolder target;

  @UiThread
  public RouteDetailAdapter$ParentHolder_ViewBinding(RouteDetailAdapter.ParentHolder target,
      View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.llProjectAddress = Utils.findRequiredViewAsType(source, R.id.ll_project_address, "field 'llProjectAddress'", LinearLayout.class);
    // No type argument is needed here, because the field accepts any View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvTotalRoute = Utils.findRequiredViewAsType(source, R.id.tv_total_route, "field 'tvTotalRoute'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    // The layout's view with this ID must really be a LinearLayoutCompat, or the typed lookup
    // fails when the row is bound.
    target.ll_statistics_by_project = Utils.findRequiredViewAsType(source, R.id.ll_statistics_by_project, "field 'll_statistics_by_project'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailAdapter.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call hits the null check and throws.
    this.target = null;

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

/*
 * Connects each view field of a RouteDetailAdapter.ChildHolder to the matching view inside a child
 * row layout, and later releases them. The constructor looks up thirteen views by ID under the
 * given source view. Each lookup checks the view against its expected type and writes it into the
 * holder. If a view is missing, findRequiredViewAsType raises an error naming the field. unbind
 * may run only once: it drops the stored holder and nulls every field it set, so the holder stops
 * referencing the row's views.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class RouteDetailAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. It becomes null once unbind has run, and that null is how a second
   * unbind call is detected.
   */
  private RouteDetailAdapter.ChildHolder target;

  @UiThread
  public RouteDetailAdapter$ChildHolder_ViewBinding(RouteDetailAdapter.ChildHolder target,
      View source) {
    this.target = target;

    // Every lookup searches below source, so source must be the inflated child row that contains
    // all thirteen IDs, not some outer container.
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.viewTrack = Utils.findRequiredViewAsType(source, R.id.view_track, "field 'viewTrack'", TextView.class);
    target.trackHint = Utils.findRequiredViewAsType(source, R.id.track_hint, "field 'trackHint'", TextView.class);
    target.confirmArrive = Utils.findRequiredViewAsType(source, R.id.confirm_arrive, "field 'confirmArrive'", TextView.class);
    target.exceptionHint = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHint'", TextView.class);
    target.carNumRl = Utils.findRequiredViewAsType(source, R.id.car_num_rl, "field 'carNumRl'", RelativeLayout.class);
    target.lineLl = Utils.findRequiredViewAsType(source, R.id.line_ll, "field 'lineLl'", LinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.carView = Utils.findRequiredViewAsType(source, R.id.car_view, "field 'carView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailAdapter.ChildHolder target = this.target;
    // The check comes before anything is cleared, so a repeated call throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the check above catches any later
    // call.
    this.target = null;

    target.carNum = null;
    target.viewTrack = null;
    target.trackHint = null;
    target.confirmArrive = null;
    target.exceptionHint = null;
    target.carNumRl = null;
    target.lineLl = null;
    target.projectName = null;
    target.startTime = null;
    target.siteName = null;
    target.endTime = null;
    target.addressLl = null;
    target.carView = null;
  }
}

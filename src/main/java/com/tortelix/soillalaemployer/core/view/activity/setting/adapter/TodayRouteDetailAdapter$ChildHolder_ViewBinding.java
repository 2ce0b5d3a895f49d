/*
 * Looks up each view of a trip row by resource id in the given root view and stores it in the
 * matching field of a TodayRouteDetailAdapter.ChildHolder, then clears those fields again on
 * unbind. The constructor does every lookup at once, so the holder ends up either fully filled or
 * construction fails. unbind is meant to run at most once: the first call clears target, and a
 * second call finds it null and throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TodayRouteDetailAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private TodayRouteDetailAdapter.ChildHolder target;

  @UiThread
  public TodayRouteDetailAdapter$ChildHolder_ViewBinding(TodayRouteDetailAdapter.ChildHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the quoted field description appears in the message to point at the failing
    // field. So a layout that lacks any one of these eighteen ids cannot produce a half-bound
    // holder.
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.tvRouteType = Utils.findRequiredViewAsType(source, R.id.tv_route_type, "field 'tvRouteType'", TextView.class);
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
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvThanksMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money_tip, "field 'tvThanksMoneyTip'", TextView.class);
    target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tv_consult_price, "field 'tvConsultPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayRouteDetailAdapter.ChildHolder target = this.target;
    // Guards against a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even a later exception leaves this binding marked as
    // already unbound.
    this.target = null;

    // Dropping every view reference lets the row's views be collected while the holder object
    // itself may still be reachable.
    target.carNum = null;
    target.tvRouteType = null;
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
    target.tvState = null;
    target.tvPriceType = null;
    target.tvPrice = null;
    target.tvThanksMoneyTip = null;
    target.tvConsultPrice = null;
  }
}

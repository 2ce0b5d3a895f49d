/*
 * Wires each view field of TodayRouteDetailHolder.ViewHolder to its child view in an item layout,
 * and later clears those fields. The constructor runs when the ViewHolder constructor calls
 * ButterKnife.bind. It looks up each ID under the given root view and stores the typed view in the
 * matching holder field. unbind drops the holder reference and nulls all nineteen fields, and it
 * may succeed only once per binding.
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

public class TodayRouteDetailHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null from construction until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private TodayRouteDetailHolder.ViewHolder holder;

  /**
   * Runs on the main thread because it reads the view tree of an inflated item.
   */
  @UiThread
  public TodayRouteDetailHolder$ViewHolder_ViewBinding(TodayRouteDetailHolder.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Every lookup is required: if an ID is absent under source or the view has another class, the
    // call fails with an exception quoting the field string, so the layout must contain all of
    // these IDs.
    holder.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    holder.tvRouteType = Utils.findRequiredViewAsType(source, R.id.tv_route_type, "field 'tvRouteType'", TextView.class);
    holder.viewTrack = Utils.findRequiredViewAsType(source, R.id.view_track, "field 'viewTrack'", TextView.class);
    holder.trackHint = Utils.findRequiredViewAsType(source, R.id.track_hint, "field 'trackHint'", TextView.class);
    holder.confirmArrive = Utils.findRequiredViewAsType(source, R.id.confirm_arrive, "field 'confirmArrive'", TextView.class);
    holder.exceptionHint = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHint'", TextView.class);
    holder.carNumRl = Utils.findRequiredViewAsType(source, R.id.car_num_rl, "field 'carNumRl'", RelativeLayout.class);
    holder.lineLl = Utils.findRequiredViewAsType(source, R.id.line_ll, "field 'lineLl'", LinearLayout.class);
    holder.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    holder.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    holder.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
    holder.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    holder.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    holder.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    holder.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tv_consult_price, "field 'tvConsultPrice'", TextView.class);
    holder.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    holder.tvThanksMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money_tip, "field 'tvThanksMoneyTip'", TextView.class);
    holder.carView = Utils.findRequiredViewAsType(source, R.id.car_view, "field 'carView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the null check and the clearing below use one reference even
    // after this.holder is reset.
    TodayRouteDetailHolder.ViewHolder holder = this.holder;
    // A second unbind finds the reference already null and throws, so each binding can be cleared
    // only once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // After this point the holder no longer keeps its views reachable, and any access to these
    // fields returns null.
    holder.carNum = null;
    holder.tvRouteType = null;
    holder.viewTrack = null;
    holder.trackHint = null;
    holder.confirmArrive = null;
    holder.exceptionHint = null;
    holder.carNumRl = null;
    holder.lineLl = null;
    holder.projectName = null;
    holder.startTime = null;
    holder.siteName = null;
    holder.endTime = null;
    holder.addressLl = null;
    holder.tvState = null;
    holder.tvConsultPrice = null;
    holder.tvPriceType = null;
    holder.tvPrice = null;
    holder.tvThanksMoneyTip = null;
    holder.carView = null;
  }
}

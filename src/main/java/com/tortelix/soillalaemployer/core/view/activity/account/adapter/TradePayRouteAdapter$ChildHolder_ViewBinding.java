/*
 * Wires a TradePayRouteAdapter.ChildHolder to the views of one inflated child row, and later
 * clears those references. The constructor looks up each view by its resource id inside the given
 * root and stores it in the holder's package-private fields. unbind() nulls the same fields and
 * drops the holder, so it can succeed only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.adapter;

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

/**
 * Implements Unbinder so that the object returned from binding can release the holder's view
 * references through unbind().
 */
public class TradePayRouteAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind() sets this to null, and that null is what marks the binding as
   * cleared.
   */
  private TradePayRouteAdapter.ChildHolder target;

  /**
   * Must run on the UI thread. source is the root of the inflated child row, and every id listed
   * below has to exist inside it.
   */
  @UiThread
  public TradePayRouteAdapter$ChildHolder_ViewBinding(TradePayRouteAdapter.ChildHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from source, Utils.findRequiredViewAsType throws
    // instead of leaving the field null. The quoted field name goes into that error text, and the
    // class argument casts the found view to the field's type.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvConsultChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_consult_charge_tip, "field 'tvConsultChargeTip'", TextView.class);
    target.tvConsultCharge = Utils.findRequiredViewAsType(source, R.id.tv_consult_charge, "field 'tvConsultCharge'", TextView.class);
    target.tvThanksMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money_tip, "field 'tvThanksMoneyTip'", TextView.class);
    target.tvThanksMoney = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money, "field 'tvThanksMoney'", TextView.class);
    target.llThanksMoney = Utils.findRequiredViewAsType(source, R.id.ll_thanks_money, "field 'llThanksMoney'", LinearLayout.class);
    // line is declared as a plain View, so the untyped lookup is enough.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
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
    TradePayRouteAdapter.ChildHolder target = this.target;
    // A second unbind() call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer holds the holder.
    this.target = null;

    // Nulling every field lets the row's views be collected even if the holder itself stays
    // reachable.
    target.tvPrice = null;
    target.llPrice = null;
    target.tvConsultChargeTip = null;
    target.tvConsultCharge = null;
    target.tvThanksMoneyTip = null;
    target.tvThanksMoney = null;
    target.llThanksMoney = null;
    target.line = null;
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

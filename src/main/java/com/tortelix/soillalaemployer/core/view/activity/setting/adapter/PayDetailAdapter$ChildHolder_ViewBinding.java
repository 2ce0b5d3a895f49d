/*
 * Looks up each of the child row's views by id when the object is built and stores it in the
 * matching field of the given `PayDetailAdapter.ChildHolder`. `unbind()` sets those same fields
 * back to null. The constructor must run first, and `unbind()` may run only once per instance,
 * because a second call finds the target already cleared and throws. `ChildHolder`'s
 * `ButterKnife.bind` call creates the instance, so every field is filled before the adapter
 * touches the holder.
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

public class PayDetailAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it stays set until `unbind()` runs, and null afterwards marks the
   * bindings as cleared.
   */
  private PayDetailAdapter.ChildHolder target;

  @UiThread
  public PayDetailAdapter$ChildHolder_ViewBinding(PayDetailAdapter.ChildHolder target,
      View source) {
    // The target is kept so that `unbind()` can later clear the same holder's fields.
    this.target = target;

    // Each lookup searches `source` for the id and casts the view to the requested class. The
    // quoted field name goes into the error if the view is absent, so every id here must exist in
    // the inflated child layout.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvConsultChargeTip = Utils.findRequiredViewAsType(source, R.id.tv_consult_charge_tip, "field 'tvConsultChargeTip'", TextView.class);
    target.tvConsultCharge = Utils.findRequiredViewAsType(source, R.id.tv_consult_charge, "field 'tvConsultCharge'", TextView.class);
    target.tvThanksMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money_tip, "field 'tvThanksMoneyTip'", TextView.class);
    target.tvThanksMoney = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money, "field 'tvThanksMoney'", TextView.class);
    target.llThanksMoney = Utils.findRequiredViewAsType(source, R.id.ll_thanks_money, "field 'llThanksMoney'", LinearLayout.class);
    // `line` is declared as a plain `View`, so it is looked up without a type cast.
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
    // `carView` must be a `CardView`, the support-library type imported here, not merely any view.
    target.carView = Utils.findRequiredViewAsType(source, R.id.car_view, "field 'carView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing. Any later call
    // therefore hits the null check and throws instead of clearing twice.
    PayDetailAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; the holder must not be
    // used for display after this.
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

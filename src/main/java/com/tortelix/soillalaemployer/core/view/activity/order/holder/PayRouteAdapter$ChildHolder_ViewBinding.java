/*
 * Connects the fields of a PayRouteAdapter.ChildHolder to the views of one inflated child row, and
 * later releases them. The constructor looks up each view by resource id under the given source
 * view and stores it in the matching holder field. unbind then clears those fields. The instance
 * keeps the holder in target between the two calls, and unbind may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PayRouteAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set in the constructor and reset to null by unbind, which is how
   * a second unbind is detected.
   */
  private PayRouteAdapter.ChildHolder target;

  /**
   * Each lookup searches source for the id and casts the result to the given class. When the id is
   * missing or the view has another type, the lookup throws, and the quoted field name appears in
   * the message. A layout that lacks one of these ids therefore fails here, at bind time, rather
   * than later at setText.
   */
  @UiThread
  public PayRouteAdapter$ChildHolder_ViewBinding(PayRouteAdapter.ChildHolder target, View source) {
    this.target = target;

    target.allSelectImg = Utils.findRequiredViewAsType(source, R.id.all_select_img, "field 'allSelectImg'", ImageView.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyUnitHint = Utils.findRequiredViewAsType(source, R.id.money_unit_hint, "field 'moneyUnitHint'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.confirmArrive = Utils.findRequiredViewAsType(source, R.id.confirm_arrive, "field 'confirmArrive'", TextView.class);
    target.viewTrack = Utils.findRequiredViewAsType(source, R.id.view_track, "field 'viewTrack'", TextView.class);
    target.trackHint = Utils.findRequiredViewAsType(source, R.id.track_hint, "field 'trackHint'", TextView.class);
    target.exceptionHint = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHint'", TextView.class);
    target.lineLl = Utils.findRequiredViewAsType(source, R.id.line_ll, "field 'lineLl'", LinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    // This field is a plain View, so this lookup does no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llThanksMoney = Utils.findRequiredViewAsType(source, R.id.ll_thanks_money, "field 'llThanksMoney'", LinearLayout.class);
    target.tvThanskMoney = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money, "field 'tvThanskMoney'", AppCompatTextView.class);
    target.tvRouteMoney = Utils.findRequiredViewAsType(source, R.id.tv_route_money, "field 'tvRouteMoney'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before any field is touched. A second call then finds null and
    // throws IllegalStateException instead of nulling the fields again.
    PayRouteAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.allSelectImg = null;
    target.moneyHint = null;
    target.money = null;
    target.moneyUnitHint = null;
    target.carNum = null;
    target.confirmArrive = null;
    target.viewTrack = null;
    target.trackHint = null;
    target.exceptionHint = null;
    target.lineLl = null;
    target.projectName = null;
    target.startTime = null;
    target.siteName = null;
    target.endTime = null;
    target.addressLl = null;
    target.view = null;
    target.llThanksMoney = null;
    target.tvThanskMoney = null;
    target.tvRouteMoney = null;
  }
}

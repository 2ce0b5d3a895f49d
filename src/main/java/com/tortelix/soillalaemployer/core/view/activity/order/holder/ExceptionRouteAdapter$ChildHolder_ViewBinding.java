/*
 * Binds the views of one exception-route child row to the fields of an
 * ExceptionRouteAdapter.ChildHolder and later clears them. The constructor looks up each field's
 * view by its resource id inside the given row view and stores it directly into the holder, so the
 * holder's fields can be used as soon as construction returns. unbind() reverses this by nulling
 * every field and dropping the holder reference, and it may be called only once for each binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ExceptionRouteAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is kept so unbind() can reach it, and unbind() sets it to null to
   * mark the binding as cleared.
   */
  private ExceptionRouteAdapter.ChildHolder target;

  /**
   * Must run on the UI thread with the inflated row as source. Every lookup is required: if an id
   * is absent from source, or the view found is not of the stated class, ButterKnife fails with an
   * exception whose message carries the quoted field description. The row layout must therefore
   * hold all 25 ids.
   */
  @UiThread
  public ExceptionRouteAdapter$ChildHolder_ViewBinding(ExceptionRouteAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.allSelectImg = Utils.findRequiredViewAsType(source, R.id.all_select_img, "field 'allSelectImg'", ImageView.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    target.exceptionHintTv = Utils.findRequiredViewAsType(source, R.id.exception_hint_tv, "field 'exceptionHintTv'", TextView.class);
    target.disscussPriceHint = Utils.findRequiredViewAsType(source, R.id.disscuss_price_hint, "field 'disscussPriceHint'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyUnitHint = Utils.findRequiredViewAsType(source, R.id.money_unit_hint, "field 'moneyUnitHint'", TextView.class);
    target.disscussPriceRl = Utils.findRequiredViewAsType(source, R.id.disscuss_price_rl, "field 'disscussPriceRl'", RelativeLayout.class);
    target.applyException = Utils.findRequiredViewAsType(source, R.id.apply_exception, "field 'applyException'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.exceptionHint = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHint'", TextView.class);
    target.viewTrack = Utils.findRequiredViewAsType(source, R.id.view_track, "field 'viewTrack'", TextView.class);
    target.trackHint = Utils.findRequiredViewAsType(source, R.id.track_hint, "field 'trackHint'", TextView.class);
    target.confirmArrive = Utils.findRequiredViewAsType(source, R.id.confirm_arrive, "field 'confirmArrive'", TextView.class);
    target.lineLl = Utils.findRequiredViewAsType(source, R.id.line_ll, "field 'lineLl'", LinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.carView = Utils.findRequiredViewAsType(source, R.id.car_view, "field 'carView'", CardView.class);
    // The holder declares this field as a plain View, so it is looked up without a target class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llThanksMoney = Utils.findRequiredViewAsType(source, R.id.ll_thanks_money, "field 'llThanksMoney'", LinearLayout.class);
    target.tvThanskMoney = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money, "field 'tvThanskMoney'", AppCompatTextView.class);
    target.tvRouteMoney = Utils.findRequiredViewAsType(source, R.id.tv_route_money, "field 'tvRouteMoney'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local before clearing the field, so the null check and the nulling
    // below act on the same reference. A second call finds target already null and throws
    // IllegalStateException instead of clearing twice.
    ExceptionRouteAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set, so the holder stops keeping the row's views
    // alive once unbound.
    target.allSelectImg = null;
    target.moneyHint = null;
    target.exceptionHintTv = null;
    target.disscussPriceHint = null;
    target.money = null;
    target.moneyUnitHint = null;
    target.disscussPriceRl = null;
    target.applyException = null;
    target.topRl = null;
    target.carNum = null;
    target.exceptionHint = null;
    target.viewTrack = null;
    target.trackHint = null;
    target.confirmArrive = null;
    target.lineLl = null;
    target.projectName = null;
    target.startTime = null;
    target.siteName = null;
    target.endTime = null;
    target.addressLl = null;
    target.carView = null;
    target.view = null;
    target.llThanksMoney = null;
    target.tvThanskMoney = null;
    target.tvRouteMoney = null;
  }
}

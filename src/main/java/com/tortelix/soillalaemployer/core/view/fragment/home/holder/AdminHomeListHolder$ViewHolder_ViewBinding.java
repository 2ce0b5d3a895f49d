/*
 * Connects each widget field of AdminHomeListHolder.ViewHolder to the view with the matching id in
 * the row's source view, and clears those fields again in unbind. All fifteen lookups go through
 * Utils.findRequiredViewAsType, so the layout must hold each id with a compatible view type.
 * unbind clears its own target before touching the fields, so it may be called only once.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

import www.linwg.org.lib.LCardView;

public class AdminHomeListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AdminHomeListHolder.ViewHolder target;

  @UiThread
  public AdminHomeListHolder$ViewHolder_ViewBinding(AdminHomeListHolder.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is what the failure message reports when this id is absent or of
    // another type.
    target.orderTypeIv = Utils.findRequiredViewAsType(source, R.id.order_type_iv, "field 'orderTypeIv'", ImageView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeTv1 = Utils.findRequiredViewAsType(source, R.id.type_tv1, "field 'typeTv1'", TextView.class);
    target.typeTv2 = Utils.findRequiredViewAsType(source, R.id.type_tv2, "field 'typeTv2'", TextView.class);
    target.typeTv3 = Utils.findRequiredViewAsType(source, R.id.type_tv3, "field 'typeTv3'", TextView.class);
    target.typeTv4 = Utils.findRequiredViewAsType(source, R.id.type_tv4, "field 'typeTv4'", TextView.class);
    target.toPay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'toPay'", TextView.class);
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'waitPay'", TextView.class);
    target.statueRl = Utils.findRequiredViewAsType(source, R.id.statue_rl, "field 'statueRl'", RelativeLayout.class);
    // The card view is looked up as LCardView, so the layout must use that class under this id.
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", LCardView.class);
    target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'orderAmountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminHomeListHolder.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be collected even if the ViewHolder is
    // still referenced.
    target.orderTypeIv = null;
    target.orderId = null;
    target.time = null;
    target.endAddress = null;
    target.projectNameTv = null;
    target.typeTv = null;
    target.typeTv1 = null;
    target.typeTv2 = null;
    target.typeTv3 = null;
    target.typeTv4 = null;
    target.toPay = null;
    target.waitPay = null;
    target.statueRl = null;
    target.actionView = null;
    target.orderAmountTv = null;
  }
}

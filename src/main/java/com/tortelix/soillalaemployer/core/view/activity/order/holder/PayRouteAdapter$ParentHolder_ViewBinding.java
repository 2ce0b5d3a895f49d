/*
 * Connects the eight view fields of a PayRouteAdapter.ParentHolder to one inflated group row by
 * resource id, and clears them again on unbind. The holder is kept in target from the constructor
 * until unbind, which may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.CircleImageView;

public class PayRouteAdapter$ParentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private PayRouteAdapter.ParentHolder target;

  @UiThread
  public PayRouteAdapter$ParentHolder_ViewBinding(PayRouteAdapter.ParentHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the message names the
    // field. carImg must be a CircleImageView.
    target.allSelectImg = Utils.findRequiredViewAsType(source, R.id.all_select_img, "field 'allSelectImg'", ImageView.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", CircleImageView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.route = Utils.findRequiredViewAsType(source, R.id.route, "field 'route'", TextView.class);
    target.downImg = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'downImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRouteAdapter.ParentHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allSelectImg = null;
    target.carImg = null;
    target.carNum = null;
    target.money = null;
    target.moneyHint = null;
    target.date = null;
    target.route = null;
    target.downImg = null;
  }
}

/*
 * Assigns the three TextView fields of WaitProvideCouponHolder.ViewHolder from the row view and
 * clears them again. Each lookup throws through Butterknife when its id is missing or is not a
 * TextView, naming the field in the message. unbind drops its reference before nulling the fields,
 * so a second call throws IllegalStateException.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class WaitProvideCouponHolder$ViewHolder_ViewBinding implements Unbinder {
  private WaitProvideCouponHolder.ViewHolder target;

  @UiThread
  public WaitProvideCouponHolder$ViewHolder_ViewBinding(WaitProvideCouponHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.provideCoupon = Utils.findRequiredViewAsType(source, R.id.provide_coupon, "field 'provideCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitProvideCouponHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNum = null;
    target.ownerName = null;
    target.provideCoupon = null;
  }
}

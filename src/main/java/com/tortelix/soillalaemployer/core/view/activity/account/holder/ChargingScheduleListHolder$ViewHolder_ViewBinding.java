/*
 * Butter Knife binding for ChargingScheduleListHolder.ViewHolder. It assigns the amount, status
 * and time text views when constructed and clears them in unbind.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ChargingScheduleListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already gone.
   */
  private ChargingScheduleListHolder.ViewHolder target;

  @UiThread
  public ChargingScheduleListHolder$ViewHolder_ViewBinding(
      ChargingScheduleListHolder.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view is not a
    // TextView.
    target.cashingAmountTv = Utils.findRequiredViewAsType(source, R.id.cashing_amount_tv, "field 'cashingAmountTv'", TextView.class);
    target.cashingTypeTv = Utils.findRequiredViewAsType(source, R.id.cashing_type_tv, "field 'cashingTypeTv'", TextView.class);
    target.cashingTimeTv = Utils.findRequiredViewAsType(source, R.id.cashing_time_tv, "field 'cashingTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingScheduleListHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashingAmountTv = null;
    target.cashingTypeTv = null;
    target.cashingTimeTv = null;
  }
}

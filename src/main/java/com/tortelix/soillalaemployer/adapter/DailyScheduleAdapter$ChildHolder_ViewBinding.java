/*
 * ButterKnife binding for DailyScheduleAdapter.ChildHolder. The constructor finds the six row
 * views by id in the source view and assigns them to the holder's fields. unbind clears those
 * fields and the target reference. Each lookup is required, so a layout missing one of these ids,
 * or holding a view of a different type, fails at bind time with the quoted field name in the
 * error.
 */
package com.tortelix.soillalaemployer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class DailyScheduleAdapter$ChildHolder_ViewBinding implements Unbinder {
  private DailyScheduleAdapter.ChildHolder target;

  @UiThread
  public DailyScheduleAdapter$ChildHolder_ViewBinding(DailyScheduleAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.lineIv = Utils.findRequiredViewAsType(source, R.id.line_iv, "field 'lineIv'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carTimes = Utils.findRequiredViewAsType(source, R.id.car_times, "field 'carTimes'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.statueTv = Utils.findRequiredViewAsType(source, R.id.statue_tv, "field 'statueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyScheduleAdapter.ChildHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineIv = null;
    target.icon = null;
    target.carNumber = null;
    target.carTimes = null;
    target.moneyTv = null;
    target.statueTv = null;
  }
}

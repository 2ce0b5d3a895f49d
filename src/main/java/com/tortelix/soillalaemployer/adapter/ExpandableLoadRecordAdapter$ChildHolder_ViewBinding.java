/*
 * Binds the five views of a child row to the matching ChildHolder fields when constructed, and
 * nulls them again in unbind; the holder is referenced only between those two calls.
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

public class ExpandableLoadRecordAdapter$ChildHolder_ViewBinding implements Unbinder {
  private ExpandableLoadRecordAdapter.ChildHolder target;

  @UiThread
  public ExpandableLoadRecordAdapter$ChildHolder_ViewBinding(ExpandableLoadRecordAdapter.ChildHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks each id up under source and casts it to the given class; a
    // missing id or a wrong type throws, naming the quoted field, so the layout must contain all
    // five views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carTimes = Utils.findRequiredViewAsType(source, R.id.car_times, "field 'carTimes'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.statueTv = Utils.findRequiredViewAsType(source, R.id.statue_tv, "field 'statueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableLoadRecordAdapter.ChildHolder target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.carNumber = null;
    target.carTimes = null;
    target.moneyTv = null;
    target.statueTv = null;
  }
}

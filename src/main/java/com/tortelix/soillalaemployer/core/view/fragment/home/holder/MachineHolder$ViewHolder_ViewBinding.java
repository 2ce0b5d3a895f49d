/*
 * Binds the six text fields of MachineHolder.ViewHolder to their views in an item layout, and
 * clears them on unbind. Each lookup requires the id to exist as a TextView, and otherwise fails
 * with the field's name in the message. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class MachineHolder$ViewHolder_ViewBinding implements Unbinder {
  private MachineHolder.ViewHolder target;

  @UiThread
  public MachineHolder$ViewHolder_ViewBinding(MachineHolder.ViewHolder target, View source) {
    this.target = target;

    target.tvTu = Utils.findRequiredViewAsType(source, R.id.tv_tu, "field 'tvTu'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineHolder.ViewHolder target = this.target;
    // Nulling target first marks the binding as released, then the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTu = null;
    target.tvId = null;
    target.tvStatue = null;
    target.tvCar = null;
    target.tvName = null;
    target.tvTime = null;
  }
}

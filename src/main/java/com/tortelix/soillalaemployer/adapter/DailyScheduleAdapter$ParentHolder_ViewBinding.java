/*
 * Binds DailyScheduleAdapter.ParentHolder's date and pay text views from the source view by id,
 * and unbind nulls them again. A second unbind throws because the first clears the target
 * reference.
 */
package com.tortelix.soillalaemployer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class DailyScheduleAdapter$ParentHolder_ViewBinding implements Unbinder {
  private DailyScheduleAdapter.ParentHolder target;

  @UiThread
  public DailyScheduleAdapter$ParentHolder_ViewBinding(DailyScheduleAdapter.ParentHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a layout lacking either id fails here.
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyScheduleAdapter.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataTv = null;
    target.payTv = null;
  }
}

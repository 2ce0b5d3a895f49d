/*
 * Connects the three text fields of a ProjectModifyRecordListHolder.ViewHolder to one record row
 * by resource id, and clears them on unbind. Each lookup throws, naming the field, if the id is
 * missing or is not a TextView. unbind can run only once: it nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProjectModifyRecordListHolder$ViewHolder_ViewBinding implements Unbinder {
  private ProjectModifyRecordListHolder.ViewHolder target;

  @UiThread
  public ProjectModifyRecordListHolder$ViewHolder_ViewBinding(ProjectModifyRecordListHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeNew = Utils.findRequiredViewAsType(source, R.id.tv_time_new, "field 'tvTimeNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectModifyRecordListHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvTimeNew = null;
  }
}

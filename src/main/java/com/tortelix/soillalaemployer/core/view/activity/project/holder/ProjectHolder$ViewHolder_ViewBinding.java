/*
 * Assigns the six views of a project row to ProjectHolder.ViewHolder fields by id, and nulls them
 * on unbind. A layout missing any of the ids, or holding a view of the wrong type there, throws
 * during construction, and a second unbind throws too.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProjectHolder$ViewHolder_ViewBinding implements Unbinder {
  private ProjectHolder.ViewHolder target;

  @UiThread
  public ProjectHolder$ViewHolder_ViewBinding(ProjectHolder.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.projectOrderType = Utils.findRequiredViewAsType(source, R.id.project_order_type, "field 'projectOrderType'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is cleared before the view fields, which is what makes a repeated unbind
    // detectable through the null check.
    ProjectHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the holder references none of its six views.
    target.tvName = null;
    target.tvAddress = null;
    target.tv = null;
    target.tvTag = null;
    target.projectOrderType = null;
    target.rl = null;
  }
}

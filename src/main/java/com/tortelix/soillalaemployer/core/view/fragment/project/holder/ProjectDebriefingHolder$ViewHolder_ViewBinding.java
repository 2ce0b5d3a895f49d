/*
 * ButterKnife binding for ProjectDebriefingHolder.ViewHolder. The constructor assigns its four
 * text views from the item view by ID, and unbind clears them, once only.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProjectDebriefingHolder$ViewHolder_ViewBinding implements Unbinder {
  private ProjectDebriefingHolder.ViewHolder target;

  @UiThread
  public ProjectDebriefingHolder$ViewHolder_ViewBinding(ProjectDebriefingHolder.ViewHolder target,
      View source) {
    // Each lookup throws, naming the field, if its ID is absent from source or the view found is
    // not a TextView.
    this.target = target;

    target.itemDateTv = Utils.findRequiredViewAsType(source, R.id.item_date_tv, "field 'itemDateTv'", TextView.class);
    target.itemCountTv = Utils.findRequiredViewAsType(source, R.id.item_count_tv, "field 'itemCountTv'", TextView.class);
    target.itemPayTv = Utils.findRequiredViewAsType(source, R.id.item_pay_tv, "field 'itemPayTv'", TextView.class);
    target.itemPayToTv = Utils.findRequiredViewAsType(source, R.id.item_pay_to_tv, "field 'itemPayToTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDebriefingHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a second unbind fails the check above instead of clearing the fields
    // again.
    this.target = null;

    target.itemDateTv = null;
    target.itemCountTv = null;
    target.itemPayTv = null;
    target.itemPayToTv = null;
  }
}

/*
 * ButterKnife binding for ChooseProjectListHolder.ViewHolder. The constructor fills each view
 * field from the item layout by ID, and unbind clears those fields again. unbind may run once per
 * binding, and a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ChooseProjectListHolder$ViewHolder_ViewBinding implements Unbinder {
  private ChooseProjectListHolder.ViewHolder target;

  /**
   * Each lookup must find a view of the given ID and type under source, otherwise
   * findRequiredViewAsType throws an exception naming the field. The item layout must therefore
   * keep all seven IDs.
   */
  @UiThread
  public ChooseProjectListHolder$ViewHolder_ViewBinding(ChooseProjectListHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);
    target.projectDate = Utils.findRequiredViewAsType(source, R.id.project_date, "field 'projectDate'", TextView.class);
    target.projectYzg = Utils.findRequiredViewAsType(source, R.id.project_yzg, "field 'projectYzg'", ImageView.class);
    target.editRl = Utils.findRequiredViewAsType(source, R.id.edit_rl, "field 'editRl'", RelativeLayout.class);
    target.projectItemLl = Utils.findRequiredViewAsType(source, R.id.project_item_ll, "field 'projectItemLl'", LinearLayout.class);
    target.itemProjectDelete = Utils.findRequiredViewAsType(source, R.id.item_project_delete, "field 'itemProjectDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProjectListHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the null check above instead of clearing
    // the fields twice.
    this.target = null;

    // Nulling the fields drops the holder's references to the item views.
    target.projectName = null;
    target.projectAddress = null;
    target.projectDate = null;
    target.projectYzg = null;
    target.editRl = null;
    target.projectItemLl = null;
    target.itemProjectDelete = null;
  }
}

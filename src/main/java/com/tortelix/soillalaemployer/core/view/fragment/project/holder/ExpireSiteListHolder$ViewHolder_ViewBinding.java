/*
 * ButterKnife binding for ExpireSiteListHolder.ViewHolder. The constructor assigns each of the
 * seven view fields from the item view by ID. unbind nulls those fields and detaches the holder,
 * and it is allowed only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ExpireSiteListHolder$ViewHolder_ViewBinding implements Unbinder {
  private ExpireSiteListHolder.ViewHolder target;

  @UiThread
  public ExpireSiteListHolder$ViewHolder_ViewBinding(ExpireSiteListHolder.ViewHolder target,
      View source) {
    // Any ID missing from the layout, or bound to a view of another type, makes the lookup throw
    // with the field name in the message.
    this.target = target;

    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectOrderType = Utils.findRequiredViewAsType(source, R.id.project_order_type, "field 'projectOrderType'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);
    // line is a plain View, so findRequiredView is used and no type check is made.
    target.line = Utils.findRequiredView(source, R.id.line_expire_site_list, "field 'line'");
    target.linearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.manager_ll_1, "field 'linearLayoutBottom'", LinearLayout.class);
    target.llSiteAddress = Utils.findRequiredViewAsType(source, R.id.ll_site_project_address, "field 'llSiteAddress'", LinearLayout.class);
    target.imteLl = Utils.findRequiredViewAsType(source, R.id.imte_ll, "field 'imteLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpireSiteListHolder.ViewHolder target = this.target;
    // Dropping target first makes any later unbind fail the null check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectName = null;
    target.projectOrderType = null;
    target.projectAddress = null;
    target.line = null;
    target.linearLayoutBottom = null;
    target.llSiteAddress = null;
    target.imteLl = null;
  }
}

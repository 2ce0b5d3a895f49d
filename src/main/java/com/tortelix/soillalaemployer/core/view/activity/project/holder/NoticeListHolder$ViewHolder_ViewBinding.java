/*
 * Assigns the eleven views of a notice-list row to NoticeListHolder.ViewHolder fields by id, and
 * nulls them again on unbind. ButterKnife.bind in that ViewHolder's constructor pairs with this
 * class, and unbind may run only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

import www.linwg.org.lib.LCardView;

public class NoticeListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on it to detect a
   * second call.
   */
  private NoticeListHolder.ViewHolder target;

  @UiThread
  public NoticeListHolder$ViewHolder_ViewBinding(NoticeListHolder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts the view to the given class. A missing view, or
    // one of another type, makes findRequiredViewAsType throw with the quoted field name in its
    // message, so a layout mismatch fails as soon as a row is built, not at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSTime = Utils.findRequiredViewAsType(source, R.id.tv_s_time, "field 'tvSTime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvETime = Utils.findRequiredViewAsType(source, R.id.tv_e_time, "field 'tvETime'", TextView.class);
    target.llE = Utils.findRequiredViewAsType(source, R.id.ll_e, "field 'llE'", LinearLayout.class);
    target.tvTitleSWTime = Utils.findRequiredViewAsType(source, R.id.tv_title_s_w_time, "field 'tvTitleSWTime'", TextView.class);
    target.tvSWTime = Utils.findRequiredViewAsType(source, R.id.tv_s_w_time, "field 'tvSWTime'", TextView.class);
    target.tvTitleEWTime = Utils.findRequiredViewAsType(source, R.id.tv_title_e_w_time, "field 'tvTitleEWTime'", TextView.class);
    target.tvEWTime = Utils.findRequiredViewAsType(source, R.id.tv_e_w_time, "field 'tvEWTime'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is nulled, so a
    // repeated call hits the IllegalStateException instead of touching the holder again.
    NoticeListHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder keeps no reference to any of its views.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvSTime = null;
    target.ll = null;
    target.tvETime = null;
    target.llE = null;
    target.tvTitleSWTime = null;
    target.tvSWTime = null;
    target.tvTitleEWTime = null;
    target.tvEWTime = null;
    target.rootLl = null;
  }
}

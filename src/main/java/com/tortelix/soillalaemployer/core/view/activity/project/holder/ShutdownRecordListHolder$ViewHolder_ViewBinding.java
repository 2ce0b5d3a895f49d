/*
 * Assigns the ten views of a shutdown-record row to ShutdownRecordListHolder.ViewHolder fields by
 * id, and nulls them again on unbind. Pairing with ButterKnife.bind in that ViewHolder, each
 * instance serves one holder and may be unbound only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

import www.linwg.org.lib.LCardView;

public class ShutdownRecordListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind depends on this to reject a
   * second call.
   */
  private ShutdownRecordListHolder.ViewHolder target;

  @UiThread
  public ShutdownRecordListHolder$ViewHolder_ViewBinding(ShutdownRecordListHolder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType both locates the id in source and casts the view to the given class.
    // If the view is absent or of another type it throws, naming the field from the quoted text,
    // so a layout mismatch shows up as soon as a row is created.
    target.jiantouIv = Utils.findRequiredViewAsType(source, R.id.jiantou_iv, "field 'jiantouIv'", ImageView.class);
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitleTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTgTime = Utils.findRequiredViewAsType(source, R.id.tv_tg_time, "field 'tvTgTime'", TextView.class);
    target.tvSTime = Utils.findRequiredViewAsType(source, R.id.tv_s_time, "field 'tvSTime'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvTitleETime = Utils.findRequiredViewAsType(source, R.id.tv_title_e_time, "field 'tvTitleETime'", TextView.class);
    target.tvETime = Utils.findRequiredViewAsType(source, R.id.tv_e_time, "field 'tvETime'", TextView.class);
    target.llE = Utils.findRequiredViewAsType(source, R.id.ll_e, "field 'llE'", LinearLayout.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so the second of two calls
    // throws instead of quietly succeeding.
    ShutdownRecordListHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these run, the holder no longer references any of its ten views.
    target.jiantouIv = null;
    target.tvTitleTime = null;
    target.tvTime = null;
    target.tvTgTime = null;
    target.tvSTime = null;
    target.ll = null;
    target.tvTitleETime = null;
    target.tvETime = null;
    target.llE = null;
    target.rootLl = null;
  }
}

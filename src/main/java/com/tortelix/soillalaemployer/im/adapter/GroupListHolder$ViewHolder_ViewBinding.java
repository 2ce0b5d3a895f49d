/*
 * Fills a GroupListHolder.ViewHolder's tvName and iv from the row view and later clears them.
 * findRequiredViewAsType throws an exception naming the field if tv_name or iv is missing or has
 * another type. unbind may run only once: a second call finds target null and throws.
 */
package com.tortelix.soillalaemployer.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class GroupListHolder$ViewHolder_ViewBinding implements Unbinder {
  private GroupListHolder.ViewHolder target;

  @UiThread
  public GroupListHolder$ViewHolder_ViewBinding(GroupListHolder.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.iv = null;
  }
}

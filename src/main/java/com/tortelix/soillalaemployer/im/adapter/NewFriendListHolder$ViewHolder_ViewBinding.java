/*
 * Fills a NewFriendListHolder.ViewHolder's four views, iv, tvName, tvMsg and tvAdd, from a row
 * view, and clears them on unbind. Each lookup throws, naming the field, if its id is absent or
 * the view has another type.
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

public class NewFriendListHolder$ViewHolder_ViewBinding implements Unbinder {
  private NewFriendListHolder.ViewHolder target;

  @UiThread
  public NewFriendListHolder$ViewHolder_ViewBinding(NewFriendListHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendListHolder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvMsg = null;
    target.tvAdd = null;
  }
}

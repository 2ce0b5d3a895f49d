/*
 * Binds the two views of a PublicationDetailsRightAdapter1.MyViewHolder: the constructor looks up
 * text_tv and root in the row view and assigns them to the holder's fields, and unbind clears
 * those fields again.
 */
package com.tortelix.soillalaemployer.core.view.activity.marketplace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PublicationDetailsRightAdapter1$MyViewHolder_ViewBinding implements Unbinder {
  private PublicationDetailsRightAdapter1.MyViewHolder target;

  @UiThread
  public PublicationDetailsRightAdapter1$MyViewHolder_ViewBinding(
      PublicationDetailsRightAdapter1.MyViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws with the quoted field name if the id is missing
    // or the view has another type.
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicationDetailsRightAdapter1.MyViewHolder target = this.target;
    // Because target is nulled right after this check, only the first unbind succeeds; a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.root = null;
  }
}

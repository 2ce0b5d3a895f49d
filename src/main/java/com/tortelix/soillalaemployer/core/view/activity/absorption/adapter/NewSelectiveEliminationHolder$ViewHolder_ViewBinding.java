/*
 * Wires each of the six view fields of NewSelectiveEliminationHolder.ViewHolder to its view in an
 * inflated row, and clears those references again in unbind. ButterKnife.bind finds this class by
 * its name and calls the constructor, which does every lookup at once. unbind reverses the lookups
 * and may run only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NewSelectiveEliminationHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private NewSelectiveEliminationHolder.ViewHolder target;

  @UiThread
  public NewSelectiveEliminationHolder$ViewHolder_ViewBinding(NewSelectiveEliminationHolder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that quotes the given field text when the id is
    // absent from source or the view has another type. A layout missing any of these ids therefore
    // fails when the row is bound, not when the field is first used.
    target.itemSelectiveName = Utils.findRequiredViewAsType(source, R.id.item_selective_name, "field 'itemSelectiveName'", TextView.class);
    target.businessType = Utils.findRequiredViewAsType(source, R.id.business_type, "field 'businessType'", TextView.class);
    target.itemSelectiveAddress = Utils.findRequiredViewAsType(source, R.id.item_selective_address, "field 'itemSelectiveAddress'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    target.itemMoreSelectiveLl = Utils.findRequiredViewAsType(source, R.id.item_more_selective_ll, "field 'itemMoreSelectiveLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectiveEliminationHolder.ViewHolder target = this.target;
    // A repeated call reaches this line because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so even if a field assignment below failed, the
    // binding would still count as cleared.
    this.target = null;

    target.itemSelectiveName = null;
    target.businessType = null;
    target.itemSelectiveAddress = null;
    target.distanceTv = null;
    target.itemLl = null;
    target.itemMoreSelectiveLl = null;
  }
}

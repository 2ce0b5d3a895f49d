/*
 * Connects the four TextViews of a SelectiveTypeAdapter.MyViewHolder to the views in its item
 * layout by id, and unbind clears them again. The constructor runs when the holder calls
 * ButterKnife.bind.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SelectiveTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectiveTypeAdapter.MyViewHolder target;

  @UiThread
  public SelectiveTypeAdapter$MyViewHolder_ViewBinding(SelectiveTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming this field if the id is missing from
    // the layout or is not a TextView.
    target.capacityTv = Utils.findRequiredViewAsType(source, R.id.capacity_tv, "field 'capacityTv'", TextView.class);
    target.specsTypeTv = Utils.findRequiredViewAsType(source, R.id.specs_type_tv, "field 'specsTypeTv'", TextView.class);
    target.specsTv = Utils.findRequiredViewAsType(source, R.id.specs_tv, "field 'specsTv'", TextView.class);
    target.periodValidityTv = Utils.findRequiredViewAsType(source, R.id.period_validity_tv, "field 'periodValidityTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectiveTypeAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer holds the holder.
    this.target = null;

    target.capacityTv = null;
    target.specsTypeTv = null;
    target.specsTv = null;
    target.periodValidityTv = null;
  }
}

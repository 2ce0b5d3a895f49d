/*
 * Binds the capacity text view of a SoilTickerTitleAdapter row holder by id, and clears it on
 * unbind; a second unbind throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SoilTickerTitleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SoilTickerTitleAdapter.MyViewHolder target;

  @UiThread
  public SoilTickerTitleAdapter$MyViewHolder_ViewBinding(SoilTickerTitleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no specs_tv of type TextView.
    target.specsTv = Utils.findRequiredViewAsType(source, R.id.specs_tv, "field 'specsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoilTickerTitleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specsTv = null;
  }
}

/*
 * Wires the eight view fields of SelectiveListHolder.ViewHolder to views in an inflated row, and
 * nulls them again in unbind. The row layout also holds views that only SelectiveHolder binds, and
 * this class does not look those up. The constructor does every lookup at once, and unbind may run
 * only once per binding.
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

public class SelectiveListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private SelectiveListHolder.ViewHolder target;

  @UiThread
  public SelectiveListHolder$ViewHolder_ViewBinding(SelectiveListHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error quoting the field text when the id is absent or the view has
    // another type. typeLl, for example, must be a LinearLayout.
    target.itemSelectiveName = Utils.findRequiredViewAsType(source, R.id.item_selective_name, "field 'itemSelectiveName'", TextView.class);
    target.businessType = Utils.findRequiredViewAsType(source, R.id.business_type, "field 'businessType'", TextView.class);
    target.itemSelectiveAddress = Utils.findRequiredViewAsType(source, R.id.item_selective_address, "field 'itemSelectiveAddress'", TextView.class);
    target.goodSoilTicketTv = Utils.findRequiredViewAsType(source, R.id.good_soil_ticket_tv, "field 'goodSoilTicketTv'", TextView.class);
    target.badSoilTicketTv = Utils.findRequiredViewAsType(source, R.id.bad_soil_ticket_tv, "field 'badSoilTicketTv'", TextView.class);
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    target.itemMoreSelectiveLl = Utils.findRequiredViewAsType(source, R.id.item_more_selective_ll, "field 'itemMoreSelectiveLl'", RelativeLayout.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectiveListHolder.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the holder from holding on to the row's views after the binding is
    // released.
    target.itemSelectiveName = null;
    target.businessType = null;
    target.itemSelectiveAddress = null;
    target.goodSoilTicketTv = null;
    target.badSoilTicketTv = null;
    target.itemLl = null;
    target.itemMoreSelectiveLl = null;
    target.typeLl = null;
  }
}

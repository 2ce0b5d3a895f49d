/*
 * Wires the fourteen view fields of SelectiveHolder.ViewHolder to their views in an inflated
 * item_selective_list row, and clears them again in unbind. The constructor looks up every view at
 * once. unbind nulls each field so that the holder stops referencing the row, and it may run only
 * once per binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SelectiveHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It becomes null after unbind, and that null is what makes a
   * second unbind throw.
   */
  private SelectiveHolder.ViewHolder target;

  @UiThread
  public SelectiveHolder$ViewHolder_ViewBinding(SelectiveHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error quoting the field text when the id is missing from source or
    // the view is of another type. The layout therefore has to contain all fourteen ids, even
    // those SelectiveHolder never writes to, such as goodSoilTicketTv and typeLl.
    target.itemSelectiveName = Utils.findRequiredViewAsType(source, R.id.item_selective_name, "field 'itemSelectiveName'", TextView.class);
    target.businessType = Utils.findRequiredViewAsType(source, R.id.business_type, "field 'businessType'", TextView.class);
    target.itemSelectiveAddress = Utils.findRequiredViewAsType(source, R.id.item_selective_address, "field 'itemSelectiveAddress'", TextView.class);
    target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.price_num_tv, "field 'priceNumTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.goodSoilTicketTv = Utils.findRequiredViewAsType(source, R.id.good_soil_ticket_tv, "field 'goodSoilTicketTv'", TextView.class);
    target.badSoilTicketTv = Utils.findRequiredViewAsType(source, R.id.bad_soil_ticket_tv, "field 'badSoilTicketTv'", TextView.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    target.itemMoreSelectiveLl = Utils.findRequiredViewAsType(source, R.id.item_more_selective_ll, "field 'itemMoreSelectiveLl'", RelativeLayout.class);
    // This lookup requires the view to be a RecyclerView, because SelectiveHolder attaches a
    // layout manager and an adapter to it on every bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toThisRl = Utils.findRequiredViewAsType(source, R.id.to_this_rl, "field 'toThisRl'", RelativeLayout.class);
    target.purchaseVoucherRl = Utils.findRequiredViewAsType(source, R.id.purchase_voucher_rl, "field 'purchaseVoucherRl'", RelativeLayout.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_11, "field 'll11'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectiveHolder.ViewHolder target = this.target;
    // A second unbind call lands here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder keeps no references to the row's views once the binding
    // is released.
    target.itemSelectiveName = null;
    target.businessType = null;
    target.itemSelectiveAddress = null;
    target.priceNumTv = null;
    target.distanceTv = null;
    target.goodSoilTicketTv = null;
    target.badSoilTicketTv = null;
    target.typeLl = null;
    target.itemLl = null;
    target.itemMoreSelectiveLl = null;
    target.recyclerView = null;
    target.toThisRl = null;
    target.purchaseVoucherRl = null;
    target.ll11 = null;
  }
}

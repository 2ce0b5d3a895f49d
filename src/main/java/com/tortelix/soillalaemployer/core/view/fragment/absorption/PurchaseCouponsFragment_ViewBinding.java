/*
 * Binds the purchase-coupons fragment's views to its fields and wires two clickable views to its
 * click handler. The constructor looks up each view by id in the given root and assigns it to the
 * matching field on the target. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind then clears the fields and listeners; it is meant to run once, and a second
 * call throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PurchaseCouponsFragment_ViewBinding implements Unbinder {
  private PurchaseCouponsFragment target;

  /**
   * Kept only so unbind can remove the reload click listener from the same view it was set on.
   */
  private View reloadTvView;

  private View changeLocationView;

  @UiThread
  public PurchaseCouponsFragment_ViewBinding(final PurchaseCouponsFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or has a different view type, these lookups throw
    // instead of leaving the field null, so the layout and the field types must agree.
    target.itemTypeTv1 = Utils.findRequiredViewAsType(source, R.id.item_type_tv1, "field 'itemTypeTv1'", TextView.class);
    target.itemTypeTv2 = Utils.findRequiredViewAsType(source, R.id.item_type_tv2, "field 'itemTypeTv2'", TextView.class);
    target.itemTypeTv3 = Utils.findRequiredViewAsType(source, R.id.item_type_tv3, "field 'itemTypeTv3'", TextView.class);
    target.itemTypeTv4 = Utils.findRequiredViewAsType(source, R.id.item_type_tv4, "field 'itemTypeTv4'", TextView.class);
    target.itemTypeLl = Utils.findRequiredViewAsType(source, R.id.item_type_ll, "field 'itemTypeLl'", LinearLayout.class);
    // Looked up as a plain View first so the same reference can go into the field, the listener
    // and reloadTvView.
    view = Utils.findRequiredView(source, R.id.reload_tv, "field 'reloadTv' and method 'onViewClicked'");
    target.reloadTv = Utils.castView(view, R.id.reload_tv, "field 'reloadTv'", TextView.class);
    reloadTvView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same onViewClicked, which must tell them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    target.seekFailedLl = Utils.findRequiredViewAsType(source, R.id.seek_failed_ll, "field 'seekFailedLl'", RelativeLayout.class);
    target.fragmentListIc = Utils.findRequiredViewAsType(source, R.id.fragment_list_ic, "field 'fragmentListIc'", LinearLayout.class);
    target.itemTypeRl1 = Utils.findRequiredViewAsType(source, R.id.item_type_rl1, "field 'itemTypeRl1'", RelativeLayout.class);
    target.itemTypeRl2 = Utils.findRequiredViewAsType(source, R.id.item_type_rl2, "field 'itemTypeRl2'", RelativeLayout.class);
    target.itemRl3 = Utils.findRequiredViewAsType(source, R.id.item_rl3, "field 'itemRl3'", RelativeLayout.class);
    target.itemTypeRl4 = Utils.findRequiredViewAsType(source, R.id.item_type_rl4, "field 'itemTypeRl4'", RelativeLayout.class);
    target.tv_location_type = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tv_location_type'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_location, "field 'tv_change_location' and method 'onViewClicked'");
    target.tv_change_location = Utils.castView(view, R.id.tv_change_location, "field 'tv_change_location'", AppCompatTextView.class);
    // Stored for unbind, like reloadTvView.
    changeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", AppCompatTextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", AppCompatTextView.class);
    target.layoutChangeLocation = Utils.findRequiredViewAsType(source, R.id.layoutChangeLocation, "field 'layoutChangeLocation'", RelativeLayout.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCouponsFragment target = this.target;
    // this.target is cleared before the fields, so any later unbind call throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTypeTv1 = null;
    target.itemTypeTv2 = null;
    target.itemTypeTv3 = null;
    target.itemTypeTv4 = null;
    target.itemTypeLl = null;
    target.reloadTv = null;
    target.seekFailedLl = null;
    target.fragmentListIc = null;
    target.itemTypeRl1 = null;
    target.itemTypeRl2 = null;
    target.itemRl3 = null;
    target.itemTypeRl4 = null;
    target.tv_location_type = null;
    target.tv_change_location = null;
    target.tv_location_name = null;
    target.tv_location_address = null;
    target.layoutChangeLocation = null;
    target.layoutLocation = null;

    // Listeners are removed so these views no longer hold callbacks that refer to the fragment.
    reloadTvView.setOnClickListener(null);
    reloadTvView = null;
    changeLocationView.setOnClickListener(null);
    changeLocationView = null;
  }
}

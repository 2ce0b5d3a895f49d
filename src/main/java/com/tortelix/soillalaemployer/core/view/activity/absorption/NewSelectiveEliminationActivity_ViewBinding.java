/*
 * Wires NewSelectiveEliminationActivity's view fields to the views in a layout root, and attaches
 * a debounced click handler to the reload view that calls the activity's onViewClicked. The
 * constructor does the lookups in one pass, and unbind reverses them: it nulls every bound field
 * and detaches the stored click listener. Lookups use the required variants, so a missing id or a
 * view of the wrong class fails during binding, not later when the field is used.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NewSelectiveEliminationActivity_ViewBinding implements Unbinder {
  private NewSelectiveEliminationActivity target;

  private View viewReloadTv;

  @UiThread
  public NewSelectiveEliminationActivity_ViewBinding(NewSelectiveEliminationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSelectiveEliminationActivity_ViewBinding(final NewSelectiveEliminationActivity target, View source) {
    this.target = target;

    View view;
    target.itemTypeTv1 = Utils.findRequiredViewAsType(source, R.id.item_type_tv1, "field 'itemTypeTv1'", TextView.class);
    target.itemTypeTv2 = Utils.findRequiredViewAsType(source, R.id.item_type_tv2, "field 'itemTypeTv2'", TextView.class);
    target.itemTypeTv3 = Utils.findRequiredViewAsType(source, R.id.item_type_tv3, "field 'itemTypeTv3'", TextView.class);
    target.itemTypeTv4 = Utils.findRequiredViewAsType(source, R.id.item_type_tv4, "field 'itemTypeTv4'", TextView.class);
    target.itemTypeLl = Utils.findRequiredViewAsType(source, R.id.item_type_ll, "field 'itemTypeLl'", LinearLayout.class);
    // The description names both the field and the click method, so a failed lookup message points
    // at both uses of reload_tv.
    view = Utils.findRequiredView(source, R.id.reload_tv, "field 'reloadTv' and method 'onViewClicked'");
    target.reloadTv = Utils.castView(view, R.id.reload_tv, "field 'reloadTv'", TextView.class);
    // Kept so unbind can detach the click listener after the activity's reference has been
    // cleared.
    viewReloadTv = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on reload triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.seekFailedLl = Utils.findRequiredViewAsType(source, R.id.seek_failed_ll, "field 'seekFailedLl'", RelativeLayout.class);
    target.fragmentListIc = Utils.findRequiredViewAsType(source, R.id.fragment_list_ic, "field 'fragmentListIc'", LinearLayout.class);
    target.itemTypeRl1 = Utils.findRequiredViewAsType(source, R.id.item_type_rl1, "field 'itemTypeRl1'", RelativeLayout.class);
    target.itemTypeRl2 = Utils.findRequiredViewAsType(source, R.id.item_type_rl2, "field 'itemTypeRl2'", RelativeLayout.class);
    target.itemRl3 = Utils.findRequiredViewAsType(source, R.id.item_rl3, "field 'itemRl3'", RelativeLayout.class);
    target.itemTypeRl4 = Utils.findRequiredViewAsType(source, R.id.item_type_rl4, "field 'itemTypeRl4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectiveEliminationActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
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

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    viewReloadTv.setOnClickListener(null);
    viewReloadTv = null;
  }
}

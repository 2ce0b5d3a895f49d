/*
 * Binds the search fragment's tab labels, tab containers, list container and popup anchor to its
 * fields, and clears them again on unbind.
 */
package com.tortelix.soillalaemployer.core.view.fragment.marketplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * Holds the target only between binding and unbind; a null target marks the bindings as already
 * cleared.
 */
public class SearchSourceFragment_ViewBinding implements Unbinder {
  private SearchSourceFragment target;

  /**
   * Each lookup fails when the layout lacks the id or the view has another type; the quoted field
   * name appears in that error.
   */
  @UiThread
  public SearchSourceFragment_ViewBinding(SearchSourceFragment target, View source) {
    this.target = target;

    target.itemTypeTv1 = Utils.findRequiredViewAsType(source, R.id.item_type_tv1, "field 'itemTypeTv1'", TextView.class);
    target.itemTypeTv2 = Utils.findRequiredViewAsType(source, R.id.item_type_tv2, "field 'itemTypeTv2'", TextView.class);
    target.itemTypeTv3 = Utils.findRequiredViewAsType(source, R.id.item_type_tv3, "field 'itemTypeTv3'", TextView.class);
    target.itemTypeTv4 = Utils.findRequiredViewAsType(source, R.id.item_type_tv4, "field 'itemTypeTv4'", TextView.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.market_fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
    target.itemTypeRl4 = Utils.findRequiredViewAsType(source, R.id.item_type_rl4, "field 'itemTypeRl4'", RelativeLayout.class);
    target.itemTypeLl = Utils.findRequiredViewAsType(source, R.id.item_type_ll, "field 'itemTypeLl'", LinearLayout.class);
    target.itemTypeRl1 = Utils.findRequiredViewAsType(source, R.id.item_type_rl1, "field 'itemTypeRl1'", RelativeLayout.class);
    target.itemTypeRl2 = Utils.findRequiredViewAsType(source, R.id.item_type_rl2, "field 'itemTypeRl2'", RelativeLayout.class);
    target.itemRl3 = Utils.findRequiredViewAsType(source, R.id.item_rl3, "field 'itemRl3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSourceFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields stay null until a new binding is made.
    target.itemTypeTv1 = null;
    target.itemTypeTv2 = null;
    target.itemTypeTv3 = null;
    target.itemTypeTv4 = null;
    target.fragmentLayout = null;
    target.itemTypeRl4 = null;
    target.itemTypeLl = null;
    target.itemTypeRl1 = null;
    target.itemTypeRl2 = null;
    target.itemRl3 = null;
  }
}

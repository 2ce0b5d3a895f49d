/*
 * Finds six views in the inflated layout, including the search box and the expandable list, and
 * stores them in the detail fragment's fields; any view that is absent or of another type causes
 * an exception. unbind sets the same six fields to null so the fragment keeps no views, and it may
 * run only once.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class VehicleStatisticsDetailFragment_ViewBinding implements Unbinder {
  private VehicleStatisticsDetailFragment target;

  @UiThread
  public VehicleStatisticsDetailFragment_ViewBinding(VehicleStatisticsDetailFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the exception message when its lookup fails.
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvTotalRoute = Utils.findRequiredViewAsType(source, R.id.tv_total_route, "field 'tvTotalRoute'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleStatisticsDetailFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTotal = null;
    target.tvTotalRoute = null;
    target.tvTotalAmount = null;
    target.etSearch = null;
    target.expandableLv = null;
    target.llEmpty = null;
  }
}

/*
 * Binds the activity's annotated view fields to the views in its layout and wires the bottom
 * button's click to onViewClicked, then undoes both in unbind. Each lookup is required, so a
 * missing id fails binding with the quoted field description.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PurchaseVoucherActivity_ViewBinding implements Unbinder {
  private PurchaseVoucherActivity target;

  private View activityAbsorptionButRlView;

  @UiThread
  public PurchaseVoucherActivity_ViewBinding(PurchaseVoucherActivity target) {
    // With only the activity given, its window decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseVoucherActivity_ViewBinding(final PurchaseVoucherActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.activityAbsorptionAmountSum = Utils.findRequiredViewAsType(source, R.id.activity_absorption_amount_sum, "field 'activityAbsorptionAmountSum'", TextView.class);
    target.activityAbsorptionButTv = Utils.findRequiredViewAsType(source, R.id.activity_absorption_but_tv, "field 'activityAbsorptionButTv'", TextView.class);
    // Found as a plain View first and then cast, so the same instance can be kept to clear the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.activity_absorption_but_rl, "field 'activityAbsorptionButRl' and method 'onViewClicked'");
    target.activityAbsorptionButRl = Utils.castView(view, R.id.activity_absorption_but_rl, "field 'activityAbsorptionButRl'", RelativeLayout.class);
    activityAbsorptionButRlView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, on top of the fast-click
    // check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.activityAbsorptionLl = Utils.findRequiredViewAsType(source, R.id.activity_absorption_ll, "field 'activityAbsorptionLl'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseVoucherActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.nsv = null;
    target.activityAbsorptionAmountSum = null;
    target.activityAbsorptionButTv = null;
    target.activityAbsorptionButRl = null;
    target.activityAbsorptionLl = null;
    target.swipeRefreshLayout = null;
    target.emptyLl = null;

    // Removes the click listener so the view no longer holds this binding or the activity.
    activityAbsorptionButRlView.setOnClickListener(null);
    activityAbsorptionButRlView = null;
  }
}

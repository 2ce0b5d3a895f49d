/*
 * Binds the coupon-list activity's three text views by resource id and sends clicks on the time
 * view to the activity's onViewClicked through ButterKnife's debounced listener. The clicked view
 * is also kept here so that unbind can detach its listener and null every bound field. Calling
 * unbind a second time throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SiteCouponListActivity_ViewBinding implements Unbinder {
  private SiteCouponListActivity target;

  private View tvTimeView;

  @UiThread
  public SiteCouponListActivity_ViewBinding(SiteCouponListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteCouponListActivity_ViewBinding(final SiteCouponListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The raw view is kept separately so unbind can remove its click listener even after the
    // activity's field has been nulled.
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPay = null;
    target.tvOn = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}

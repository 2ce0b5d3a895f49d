/*
 * Binds AbnormalPendingPaymentActivity's views into its fields by resource id and connects the
 * settle button's clicks to onViewClicked. unbind reverses both, so it may run only once per
 * binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AbnormalPendingPaymentActivity_ViewBinding implements Unbinder {
    private AbnormalPendingPaymentActivity target;

  private View activityAbsorptionButRlView;

  @UiThread
  public AbnormalPendingPaymentActivity_ViewBinding(AbnormalPendingPaymentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalPendingPaymentActivity_ViewBinding(final AbnormalPendingPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is absent or the view has a different type, so
    // the layout must contain each of these ids.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.activityAbsorptionAmountSum = Utils.findRequiredViewAsType(source, R.id.activity_absorption_amount_sum, "field 'activityAbsorptionAmountSum'", TextView.class);
    target.activityAbsorptionButTv = Utils.findRequiredViewAsType(source, R.id.activity_absorption_but_tv, "field 'activityAbsorptionButTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_absorption_but_rl, "field 'activityAbsorptionButRl' and method 'onViewClicked'");
    target.activityAbsorptionButRl = Utils.castView(view, R.id.activity_absorption_but_rl, "field 'activityAbsorptionButRl'", RelativeLayout.class);
    // Keeps the button view so unbind can remove its click listener after the target's fields are
    // cleared.
    activityAbsorptionButRlView = view;
    // The debouncing listener ignores further clicks until the current one has been handled;
    // onViewClicked adds its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.activityAbsorptionLl = Utils.findRequiredViewAsType(source, R.id.activity_absorption_ll, "field 'activityAbsorptionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalPendingPaymentActivity target = this.target;
    // A second unbind finds target null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContent = null;
    target.activityAbsorptionAmountSum = null;
    target.activityAbsorptionButTv = null;
    target.activityAbsorptionButRl = null;
    target.activityAbsorptionLl = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // fields are already null.
    activityAbsorptionButRlView.setOnClickListener(null);
    activityAbsorptionButRlView = null;
  }
}

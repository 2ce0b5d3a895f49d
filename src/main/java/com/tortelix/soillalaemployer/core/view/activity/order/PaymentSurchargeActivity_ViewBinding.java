/*
 * Connects PaymentSurchargeActivity's annotated fields and its pay click to the inflated layout,
 * the way Butter Knife bindings do. The constructor looks up each view id in the source view and
 * fails if a view is missing or has the wrong type. unbind reverses this once, clearing every
 * field and the click listener.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PaymentSurchargeActivity_ViewBinding implements Unbinder {
  private PaymentSurchargeActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View toPayView;

  @UiThread
  public PaymentSurchargeActivity_ViewBinding(PaymentSurchargeActivity target) {
    // The default source is the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSurchargeActivity_ViewBinding(final PaymentSurchargeActivity target, View source) {
    this.target = target;

    View view;
    target.tipsView = Utils.findRequiredView(source, R.id.tips_view, "field 'tipsView'");
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.enterNumEt = Utils.findRequiredViewAsType(source, R.id.enter_num_et, "field 'enterNumEt'", EditText.class);
    target.chiefTv = Utils.findRequiredViewAsType(source, R.id.chief_tv, "field 'chiefTv'", TextView.class);
    target.costNameEt = Utils.findRequiredViewAsType(source, R.id.cost_name_et, "field 'costNameEt'", EditText.class);
    target.amountNumTv = Utils.findRequiredViewAsType(source, R.id.amount_num_tv, "field 'amountNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_pay_tv, "field 'toPayTv' and method 'onViewClicked'");
    target.toPayTv = Utils.castView(view, R.id.to_pay_tv, "field 'toPayTv'", TextView.class);
    toPayView = view;
    // The debouncing listener ignores further clicks until the current one has been handled. Each
    // accepted click calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSurchargeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsView = null;
    target.tipsTv = null;
    target.amountTv = null;
    target.enterNumEt = null;
    target.chiefTv = null;
    target.costNameEt = null;
    target.amountNumTv = null;
    target.toPayTv = null;

    toPayView.setOnClickListener(null);
    toPayView = null;
  }
}

/*
 * Connects WithdrawalResultActivity's annotated fields to views found by id under a source view,
 * and routes clicks on back_tv to onViewClicked. The constructor fills the fields. unbind reverses
 * this by nulling each field and detaching the click listener, and it may run only once per
 * binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class WithdrawalResultActivity_ViewBinding implements Unbinder {
  private WithdrawalResultActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View backView;

  @UiThread
  public WithdrawalResultActivity_ViewBinding(WithdrawalResultActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalResultActivity_ViewBinding(final WithdrawalResultActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field in the error ButterKnife raises when the id is
    // missing or the view has another type.
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bankTv'", TextView.class);
    target.cashWithdrawalTv = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_tv, "field 'cashWithdrawalTv'", TextView.class);
    // back_tv is looked up once and reused for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, in
    // addition to the ClickUtils check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cashOutIv = Utils.findRequiredViewAsType(source, R.id.cash_out_iv, "field 'cashOutIv'", ImageView.class);
    target.cashOutTv = Utils.findRequiredViewAsType(source, R.id.cash_out_tv, "field 'cashOutTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalResultActivity target = this.target;
    // target is cleared before the fields, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankTv = null;
    target.cashWithdrawalTv = null;
    target.backTv = null;
    target.cashOutIv = null;
    target.cashOutTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Connects VoucherSuccessActivity to its layout. The constructor fills five activity fields by id,
 * and the back_tv view gets a listener that calls the activity's no-argument onViewClicked().
 * unbind() nulls those fields and removes that listener, and a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class VoucherSuccessActivity_ViewBinding implements Unbinder {
  private VoucherSuccessActivity target;

  private View viewBackTv;

  /**
   * Looks up views under the decor view, so the activity's content must be set first.
   */
  @UiThread
  public VoucherSuccessActivity_ViewBinding(VoucherSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherSuccessActivity_ViewBinding(final VoucherSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not the named class, makes these required lookups throw at
    // bind time.
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", ImageView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    viewBackTv = view;
    // The clicked view is not passed on, because the activity's handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy first: this.target is nulled before the fields are cleared, so a repeated
    // unbind() reaches the null check and throws.
    VoucherSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.success = null;
    target.amountTv = null;
    target.balanceTv = null;
    target.backTv = null;
    target.rootRl = null;

    // viewBackTv is used here because target.backTv was just nulled.
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
  }
}

/*
 * Connects VoucherCenterActivity to its layout. The constructor fills seven activity fields from
 * view ids and sends clicks on the transfer_rl and online_voucher_rl rows to the activity's
 * onViewClicked(View). unbind() clears those fields and detaches both listeners. Binding needs the
 * content view to be set already, and unbind works only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class VoucherCenterActivity_ViewBinding implements Unbinder {
  private VoucherCenterActivity target;

  private View viewTransferRl;

  private View viewOnlineVoucherRl;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's layout is
   * set.
   */
  @UiThread
  public VoucherCenterActivity_ViewBinding(VoucherCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherCenterActivity_ViewBinding(final VoucherCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong class throws during binding,
    // with the quoted field name in the message.
    target.transfer = Utils.findRequiredViewAsType(source, R.id.transfer, "field 'transfer'", TextView.class);
    target.transferView = Utils.findRequiredView(source, R.id.transfer_view, "field 'transferView'");
    view = Utils.findRequiredView(source, R.id.transfer_rl, "field 'transferRl' and method 'onViewClicked'");
    target.transferRl = Utils.castView(view, R.id.transfer_rl, "field 'transferRl'", RelativeLayout.class);
    viewTransferRl = view;
    // Both rows share one handler, which gets the clicked view so it can branch on its id; the
    // debouncing wrapper drops fast repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.onlineVoucher = Utils.findRequiredViewAsType(source, R.id.online_voucher, "field 'onlineVoucher'", TextView.class);
    target.onlineView = Utils.findRequiredView(source, R.id.online_view, "field 'onlineView'");
    view = Utils.findRequiredView(source, R.id.online_voucher_rl, "field 'onlineVoucherRl' and method 'onViewClicked'");
    target.onlineVoucherRl = Utils.castView(view, R.id.online_voucher_rl, "field 'onlineVoucherRl'", RelativeLayout.class);
    viewOnlineVoucherRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is nulled, so the clears below still reach the
    // activity, while a second unbind() sees null and throws.
    VoucherCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transfer = null;
    target.transferView = null;
    target.transferRl = null;
    target.onlineVoucher = null;
    target.onlineView = null;
    target.onlineVoucherRl = null;
    target.content = null;

    // The listeners are removed through the saved views because the matching activity fields were
    // nulled just above.
    viewTransferRl.setOnClickListener(null);
    viewTransferRl = null;
    viewOnlineVoucherRl.setOnClickListener(null);
    viewOnlineVoucherRl = null;
  }
}

/*
 * Wires the views of AbsorptionFieldActivity. Seven fields are found by id under the source view
 * and cast to their types. Five views (screen_tv, search_ll, purchase_voucher, voucher_record,
 * screen_rl) get a debouncing listener that forwards to onViewClicked. screen_rl is bound to the
 * method only and has no field, while searchTv, tvTitle and dtRl are fields only. unbind nulls the
 * seven fields and detaches the five listeners, and may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AbsorptionFieldActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings are already released.
   */
  private AbsorptionFieldActivity target;

  /**
   * References to the five clickable views, kept so unbind can remove their listeners without
   * another lookup.
   */
  private View screenTvView;
  private View searchLlView;
  private View purchaseVoucherView;
  private View voucherRecordView;
  private View screenRlView;

  @UiThread
  public AbsorptionFieldActivity_ViewBinding(AbsorptionFieldActivity target) {
    // Searches from the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbsorptionFieldActivity_ViewBinding(final AbsorptionFieldActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id throws, naming the field or method from the
    // description string.
    view = Utils.findRequiredView(source, R.id.screen_tv, "field 'screenTv' and method 'onViewClicked'");
    target.screenTv = Utils.castView(view, R.id.screen_tv, "field 'screenTv'", TextView.class);
    screenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener.
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase_voucher, "field 'purchaseVoucher' and method 'onViewClicked'");
    target.purchaseVoucher = Utils.castView(view, R.id.purchase_voucher, "field 'purchaseVoucher'", TextView.class);
    purchaseVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_record, "field 'voucherRecord' and method 'onViewClicked'");
    target.voucherRecord = Utils.castView(view, R.id.voucher_record, "field 'voucherRecord'", TextView.class);
    voucherRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dtRl = Utils.findRequiredViewAsType(source, R.id.dt_rl, "field 'dtRl'", LinearLayout.class);
    // screen_rl has no field in the activity, so only its view is stored here; onViewClicked
    // handles it the same way as search_ll.
    view = Utils.findRequiredView(source, R.id.screen_rl, "method 'onViewClicked'");
    screenRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsorptionFieldActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTv = null;
    target.searchTv = null;
    target.searchLl = null;
    target.tvTitle = null;
    target.purchaseVoucher = null;
    target.voucherRecord = null;
    target.dtRl = null;

    // Detaching the listeners drops the references their anonymous classes hold to the activity.
    screenTvView.setOnClickListener(null);
    screenTvView = null;
    searchLlView.setOnClickListener(null);
    searchLlView = null;
    purchaseVoucherView.setOnClickListener(null);
    purchaseVoucherView = null;
    voucherRecordView.setOnClickListener(null);
    voucherRecordView = null;
    screenRlView.setOnClickListener(null);
    screenRlView = null;
  }
}

/*
 * Connects the activity's annotated fields to views found by id in its layout and sends clicks on
 * five of them to the activity's onViewClicked. Each clickable view is kept in its own field so
 * unbind can remove its listener. voucherRecord is bound without a listener. unbind nulls the
 * activity's fields and the listeners, and may run only once.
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

public class SelectiveEliminationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SelectiveEliminationActivity target;
  private View view2131299599;
  private View view2131297860;
  private View view2131296627;
  private View view2131298698;
  private View view2131297178;

  @UiThread
  public SelectiveEliminationActivity_ViewBinding(SelectiveEliminationActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up in the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectiveEliminationActivity_ViewBinding(final SelectiveEliminationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every bound id must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.whole_tv, "field 'wholeTv' and method 'onViewClicked'");
    target.wholeTv = Utils.castView(view, R.id.whole_tv, "field 'wholeTv'", TextView.class);
    view2131299599 = view;
    // DebouncingOnClickListener forwards the click to onViewClicked, where the view id chooses the
    // tab or the search action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_business_tv, "field 'normalBusinessTv' and method 'onViewClicked'");
    target.normalBusinessTv = Utils.castView(view, R.id.normal_business_tv, "field 'normalBusinessTv'", TextView.class);
    view2131297860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_suspended_tv, "field 'businessSuspendedTv' and method 'onViewClicked'");
    target.businessSuspendedTv = Utils.castView(view, R.id.business_suspended_tv, "field 'businessSuspendedTv'", TextView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    view2131298698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; it gets no click listener and so has no field to clear later.
    target.voucherRecord = Utils.findRequiredViewAsType(source, R.id.voucher_record, "field 'voucherRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.has_expired_tv, "field 'hasExpiredTv' and method 'onViewClicked'");
    target.hasExpiredTv = Utils.castView(view, R.id.has_expired_tv, "field 'hasExpiredTv'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectiveEliminationActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeTv = null;
    target.normalBusinessTv = null;
    target.businessSuspendedTv = null;
    target.searchLl = null;
    target.voucherRecord = null;
    target.hasExpiredTv = null;

    // Removing each listener drops the reference to the activity held by the listener.
    view2131299599.setOnClickListener(null);
    view2131299599 = null;
    view2131297860.setOnClickListener(null);
    view2131297860 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131298698.setOnClickListener(null);
    view2131298698 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
  }
}

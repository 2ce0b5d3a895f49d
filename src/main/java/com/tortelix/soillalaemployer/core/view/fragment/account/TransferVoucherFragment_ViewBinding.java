/*
 * Binds the views of a TransferVoucherFragment layout to the fragment's fields and routes clicks
 * on two of its text views to the fragment's onViewClicked, then undoes all of it in unbind. The
 * constructor looks up each view by id in the source view and casts it to its expected type. It
 * also keeps the two clickable views, so unbind can detach their listeners after nulling the
 * fields. unbind works once: it clears the target reference first, so a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TransferVoucherFragment_ViewBinding implements Unbinder {
  private TransferVoucherFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view, since the fragment's own
   * field is nulled first.
   */
  private View duplicatesTvView;

  private View currentScheduleTvView;

  @UiThread
  public TransferVoucherFragment_ViewBinding(final TransferVoucherFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.hint1Tv = Utils.findRequiredViewAsType(source, R.id.hint1_tv, "", TextView.class);
    target.hint2Tv = Utils.findRequiredViewAsType(source, R.id.hint2_tv, "", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    // Looked up as a plain View first so one reference can both receive the click listener and be
    // cast for the field; the description string becomes part of the error if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.duplicates_tv, "field 'duplicatesTv' and method 'onViewClicked'");
    target.duplicatesTv = Utils.castView(view, R.id.duplicates_tv, "field 'duplicatesTv'", TextView.class);
    duplicatesTvView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so rapid taps reach onViewClicked once; both views pass themselves to the same
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.hint3Tv = Utils.findRequiredViewAsType(source, R.id.hint3_tv, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.current_schedule_tv, "field 'currentScheduleTv' and method 'onViewClicked'");
    target.currentScheduleTv = Utils.castView(view, R.id.current_schedule_tv, "field 'currentScheduleTv'", TextView.class);
    currentScheduleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferVoucherFragment target = this.target;
    // The first call sets target to null, so any later call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.hint1Tv = null;
    target.hint2Tv = null;
    target.nameTv = null;
    target.accountTv = null;
    target.duplicatesTv = null;
    target.bankNameTv = null;
    target.hint3Tv = null;
    target.currentScheduleTv = null;
    target.nsv = null;

    // The anonymous listeners capture the fragment, so detaching them from the stored views stops
    // those views from keeping the fragment reachable.
    duplicatesTvView.setOnClickListener(null);
    duplicatesTvView = null;
    currentScheduleTvView.setOnClickListener(null);
    currentScheduleTvView = null;
  }
}

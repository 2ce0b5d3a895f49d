/*
 * Butter Knife binding for CashingRecordsItemHolder.ViewHolder. It fills the amount, account, time
 * and status text fields from the row view when constructed, and clears them in unbind.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class CashingRecordsItemHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are assigned. unbind sets it to null, so a repeated call is caught.
   */
  private CashingRecordsItemHolder.ViewHolder target;

  @UiThread
  public CashingRecordsItemHolder$ViewHolder_ViewBinding(CashingRecordsItemHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view type throws IllegalStateException that quotes
    // the field description.
    target.cashingAmountTv = Utils.findRequiredViewAsType(source, R.id.cashing_amount_tv, "field 'cashingAmountTv'", TextView.class);
    target.collectionAccountTv = Utils.findRequiredViewAsType(source, R.id.collection_account_tv, "field 'collectionAccountTv'", TextView.class);
    target.cashingTimeTv = Utils.findRequiredViewAsType(source, R.id.cashing_time_tv, "field 'cashingTimeTv'", TextView.class);
    target.cashingTypeTv = Utils.findRequiredViewAsType(source, R.id.cashing_type_tv, "field 'cashingTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashingRecordsItemHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the exception above.
    this.target = null;

    target.cashingAmountTv = null;
    target.collectionAccountTv = null;
    target.cashingTimeTv = null;
    target.cashingTypeTv = null;
  }
}

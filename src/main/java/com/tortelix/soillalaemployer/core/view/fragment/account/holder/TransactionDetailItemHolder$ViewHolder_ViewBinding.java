/*
 * Connects the amount, source and time views of a transaction row to the fields of
 * TransactionDetailItemHolder.ViewHolder, and clears them on unbind. Each view is looked up by id
 * and type, and unbind may run only once.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TransactionDetailItemHolder$ViewHolder_ViewBinding implements Unbinder {
  private TransactionDetailItemHolder.ViewHolder target;

  @UiThread
  public TransactionDetailItemHolder$ViewHolder_ViewBinding(TransactionDetailItemHolder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or not a TextView.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailItemHolder.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.sourceTv = null;
    target.dataTv = null;
  }
}

/*
 * Fills the six view fields of a TransactionListHolder.ViewHolder from its row view, and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor creates this binding. Its
 * constructor looks up each id and fails at once if a view is absent or has another type.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TransactionListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses its null state to detect a repeated call.
   */
  private TransactionListHolder.ViewHolder target;

  @UiThread
  public TransactionListHolder$ViewHolder_ViewBinding(TransactionListHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.moneyTypeTv = Utils.findRequiredViewAsType(source, R.id.money_type_tv, "field 'moneyTypeTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionListHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails the check above instead of
    // touching a released holder.
    this.target = null;

    target.projectNameTv = null;
    target.balanceTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.moneyTypeTv = null;
    target.rootRl = null;
  }
}

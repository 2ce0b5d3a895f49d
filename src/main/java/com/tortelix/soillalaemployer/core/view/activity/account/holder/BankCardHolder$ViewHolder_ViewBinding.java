/*
 * Butter Knife binding that assigns the four BankCardHolder.ViewHolder view fields from the row
 * layout when constructed. unbind sets them back to null.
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

public class BankCardHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check below uses this to reject a second call.
   */
  private BankCardHolder.ViewHolder target;

  @UiThread
  public BankCardHolder$ViewHolder_ViewBinding(BankCardHolder.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException quoting the field name.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_item, "field 'llRoot'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvJb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tvJb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvName = null;
    target.tvValue = null;
    target.tvJb = null;
  }
}

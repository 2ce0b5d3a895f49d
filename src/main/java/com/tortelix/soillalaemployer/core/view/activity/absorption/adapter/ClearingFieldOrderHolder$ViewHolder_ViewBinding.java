/*
 * Finds each view of a clearing-order row by id inside the given item view and stores it in the
 * matching holder field; unbind nulls the same fields and throws if run a second time. The
 * holder's constructor runs this through ButterKnife.bind. Every lookup is required, so a missing
 * id or a view of the wrong type makes construction fail.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ClearingFieldOrderHolder$ViewHolder_ViewBinding implements Unbinder {
  private ClearingFieldOrderHolder.ViewHolder target;

  @UiThread
  public ClearingFieldOrderHolder$ViewHolder_ViewBinding(ClearingFieldOrderHolder.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is missing or the found view
    // is not of the requested class.
    target.itemClearingNameTv = Utils.findRequiredViewAsType(source, R.id.item_clearing_name_tv, "field 'itemClearingNameTv'", TextView.class);
    target.dueOutStampsTv = Utils.findRequiredViewAsType(source, R.id.due_out_stamps_tv, "field 'dueOutStampsTv'", TextView.class);
    target.itemClearingNumTv = Utils.findRequiredViewAsType(source, R.id.item_clearing_num_tv, "field 'itemClearingNumTv'", TextView.class);
    target.itemClearingMoneyTv = Utils.findRequiredViewAsType(source, R.id.item_clearing_money_tv, "field 'itemClearingMoneyTv'", TextView.class);
    target.itemClearingTimeTv = Utils.findRequiredViewAsType(source, R.id.item_clearing_time_tv, "field 'itemClearingTimeTv'", TextView.class);
    target.itemClearingLl = Utils.findRequiredViewAsType(source, R.id.item_clearing_ll, "field 'itemClearingLl'", LinearLayout.class);
    target.expiredIv = Utils.findRequiredViewAsType(source, R.id.expired_iv, "field 'expiredIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearingFieldOrderHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent before the fields are released.
    this.target = null;

    target.itemClearingNameTv = null;
    target.dueOutStampsTv = null;
    target.itemClearingNumTv = null;
    target.itemClearingMoneyTv = null;
    target.itemClearingTimeTv = null;
    target.itemClearingLl = null;
    target.expiredIv = null;
  }
}

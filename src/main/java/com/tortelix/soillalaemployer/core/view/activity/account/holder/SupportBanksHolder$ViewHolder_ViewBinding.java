/*
 * Butter Knife binding that assigns the logo image, name text and limit text views of
 * SupportBanksHolder.ViewHolder from the row view. unbind sets them back to null.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SupportBanksHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, after which a second unbind throws.
   */
  private SupportBanksHolder.ViewHolder target;

  @UiThread
  public SupportBanksHolder$ViewHolder_ViewBinding(SupportBanksHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException quoting the field when the id is missing
    // or the view type differs.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.limitedDescribeTv = Utils.findRequiredViewAsType(source, R.id.limited_describe_tv, "field 'limitedDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportBanksHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.bankNameTv = null;
    target.limitedDescribeTv = null;
  }
}

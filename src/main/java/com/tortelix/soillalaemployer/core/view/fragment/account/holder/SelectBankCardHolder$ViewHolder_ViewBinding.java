/*
 * Connects the views in a bank card row to the fields of SelectBankCardHolder.ViewHolder, and
 * clears them again on unbind. The constructor looks up each view by id and type, and unbind nulls
 * the target and every field. unbind may run only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SelectBankCardHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private SelectBankCardHolder.ViewHolder target;

  @UiThread
  public SelectBankCardHolder$ViewHolder_ViewBinding(SelectBankCardHolder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, with the quoted field name in the message.
    target.itemSelectBankRl = Utils.findRequiredViewAsType(source, R.id.item_select_bank_rl, "field 'itemSelectBankRl'", RelativeLayout.class);
    target.itemBgIv = Utils.findRequiredViewAsType(source, R.id.item_bg_iv, "field 'itemBgIv'", ImageView.class);
    target.bankCardIconIv = Utils.findRequiredViewAsType(source, R.id.bank_card_icon_iv, "field 'bankCardIconIv'", ImageView.class);
    target.bankDescTv = Utils.findRequiredViewAsType(source, R.id.bank_desc_tv, "field 'bankDescTv'", TextView.class);
    target.bankCardTv = Utils.findRequiredViewAsType(source, R.id.bank_card_tv, "field 'bankCardTv'", TextView.class);
    target.chooseIconIv = Utils.findRequiredViewAsType(source, R.id.choose_icon_iv, "field 'chooseIconIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankCardHolder.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectBankRl = null;
    target.itemBgIv = null;
    target.bankCardIconIv = null;
    target.bankDescTv = null;
    target.bankCardTv = null;
    target.chooseIconIv = null;
  }
}

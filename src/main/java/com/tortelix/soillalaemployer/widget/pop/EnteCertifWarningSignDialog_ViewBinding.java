/*
 * Connects EnteCertifWarningSignDialog's nine annotated fields to the views in its window, and
 * sends taps on the close icon and the confirm text to onViewClicked. The constructor stores every
 * looked-up view in the dialog. It keeps the two clickable views in its own fields, because only
 * those carry listeners that must be removed later. unbind clears all nine fields and both
 * listeners, and it works only once.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class EnteCertifWarningSignDialog_ViewBinding implements Unbinder {
  private EnteCertifWarningSignDialog target;

  /**
   * Held only so that unbind can remove the click listener from the close icon.
   */
  private View closeIvView;

  private View sureTvView;

  @UiThread
  public EnteCertifWarningSignDialog_ViewBinding(EnteCertifWarningSignDialog target) {
    // Searches from the window's decor view, so the dialog layout must already be installed on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnteCertifWarningSignDialog_ViewBinding(final EnteCertifWarningSignDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the layout lacks this id;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // Each tap passes through ButterKnife's debouncing listener before it reaches onViewClicked,
    // where ClickUtils adds its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title and the six account rows only display text, so they are bound without listeners.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dkNameTv = Utils.findRequiredViewAsType(source, R.id.dk_name_tv, "field 'dkNameTv'", TextView.class);
    target.dkAccountTv = Utils.findRequiredViewAsType(source, R.id.dk_account_tv, "field 'dkAccountTv'", TextView.class);
    target.dkBankNameTv = Utils.findRequiredViewAsType(source, R.id.dk_bank_name_tv, "field 'dkBankNameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    // The confirm text shares onViewClicked with the close icon, and that method tells the two
    // apart by view id.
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
    EnteCertifWarningSignDialog target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.titleTv = null;
    target.dkNameTv = null;
    target.dkAccountTv = null;
    target.dkBankNameTv = null;
    target.nameTv = null;
    target.accountTv = null;
    target.bankNameTv = null;
    target.sureTv = null;

    // Listeners are removed from the stored views so that a late tap cannot reach the released
    // dialog.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}

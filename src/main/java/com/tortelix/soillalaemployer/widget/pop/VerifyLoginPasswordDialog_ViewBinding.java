/*
 * Connects a VerifyLoginPasswordDialog to its layout. The constructor finds the title, password,
 * cancel and confirm views by id under a root view and stores them in the dialog's fields. It
 * routes cancel and confirm clicks, debounced, to onViewClicked. unbind clears the fields and
 * listeners and throws if called a second time.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class VerifyLoginPasswordDialog_ViewBinding implements Unbinder {
  private VerifyLoginPasswordDialog target;

  /**
   * Held only so unbind can remove their listeners.
   */
  private View cancelsView;
  private View sureView;
  @UiThread
  public VerifyLoginPasswordDialog_ViewBinding(VerifyLoginPasswordDialog target) {
    // Roots the lookup at the window's decor view, which needs the dialog content already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyLoginPasswordDialog_ViewBinding(final VerifyLoginPasswordDialog target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
    View view;
    // The message names both the field and the click method, since this one view feeds both.
    view = Utils.findRequiredView(source, R.id.cancels_tv, "field 'cancelsTv' and method 'onViewClicked'");
    target.cancelsTv = Utils.castView(view, R.id.cancels_tv, "field 'cancelsTv'", TextView.class);
    cancelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureView = view;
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
    VerifyLoginPasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references leaves the dialog holding no layout views.
    target.titleTv = null;
    target.pswEt = null;
    target.cancelsTv = null;
    target.sureTv = null;

    cancelsView.setOnClickListener(null);
    cancelsView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}

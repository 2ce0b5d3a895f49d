/*
 * Finds the guide dialog's OK and cancel text views in a view tree, stores them in the dialog and
 * routes debounced clicks on both to onViewClicked(View). unbind clears both fields and both
 * listeners, and throws if it is called twice.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NewGuideDialog_ViewBinding implements Unbinder {
  private NewGuideDialog target;

  /**
   * Both views are held so unbind can remove their listeners once the dialog's fields are null.
   */
  private View tvOkView;
  private View tvCancelView;

  @UiThread
  public NewGuideDialog_ViewBinding(NewGuideDialog target) {
    // Searches the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGuideDialog_ViewBinding(final NewGuideDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the second button. Each listener is already set on its own view
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    NewGuideDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.tvCancel = null;

    // Listeners are removed from the held views, because the dialog's fields were already nulled
    // above.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

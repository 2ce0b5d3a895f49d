/*
 * Finds the dialog's OK text view in a view tree, stores it in the dialog's tvOk field and sends
 * debounced clicks on it to onViewClicked. unbind can run only once and clears both the field and
 * the listener.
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

public class MudChangeSuccessDialog_ViewBinding implements Unbinder {
  private MudChangeSuccessDialog target;

  /**
   * Kept apart from target.tvOk so the listener can be detached after that field is nulled.
   */
  private View tvOkView;

  @UiThread
  public MudChangeSuccessDialog_ViewBinding(MudChangeSuccessDialog target) {
    // Searches the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MudChangeSuccessDialog_ViewBinding(final MudChangeSuccessDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MudChangeSuccessDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}

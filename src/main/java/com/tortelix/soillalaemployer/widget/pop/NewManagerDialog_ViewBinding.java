/*
 * Binds the manager dialog's name, account and OK text views from a view tree into the dialog, and
 * routes debounced OK clicks to onClick. unbind clears them all once and throws on a repeat call.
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

public class NewManagerDialog_ViewBinding implements Unbinder {
  private NewManagerDialog target;

  /**
   * Only the OK view is held, because it is the only one given a listener that unbind must remove.
   */
  private View tvOkView;

  @UiThread
  public NewManagerDialog_ViewBinding(NewManagerDialog target) {
    // Searches the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewManagerDialog_ViewBinding(final NewManagerDialog target, View source) {
    this.target = target;

    // Lookups throw if an id is missing or the view is not a TextView, and the message uses the
    // given field description.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so a rapid second tap does not call onClick again.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewManagerDialog target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAccount = null;
    target.tvOk = null;

    // Detaches through the held view, since target.tvOk is already null.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}

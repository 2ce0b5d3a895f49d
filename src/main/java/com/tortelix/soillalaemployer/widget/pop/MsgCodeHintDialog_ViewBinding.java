/*
 * Binds a dialog's title, content text, divider line and bottom-center button from a view tree
 * into the dialog's fields, and sends debounced clicks on that button to the dialog's
 * onViewClicked. unbind undoes this once, nulling the fields and detaching the listener.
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

public class MsgCodeHintDialog_ViewBinding implements Unbinder {
  private MsgCodeHintDialog target;

  /**
   * Kept here so unbind can still remove the click listener after the dialog's bottomCenter field
   * has been nulled.
   */
  private View bottomCenterView;

  @UiThread
  public MsgCodeHintDialog_ViewBinding(MsgCodeHintDialog target) {
    // Uses the whole decor view of the dialog's window as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCodeHintDialog_ViewBinding(final MsgCodeHintDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.bottom_center, "field 'bottomCenter' and method 'onViewClicked'");
    target.bottomCenter = Utils.castView(view, R.id.bottom_center, "field 'bottomCenter'", TextView.class);
    bottomCenterView = view;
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
    MsgCodeHintDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.contentTv = null;
    target.line = null;
    target.bottomCenter = null;

    bottomCenterView.setOnClickListener(null);
    bottomCenterView = null;
  }
}

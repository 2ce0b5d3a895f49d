/*
 * Wires the confirm button of a SelectEnvironDialog to its onViewClicked(View) method; no view is
 * stored on the dialog, only the click handler, and unbind() removes that handler and throws on a
 * second call.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public final class SelectEnvironDialog_ViewBinding implements Unbinder {
  private SelectEnvironDialog target;

  private View viewTvSelectEnvironSure;

  @UiThread
  public SelectEnvironDialog_ViewBinding(SelectEnvironDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEnvironDialog_ViewBinding(final SelectEnvironDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_environ_sure, "method 'onViewClicked'");
    viewTvSelectEnvironSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvSelectEnvironSure.setOnClickListener(null);
    viewTvSelectEnvironSure = null;
  }
}

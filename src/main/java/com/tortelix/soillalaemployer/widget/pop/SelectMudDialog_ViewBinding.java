/*
 * Binds SelectMudDialog's cancel icon and site list by id and routes icon clicks to the dialog's
 * no-argument onClick(), so the clicked view is not passed on. unbind() clears both fields and the
 * icon's listener and throws if called twice.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SelectMudDialog_ViewBinding implements Unbinder {
  private SelectMudDialog target;

  private View viewIvCancel;

  @UiThread
  public SelectMudDialog_ViewBinding(SelectMudDialog target) {
    // Finds views under the window's decor view, which holds the dialog's views only after its
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMudDialog_ViewBinding(final SelectMudDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The list gets no listener here; row taps are handled by the adapter that initViews() sets
    // up.
    target.rvMud = Utils.findRequiredViewAsType(source, R.id.rv_mud, "field 'rvMud'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMudDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rvMud = null;

    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
  }
}

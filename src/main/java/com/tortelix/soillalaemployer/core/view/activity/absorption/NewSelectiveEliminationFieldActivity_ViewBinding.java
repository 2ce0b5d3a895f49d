/*
 * Binds searchLl in NewSelectiveEliminationFieldActivity and sends debounced taps on search_rl to
 * its onViewClicked; unbind clears the field and detaches the listener, and throws if it is called
 * a second time.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NewSelectiveEliminationFieldActivity_ViewBinding implements Unbinder {
  private NewSelectiveEliminationFieldActivity target;

  private View viewSearchRl;

  @UiThread
  public NewSelectiveEliminationFieldActivity_ViewBinding(NewSelectiveEliminationFieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSelectiveEliminationFieldActivity_ViewBinding(final NewSelectiveEliminationFieldActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    // search_rl has no matching field, so the description names only the click method.
    view = Utils.findRequiredView(source, R.id.search_rl, "method 'onViewClicked'");
    // Kept only so unbind can remove the listener.
    viewSearchRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectiveEliminationFieldActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLl = null;

    viewSearchRl.setOnClickListener(null);
    viewSearchRl = null;
  }
}

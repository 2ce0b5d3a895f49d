/*
 * Connects a UserGuideDialog to its layout. The constructor finds the back view by id under a root
 * view, stores it in backTv and sends its clicks, debounced, to onViewClicked. unbind clears the
 * field and the listener, and throws if called twice.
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

public class UserGuideDialog_ViewBinding implements Unbinder {
  private UserGuideDialog target;

  private View backView;

  @UiThread
  public UserGuideDialog_ViewBinding(UserGuideDialog target) {
    // Uses the window's decor view as the root, so the dialog content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGuideDialog_ViewBinding(final UserGuideDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backView = view;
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
    UserGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Connects RechargeQyInfoActivity's status text and clickable text view to views in a root view. A
 * tap on the clickable view calls the activity's no-argument onViewClicked. The clickable view is
 * kept so unbind can remove its listener and null both fields. A second call to unbind throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class RechargeQyInfoActivity_ViewBinding implements Unbinder {
  private RechargeQyInfoActivity target;

  private View tvView;

  @UiThread
  public RechargeQyInfoActivity_ViewBinding(RechargeQyInfoActivity target) {
    // Searches the window's decor view, so any id in the activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeQyInfoActivity_ViewBinding(final RechargeQyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, so this listener calls it without passing the
        // clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeQyInfoActivity target = this.target;
    // This guard makes a repeated unbind throw before it touches the already-cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tv = null;

    tvView.setOnClickListener(null);
    tvView = null;
  }
}

/*
 * Connects RechargingStateActivity's refresh text to a view in a root view and sends taps on it to
 * the activity's no-argument onViewClicked. The view is kept so unbind can detach the listener and
 * null the field. unbind throws if it is called again after bindings were cleared.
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

public class RechargingStateActivity_ViewBinding implements Unbinder {
  private RechargingStateActivity target;

  private View refreshStateView;

  @UiThread
  public RechargingStateActivity_ViewBinding(RechargingStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargingStateActivity_ViewBinding(final RechargingStateActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is looked up once, then used both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.refresh_state_tv, "field 'refreshStateTv' and method 'onViewClicked'");
    target.refreshStateTv = Utils.castView(view, R.id.refresh_state_tv, "field 'refreshStateTv'", TextView.class);
    refreshStateView = view;
    // Butter Knife's debouncing listener drops a click that comes before the previous click has
    // been handled. The activity adds its own fast-click check on top of this.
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
    RechargingStateActivity target = this.target;
    // Calling unbind a second time hits this check, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshStateTv = null;

    refreshStateView.setOnClickListener(null);
    refreshStateView = null;
  }
}

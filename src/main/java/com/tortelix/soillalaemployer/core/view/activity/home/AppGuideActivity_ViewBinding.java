/*
 * Links AppGuideActivity's four view fields to their layout ids and routes clicks on the ok view
 * to onViewClicked. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches the given view. Each required lookup fails if the id is missing or the
 * view has the wrong type. unbind nulls the fields, then removes the click listener, and throws
 * IllegalStateException on a second call.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.NoSlideViewPager;

public class AppGuideActivity_ViewBinding implements Unbinder {
  private AppGuideActivity target;

  /**
   * Kept apart from target.ok so the click listener can still be removed after the activity's
   * field has been set to null.
   */
  private View okView;

  @UiThread
  public AppGuideActivity_ViewBinding(AppGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppGuideActivity_ViewBinding(final AppGuideActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'fragmentViewpager'", NoSlideViewPager.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.bottomLl1 = Utils.findRequiredViewAsType(source, R.id.bottom_ll_1, "field 'bottomLl1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself on
    // the main thread. This adds to the activity's own ClickUtils check.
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
    AppGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentViewpager = null;
    target.bottomLl = null;
    target.bottomLl1 = null;
    target.ok = null;

    // Removing the listener drops the reference it holds to the activity through target.
    okView.setOnClickListener(null);
    okView = null;
  }
}

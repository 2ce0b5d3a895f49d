/*
 * Links AdminHomePageActivity's mainTabLayout field to the R.id.main_TabLayout view, searched in
 * the window's decor view unless a source view is passed; the lookup fails if the view is missing
 * or is not a TabLayout. unbind clears the field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AdminHomePageActivity_ViewBinding implements Unbinder {
  private AdminHomePageActivity activity;

  @UiThread
  public AdminHomePageActivity_ViewBinding(AdminHomePageActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AdminHomePageActivity_ViewBinding(AdminHomePageActivity target, View source) {
    this.activity = target;

    target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_TabLayout, "field 'mainTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminHomePageActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mainTabLayout = null;
  }
}

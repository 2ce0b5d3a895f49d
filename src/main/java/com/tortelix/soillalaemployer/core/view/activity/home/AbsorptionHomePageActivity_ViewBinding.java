/*
 * Binds AbsorptionHomePageActivity's tab layout into mainTabLayout by resource id; unbind clears
 * the field and may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AbsorptionHomePageActivity_ViewBinding implements Unbinder {
    private AbsorptionHomePageActivity target;

  @UiThread
  public AbsorptionHomePageActivity_ViewBinding(AbsorptionHomePageActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbsorptionHomePageActivity_ViewBinding(AbsorptionHomePageActivity target, View source) {
    this.target = target;

    // Throws if main_TabLayout is missing from the layout or is not a TabLayout.
    target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_TabLayout, "field 'mainTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsorptionHomePageActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabLayout = null;
  }
}

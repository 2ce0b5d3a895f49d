/*
 * Fills tabLayout, viewPager and rl of BaseViewPageActivity from a view tree and nulls them on
 * unbind. Each id is required, so a missing view or a view of the wrong type makes construction
 * throw.
 */
package com.tortelix.soillalaemployer.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.NestedViewPager;

public class BaseViewPageActivity_ViewBinding implements Unbinder {
  private BaseViewPageActivity target;

  @UiThread
  public BaseViewPageActivity_ViewBinding(BaseViewPageActivity target) {
    // Without an explicit root, the window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseViewPageActivity_ViewBinding(BaseViewPageActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NestedViewPager.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViewPageActivity target = this.target;
    // unbind succeeds only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rl = null;
  }
}

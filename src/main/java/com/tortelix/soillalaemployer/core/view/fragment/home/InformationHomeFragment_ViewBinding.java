/*
 * Looks up the required home title layout for InformationHomeFragment, failing at bind time if the
 * layout lacks it, and clears that field on unbind.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class InformationHomeFragment_ViewBinding implements Unbinder {
  private InformationHomeFragment target;

  @UiThread
  public InformationHomeFragment_ViewBinding(InformationHomeFragment target, View source) {
    this.target = target;

    target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationHomeFragment target = this.target;
    // Unbinding a second time throws, since the target reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleLl = null;
  }
}

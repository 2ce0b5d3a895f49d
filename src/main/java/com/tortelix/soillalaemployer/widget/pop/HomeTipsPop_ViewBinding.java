/*
 * Stores the popup's two text views, found under the given root, in its fields, and clears them
 * again on unbind. unbind throws if the bindings were already cleared. No click listeners are set,
 * so there is nothing to detach.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class HomeTipsPop_ViewBinding implements Unbinder {
  private HomeTipsPop target;

  @UiThread
  public HomeTipsPop_ViewBinding(HomeTipsPop target, View source) {
    this.target = target;

    target.homeTipsTv = Utils.findRequiredViewAsType(source, R.id.home_tips_tv, "field 'homeTipsTv'", TextView.class);
    target.homeGoWatchTv = Utils.findRequiredViewAsType(source, R.id.home_go_watch_tv, "field 'homeGoWatchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTipsPop target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.homeTipsTv = null;
    target.homeGoWatchTv = null;
  }
}

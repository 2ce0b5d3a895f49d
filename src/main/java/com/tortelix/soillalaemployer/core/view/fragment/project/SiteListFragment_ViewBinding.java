/*
 * Binds SiteListFragment's views: root_rl goes into rootRl, and a debounced click on add_iv calls
 * onViewClicked. unbind clears both.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SiteListFragment_ViewBinding implements Unbinder {
  private SiteListFragment target;

  private View addIvView;

  @UiThread
  public SiteListFragment_ViewBinding(final SiteListFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups are "required", so a layout missing either id fails here.
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_iv, "method 'onViewClicked'");
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteListFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;

    // Removing the listener drops the click path back into the fragment.
    addIvView.setOnClickListener(null);
    addIvView = null;
  }
}

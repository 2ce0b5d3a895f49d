/*
 * Connects the publish-guide fragment to its layout: the constructor finds the guide image and the
 * next and skip views, and routes clicks on both views to the fragment's onViewClicked. unbind
 * later clears those references and listeners. Call unbind at most once, after the views are no
 * longer needed.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class FirstPublishGuideFragment_ViewBinding implements Unbinder {
  private FirstPublishGuideFragment target;

  private View nextView;

  private View skipView;

  @UiThread
  public FirstPublishGuideFragment_ViewBinding(final FirstPublishGuideFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, so a missing view fails at bind time
    // rather than on first use.
    target.homeGuideIv = Utils.findRequiredViewAsType(source, R.id.home_guide_iv, "field 'homeGuideIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPublishGuideFragment target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGuideIv = null;

    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

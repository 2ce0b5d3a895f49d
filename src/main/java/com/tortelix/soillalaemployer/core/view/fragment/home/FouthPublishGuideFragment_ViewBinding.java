/*
 * Binds the fourth publish guide fragment's image, next and skip views by id, and wires next to
 * onViewClicked. unbind clears those fields and the listener, and may be called only once.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class FouthPublishGuideFragment_ViewBinding implements Unbinder {
  private FouthPublishGuideFragment target;

  private View nextView;

  @UiThread
  public FouthPublishGuideFragment_ViewBinding(final FouthPublishGuideFragment target,
      View source) {
    this.target = target;

    View view;
    target.homeGuideIv = Utils.findRequiredViewAsType(source, R.id.home_guide_iv, "field 'homeGuideIv'", ImageView.class);
    // One lookup serves both the field and the click listener, so the cast below and the listener
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Skip is bound as a field only; it has no click handler here.
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FouthPublishGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGuideIv = null;
    target.next = null;
    target.skip = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}

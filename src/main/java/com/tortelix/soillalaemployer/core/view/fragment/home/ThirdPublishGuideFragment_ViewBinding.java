/*
 * Binds a ThirdPublishGuideFragment to its inflated view. It fills the guide image field and
 * attaches debouncing listeners to next and skip, both of which call the fragment's onViewClicked.
 * unbind clears the field and both listeners and works only once.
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

public class ThirdPublishGuideFragment_ViewBinding implements Unbinder {
  private ThirdPublishGuideFragment target;

  /**
   * Held so that unbind can later remove this button's click listener.
   */
  private View nextView;

  private View skipView;

  @UiThread
  public ThirdPublishGuideFragment_ViewBinding(final ThirdPublishGuideFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails fast on a missing id or the wrong view type, and the quoted text names the
    // binding in the error.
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
    ThirdPublishGuideFragment target = this.target;
    // this.target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGuideIv = null;

    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

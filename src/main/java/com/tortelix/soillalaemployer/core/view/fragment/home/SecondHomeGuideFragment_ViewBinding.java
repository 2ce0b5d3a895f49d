/*
 * Connects a SecondHomeGuideFragment to its inflated view. The constructor looks up the guide
 * image and the next and skip buttons, and both buttons pass their clicks to the fragment's
 * onViewClicked through debouncing listeners. unbind undoes this one time only.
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

public class SecondHomeGuideFragment_ViewBinding implements Unbinder {
  private SecondHomeGuideFragment target;

  /**
   * The button views are kept only so that unbind can remove their click listeners.
   */
  private View nextView;

  private View skipView;

  @UiThread
  public SecondHomeGuideFragment_ViewBinding(final SecondHomeGuideFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail right away if the id is missing or has the wrong type, and the quoted
    // text names the field or method in the error.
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
    SecondHomeGuideFragment target = this.target;
    // target is cleared before any other step, so a second unbind call fails this check and throws
    // instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGuideIv = null;

    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

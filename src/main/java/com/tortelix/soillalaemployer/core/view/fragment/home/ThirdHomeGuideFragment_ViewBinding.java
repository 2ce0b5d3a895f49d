/*
 * Ties a ThirdHomeGuideFragment to its view. The constructor fills homeGuideIv and routes clicks
 * from the next and skip buttons, through debouncing listeners, to onViewClicked. unbind releases
 * the image and both listeners and throws if it is called a second time.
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

public class ThirdHomeGuideFragment_ViewBinding implements Unbinder {
  private ThirdHomeGuideFragment target;

  /**
   * The button references exist only so that unbind can clear their listeners.
   */
  private View nextView;

  private View skipView;

  @UiThread
  public ThirdHomeGuideFragment_ViewBinding(final ThirdHomeGuideFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent or has the wrong type, and the quoted label
    // identifies the binding that failed.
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
    ThirdHomeGuideFragment target = this.target;
    // Because target is set to null just below, this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGuideIv = null;

    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

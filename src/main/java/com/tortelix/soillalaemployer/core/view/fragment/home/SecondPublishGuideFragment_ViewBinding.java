/*
 * Binds a SecondPublishGuideFragment to its inflated view. The guide image is written into the
 * fragment's field, and the next and skip buttons get debouncing listeners that both call
 * onViewClicked with the clicked view. unbind clears the field and both listeners and can succeed
 * only once.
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

public class SecondPublishGuideFragment_ViewBinding implements Unbinder {
  private SecondPublishGuideFragment target;

  /**
   * Kept so that unbind can detach the listener from this button.
   */
  private View nextView;

  private View skipView;

  @UiThread
  public SecondPublishGuideFragment_ViewBinding(final SecondPublishGuideFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this lookup fail, and the quoted description
    // appears in the error message.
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
    SecondPublishGuideFragment target = this.target;
    // this.target is nulled right after this check, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGuideIv = null;

    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}

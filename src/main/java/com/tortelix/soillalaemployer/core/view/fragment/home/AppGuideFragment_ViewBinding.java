/*
 * Connects AppGuideFragment's view fields to the views under a given root and sends taps on ok to
 * onViewClicked. The constructor looks up each id and casts it to the field's type. The quoted
 * strings only label the error thrown when a required view is missing or has the wrong type.
 * unbind reverses the work: it clears the fields and removes the listener, and it may run only
 * once.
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

public class AppGuideFragment_ViewBinding implements Unbinder {
  private AppGuideFragment target;

  private View okView;

  @UiThread
  public AppGuideFragment_ViewBinding(final AppGuideFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    // The ok view is kept here because unbind must still reach it to remove the listener after
    // target.ok has been nulled.
    okView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, which stops double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'firstImg'", ImageView.class);
    target.secondImg = Utils.findRequiredViewAsType(source, R.id.second_img, "field 'secondImg'", ImageView.class);
    target.thirdImg = Utils.findRequiredViewAsType(source, R.id.third_img, "field 'thirdImg'", ImageView.class);
    target.firstImgD = Utils.findRequiredViewAsType(source, R.id.first_img_d, "field 'firstImgD'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppGuideFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ok = null;
    target.firstImg = null;
    target.secondImg = null;
    target.thirdImg = null;
    target.firstImgD = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    okView.setOnClickListener(null);
    okView = null;
  }
}

/*
 * Binds the certification-submitted activity's header layout, back text and content text, and
 * routes back-text clicks to `onViewClicked`. `unbind` nulls the fields and detaches the listener,
 * and it may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SuccessfulCertifiSubActivity_ViewBinding implements Unbinder {
  private SuccessfulCertifiSubActivity target;

  private View backTvView;

  @UiThread
  public SuccessfulCertifiSubActivity_ViewBinding(SuccessfulCertifiSubActivity target) {
    // Uses the window's decor view as the search root. The three views must exist in the inflated
    // layout or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulCertifiSubActivity_ViewBinding(final SuccessfulCertifiSubActivity target,
      View source) {
    this.target = target;

    View view;
    target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
    // The back view is fetched untyped for the listener, cast for the field, and kept in
    // `backTvView` so `unbind` can clear its click listener.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // Rapid repeat taps are absorbed by `DebouncingOnClickListener` before reaching `finish()`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulCertifiSubActivity target = this.target;
    // Guards against a second `unbind`; the first call has already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleLl = null;
    target.backTv = null;
    target.content = null;

    // Detaching the listener releases the reference it holds to the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}

/*
 * Binds ChangePhoneSuccessfulActivity's image, labels and root layout, and routes back-button
 * clicks to onViewClicked through a debouncing listener. unbind() clears the target and its four
 * fields and removes that listener, and a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ChangePhoneSuccessfulActivity_ViewBinding implements Unbinder {
  private ChangePhoneSuccessfulActivity target;

  /**
   * The back button view is held so that unbind can remove its click listener.
   */
  private View backTvView;

  @UiThread
  public ChangePhoneSuccessfulActivity_ViewBinding(ChangePhoneSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneSuccessfulActivity_ViewBinding(final ChangePhoneSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    target.cashOutIv = Utils.findRequiredViewAsType(source, R.id.cash_out_iv, "field 'cashOutIv'", ImageView.class);
    target.cashOutTv = Utils.findRequiredViewAsType(source, R.id.cash_out_tv, "field 'cashOutTv'", TextView.class);
    // The back view serves as both the backTv field and the click source. castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // Clicks reach the activity's onViewClicked, which makes its own fast-click check after this
    // listener's debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Binding rootLl after the listener does not matter, since every lookup finishes inside the
    // constructor.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneSuccessfulActivity target = this.target;
    // A repeat unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashOutIv = null;
    target.cashOutTv = null;
    target.backTv = null;
    target.rootLl = null;

    // Detaching the listener drops its captured reference to the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}

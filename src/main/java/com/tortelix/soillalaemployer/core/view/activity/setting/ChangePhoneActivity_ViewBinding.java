/*
 * Wires ChangePhoneActivity's phone label and change button to their views, and routes button
 * clicks to onViewClicked through a debouncing listener. unbind() clears the fields and removes
 * the listener, and it can run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * The button view is kept so that unbind can detach its click listener.
   */
  private View changePhoneTvView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // One lookup serves both the field and the click target, and castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.change_phone_tv, "field 'changePhoneTv' and method 'onViewClicked'");
    target.changePhoneTv = Utils.castView(view, R.id.change_phone_tv, "field 'changePhoneTv'", TextView.class);
    changePhoneTvView = view;
    // The debouncing listener drops a repeat click that arrives before it resets. This works on
    // top of the activity's own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.changePhoneTv = null;

    // Removing the listener stops the view from keeping the anonymous listener, which captures the
    // activity.
    changePhoneTvView.setOnClickListener(null);
    changePhoneTvView = null;
  }
}

/*
 * Connects a ConfirmedChangePhoneActivity to its layout. The constructor looks up the phone input,
 * the consent text and the phone label under a root view and stores each in the activity's
 * matching field. Taps on the consent text are routed to the activity's onViewClicked. unbind
 * undoes this once, clearing the fields and the listener.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ConfirmedChangePhoneActivity_ViewBinding implements Unbinder {
  private ConfirmedChangePhoneActivity target;

  /**
   * Kept only so unbind can detach the click listener from the consent text after the activity
   * fields are cleared.
   */
  private View view;

  @UiThread
  public ConfirmedChangePhoneActivity_ViewBinding(ConfirmedChangePhoneActivity target) {
    // Uses the window's decor view as the search root, so each bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmedChangePhoneActivity_ViewBinding(final ConfirmedChangePhoneActivity target, View source) {
    this.target = target;

    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.consent_and_regist_tv, "field 'consentAndRegistTv' and method 'onViewClicked'");
    target.consentAndRegistTv = Utils.castView(view, R.id.consent_and_regist_tv, "field 'consentAndRegistTv'", TextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmedChangePhoneActivity target = this.target;
    // A second unbind finds target already null and fails here, so views are never touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumEt = null;
    target.consentAndRegistTv = null;
    target.phoneTv = null;

    view.setOnClickListener(null);
    view = null;
  }
}

/*
 * Binds VerifyChangePhoneActivity's three view fields to views looked up by id in a root view,
 * which defaults to the window's decor view. Taps on the send-code view are routed to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and
 * calling it a second time throws IllegalStateException.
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

import rokudol.com.pswtext.PswText;

public class VerifyChangePhoneActivity_ViewBinding implements Unbinder {
  private VerifyChangePhoneActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewSendCode;

  @UiThread
  public VerifyChangePhoneActivity_ViewBinding(VerifyChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyChangePhoneActivity_ViewBinding(final VerifyChangePhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.pswText = Utils.findRequiredViewAsType(source, R.id.psw, "field 'pswText'", PswText.class);
    // One lookup serves both the field and the click handler. If the id is missing it throws, with
    // a message naming both.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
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
    VerifyChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here marks the binding as released, which is what makes a repeated unbind
    // throw.
    this.target = null;

    target.phoneTv = null;
    target.pswText = null;
    target.tvSendCode = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
  }
}

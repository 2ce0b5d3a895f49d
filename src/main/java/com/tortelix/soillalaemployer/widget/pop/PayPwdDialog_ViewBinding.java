/*
 * Binds PayPwdDialog's fields to views in a given root by ID and routes clicks on forget_pwd and
 * close to onViewClicked through debouncing listeners. unbind clears the fields, detaches both
 * listeners and throws if called a second time.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.SmsCodeView;

public class PayPwdDialog_ViewBinding implements Unbinder {
  private PayPwdDialog target;

  private View viewForgetPwd;

  private View viewClose;

  @UiThread
  public PayPwdDialog_ViewBinding(PayPwdDialog target) {
    // Searches the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdDialog_ViewBinding(final PayPwdDialog target, View source) {
    this.target = target;

    View view;
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.actualMoney = Utils.findRequiredViewAsType(source, R.id.actual_money, "field 'actualMoney'", TextView.class);
    target.chargeMoney = Utils.findRequiredViewAsType(source, R.id.charge_money, "field 'chargeMoney'", TextView.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.sms_code_view, "field 'psw'", SmsCodeView.class);
    // forget_pwd is both a field and a click source, so it is looked up once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onViewClicked'");
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    // close has no field in the dialog; the view is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdDialog target = this.target;
    // The target reference is the cleared marker, so repeated unbinding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.actualMoney = null;
    target.chargeMoney = null;
    target.psw = null;
    target.forgetPwd = null;
    target.keyboardView = null;

    // Removing the listeners stops the views from holding the dialog through their callbacks.
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}

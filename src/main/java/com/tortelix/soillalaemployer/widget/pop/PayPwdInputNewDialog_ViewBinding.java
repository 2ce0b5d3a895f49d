/*
 * Binds PayPwdInputNewDialog's close icon, hint, SmsCodeView, forget link and keyboard view into
 * its fields, and routes taps on the close icon and forget link to onViewClicked. unbind undoes
 * this, and it may run only once.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.SmsCodeView;

public class PayPwdInputNewDialog_ViewBinding implements Unbinder {
  private PayPwdInputNewDialog target;

  private View closeImView;
  private View forgetPwdView;

  @UiThread
  public PayPwdInputNewDialog_ViewBinding(PayPwdInputNewDialog target) {
    // Looks views up under the window's decor view, which requires the dialog's content to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdInputNewDialog_ViewBinding(final PayPwdInputNewDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException quoting this description.
    // The view is kept so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.close_im, "field 'closeIm' and method 'onViewClicked'");
    target.closeIm = Utils.castView(view, R.id.close_im, "field 'closeIm'", ImageView.class);
    closeImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // psw must be an SmsCodeView in the layout, or findRequiredViewAsType throws
    // IllegalStateException.
    target.psw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'psw'", SmsCodeView.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onViewClicked'");
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdInputNewDialog target = this.target;
    // Because target is cleared first, any later unbind fails this check instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIm = null;
    target.hint = null;
    target.psw = null;
    target.forgetPwd = null;
    target.keyboardView = null;

    // Detaching the listeners drops their references to target.
    closeImView.setOnClickListener(null);
    closeImView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}

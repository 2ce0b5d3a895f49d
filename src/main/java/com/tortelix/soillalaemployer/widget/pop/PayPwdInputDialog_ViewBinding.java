/*
 * Binds the views of PayPwdInputDialog's layout into the dialog's package-visible fields and
 * routes taps on the close icon and the forget link to its onViewClicked. The constructor looks up
 * every view and registers the two click listeners. unbind clears the fields and listeners, and it
 * may run only once.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PayPwdInputDialog_ViewBinding implements Unbinder {
  private PayPwdInputDialog target;

  private View closeImView;
  private View forgetPwdView;

  @UiThread
  public PayPwdInputDialog_ViewBinding(PayPwdInputDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdInputDialog_ViewBinding(final PayPwdInputDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is missing,
    // so every bound id must exist in the layout. The view is kept in closeImView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.close_im, "field 'closeIm' and method 'onViewClicked'");
    target.closeIm = Utils.castView(view, R.id.close_im, "field 'closeIm'", ImageView.class);
    closeImView = view;
    // DebouncingOnClickListener ignores further clicks until a later main-looper pass re-enables
    // it. onViewClicked then applies ClickUtils.isFastClick as a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws IllegalStateException on a
    // mismatch. The line views are taken as plain View, so any view class fits them.
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.firstEdit = Utils.findRequiredViewAsType(source, R.id.firstEdit, "field 'firstEdit'", EditText.class);
    target.firstLine = Utils.findRequiredView(source, R.id.first_line, "field 'firstLine'");
    target.secondEdit = Utils.findRequiredViewAsType(source, R.id.secondEdit, "field 'secondEdit'", EditText.class);
    target.secondLine = Utils.findRequiredView(source, R.id.second_line, "field 'secondLine'");
    target.thirdEdit = Utils.findRequiredViewAsType(source, R.id.thirdEdit, "field 'thirdEdit'", EditText.class);
    target.thirdLine = Utils.findRequiredView(source, R.id.third_line, "field 'thirdLine'");
    target.fouthEdit = Utils.findRequiredViewAsType(source, R.id.fouthEdit, "field 'fouthEdit'", EditText.class);
    target.fouthLine = Utils.findRequiredView(source, R.id.fouth_line, "field 'fouthLine'");
    target.fifthEdit = Utils.findRequiredViewAsType(source, R.id.fifthEdit, "field 'fifthEdit'", EditText.class);
    target.fifthLine = Utils.findRequiredView(source, R.id.fifth_line, "field 'fifthLine'");
    target.sixEdit = Utils.findRequiredViewAsType(source, R.id.sixEdit, "field 'sixEdit'", EditText.class);
    target.sixthLine = Utils.findRequiredView(source, R.id.sixth_line, "field 'sixthLine'");
    target.pwdInputLl = Utils.findRequiredViewAsType(source, R.id.pwd_input_ll, "field 'pwdInputLl'", LinearLayout.class);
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
    PayPwdInputDialog target = this.target;
    // A second unbind throws here, because target is cleared first on the initial call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIm = null;
    target.hint = null;
    target.firstEdit = null;
    target.firstLine = null;
    target.secondEdit = null;
    target.secondLine = null;
    target.thirdEdit = null;
    target.thirdLine = null;
    target.fouthEdit = null;
    target.fouthLine = null;
    target.fifthEdit = null;
    target.fifthLine = null;
    target.sixEdit = null;
    target.sixthLine = null;
    target.pwdInputLl = null;
    target.forgetPwd = null;
    target.keyboardView = null;

    // Removing the listeners drops the references the anonymous click listeners hold to target.
    closeImView.setOnClickListener(null);
    closeImView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}

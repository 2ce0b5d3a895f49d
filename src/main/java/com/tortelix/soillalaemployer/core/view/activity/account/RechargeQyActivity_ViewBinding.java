/*
 * Connects RechargeQyActivity's call button, email field and pay button to views in a root view.
 * It sends taps on both buttons to onViewClicked(View), which switches on the view id. The two
 * clickable views are kept so unbind can detach their listeners. unbind also nulls the activity's
 * fields and throws if it is called a second time.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class RechargeQyActivity_ViewBinding implements Unbinder {
  private RechargeQyActivity target;

  private View callView;

  private View payView;

  @UiThread
  public RechargeQyActivity_ViewBinding(RechargeQyActivity target) {
    // Looks views up in the window's decor view, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeQyActivity_ViewBinding(final RechargeQyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The email field only gets a field binding and no listener, so it has no kept view to clear
    // in unbind.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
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
    RechargeQyActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here instead of running
    // on released state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCall = null;
    target.et = null;
    target.tvPay = null;

    callView.setOnClickListener(null);
    callView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}

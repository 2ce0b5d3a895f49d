/*
 * Butter Knife binding for PayPwdSettingActivity. The constructor finds the PswText entry, the
 * title, hint and set text views, and the next button under the given root, and stores them in the
 * activity's fields. Next-button clicks go through a debouncing listener to onViewClicked. unbind
 * nulls those fields and removes the listener, and calling it twice throws.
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

public class PayPwdSettingActivity_ViewBinding implements Unbinder {
  private PayPwdSettingActivity target;

  private View nextView;

  @UiThread
  public PayPwdSettingActivity_ViewBinding(PayPwdSettingActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdSettingActivity_ViewBinding(final PayPwdSettingActivity target, View source) {
    this.target = target;

    View view;
    target.psw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'psw'", PswText.class);
    target.setTv = Utils.findRequiredViewAsType(source, R.id.set_tv, "field 'setTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    // Kept so unbind can detach the click listener after the activity's field is cleared.
    nextView = view;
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
    PayPwdSettingActivity target = this.target;
    // Clearing target first makes a repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psw = null;
    target.setTv = null;
    target.titleTv = null;
    target.hintTv = null;
    target.nextTv = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}

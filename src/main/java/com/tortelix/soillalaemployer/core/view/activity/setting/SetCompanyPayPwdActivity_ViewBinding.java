/*
 * Binds the payment-password activity's fields to views found under a root view, and wires the
 * submit view's click to `onViewClicked`. `unbind` reverses this and may be called only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SetCompanyPayPwdActivity_ViewBinding implements Unbinder {
  private SetCompanyPayPwdActivity target;

  private View submitTvView;

  @UiThread
  public SetCompanyPayPwdActivity_ViewBinding(SetCompanyPayPwdActivity target) {
    // Uses the window's decor view as the root, so all four views must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCompanyPayPwdActivity_ViewBinding(final SetCompanyPayPwdActivity target,
      View source) {
    this.target = target;

    View view;
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.setPswRl = Utils.findRequiredViewAsType(source, R.id.set_psw_rl, "field 'setPswRl'", RelativeLayout.class);
    target.confirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_pwd, "field 'confirmPwd'", EditText.class);
    // The submit view is looked up untyped, then cast. It is kept in `submitTvView` so that
    // `unbind` can detach its listener.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    // `DebouncingOnClickListener` drops repeat clicks in quick succession before they reach
    // `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCompanyPayPwdActivity target = this.target;
    // A second `unbind` throws, because `target` was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwd = null;
    target.setPswRl = null;
    target.confirmPwd = null;
    target.submitTv = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it after unbinding.
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}

/*
 * Butter Knife view binding for PayCheckActivity. The constructor looks up the phone and password
 * inputs, the check-code and login text views and the two layout containers under the given root
 * view, and stores them in the activity's fields. Clicks on the check-code and login views are
 * routed to the activity's single OnClick method. unbind reverses this by nulling those fields and
 * detaching both listeners; it may run only once after binding, and a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PayCheckActivity_ViewBinding implements Unbinder {
  private PayCheckActivity target;

  private View checkCodeView;

  private View loginView;

  @UiThread
  public PayCheckActivity_ViewBinding(PayCheckActivity target) {
    // With no root given, the search starts at the activity window's decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCheckActivity_ViewBinding(final PayCheckActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_check_code_tv1, "field 'getCheckCodeTv1' and method 'OnClick'");
    target.getCheckCodeTv1 = Utils.castView(view, R.id.get_check_code_tv1, "field 'getCheckCodeTv1'", TextView.class);
    // The view is kept in its own field so unbind can remove this listener after the activity's
    // field has been nulled.
    checkCodeView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on an earlier one. Both bound
    // views forward to the same OnClick, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'OnClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCheckActivity target = this.target;
    // Clearing target first makes a second unbind fail at once rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.getCheckCodeTv1 = null;
    target.pswEt = null;
    target.loginTv = null;
    target.ll = null;
    target.rootRl = null;

    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}

/*
 * Binds the login screen's views from a root view into the fields of a LoginActivity and attaches
 * click handling to nine of them. Each click handler forwards to the single target.onClick(View),
 * so that method has to tell the clicks apart by view id. The constructor must run after the
 * layout is inflated, because any id it cannot find makes the lookup throw. unbind() then undoes
 * both halves: it nulls every field the constructor filled and detaches the listeners through the
 * View references it saved.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * Holds the bound activity until unbind(); once target is null the binding counts as spent.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These View fields keep the clickable views themselves, apart from the activity's fields, so
   * unbind() can still detach their listeners after it has nulled the activity's fields.
   */
  private View viewTitleLeftIv;

  private View viewAccountLoginTv;

  private View viewMsmQuickLoginTv;

  private View viewGetCheckCodeTv1;

  private View viewEyeIv;

  private View viewRegisterTv;

  private View viewLoginTv;

  private View viewForgetPswTv;

  private View viewSkip;

  /**
   * Uses the window's decor view as the search root, so the activity's content view has to be set
   * before this runs or the required lookups fail.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view by id under source and assigns it straight into the package-visible field
   * of the same name on target. For the clickable ones it also saves the view and installs a
   * debouncing listener.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted field description in its message, if the id
    // is missing or the view is not the given class.
    target.root_rl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'root_rl'", RelativeLayout.class);
    // The clickable views are fetched untyped first so the same View can be cast into the field,
    // saved for unbind(), and given a listener; the description names both the field and the
    // onClick method for error messages.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onClick'");
    target.titleLeftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    viewTitleLeftIv = view;
    // ButterKnife's DebouncingOnClickListener swallows extra clicks that arrive in quick
    // succession before calling doClick, and doClick just passes the view on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenterTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_login_tv, "field 'accountLoginTv' and method 'onClick'");
    target.accountLoginTv = Utils.castView(view, R.id.account_login_tv, "field 'accountLoginTv'", TextView.class);
    viewAccountLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.accountLoginIv = Utils.findRequiredViewAsType(source, R.id.account_login_iv, "field 'accountLoginIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msm_quick_login_tv, "field 'msmQuickLoginTv' and method 'onClick'");
    target.msmQuickLoginTv = Utils.castView(view, R.id.msm_quick_login_tv, "field 'msmQuickLoginTv'", TextView.class);
    viewMsmQuickLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msmQuickLoginIv = Utils.findRequiredViewAsType(source, R.id.msm_quick_login_iv, "field 'msmQuickLoginIv'", ImageView.class);
    target.phoneNumEt1 = Utils.findRequiredViewAsType(source, R.id.phone_num_et1, "field 'phoneNumEt1'", EditText.class);
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_check_code_tv1, "field 'getCheckCodeTv1' and method 'onClick'");
    target.getCheckCodeTv1 = Utils.castView(view, R.id.get_check_code_tv1, "field 'getCheckCodeTv1'", TextView.class);
    viewGetCheckCodeTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.psw11Et = Utils.findRequiredViewAsType(source, R.id.psw11_et, "field 'psw11Et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onClick'");
    target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    viewEyeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl2 and rl3 are typed LinearLayout despite their names; the cast checks the runtime class,
    // so the field types here and in LoginActivity must match the layout.
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", LinearLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    viewRegisterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    viewLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw_tv, "field 'forgetPswTv' and method 'onClick'");
    target.forgetPswTv = Utils.castView(view, R.id.forget_psw_tv, "field 'forgetPswTv'", TextView.class);
    viewForgetPswTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loginRl = Utils.findRequiredViewAsType(source, R.id.login_rl, "field 'loginRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onClick'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneIv = Utils.findRequiredViewAsType(source, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    target.pswIv = Utils.findRequiredViewAsType(source, R.id.psw_iv, "field 'pswIv'", ImageView.class);
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tvLoginTitle, "field 'tvLoginTitle'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvAdminTip = Utils.findRequiredViewAsType(source, R.id.tvAdminTip, "field 'tvAdminTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here, because the first call has already set this.target to null on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 27 fields the constructor set, so the activity holds no views once unbound.
    target.root_rl = null;
    target.titleLeftIv = null;
    target.titleCenterTv = null;
    target.headIv = null;
    target.accountLoginTv = null;
    target.accountLoginIv = null;
    target.msmQuickLoginTv = null;
    target.msmQuickLoginIv = null;
    target.phoneNumEt1 = null;
    target.phoneNumEt = null;
    target.pswEt = null;
    target.getCheckCodeTv1 = null;
    target.psw11Et = null;
    target.eyeIv = null;
    target.rl2 = null;
    target.rl3 = null;
    target.registerTv = null;
    target.ll = null;
    target.loginTv = null;
    target.forgetPswTv = null;
    target.loginRl = null;
    target.skip = null;
    target.phoneIv = null;
    target.pswIv = null;
    target.tvLoginTitle = null;
    target.rlBottom = null;
    target.tvAdminTip = null;

    // Each saved view gets a null listener, which drops the anonymous listener that captures
    // target, before the saved reference is itself cleared.
    viewTitleLeftIv.setOnClickListener(null);
    viewTitleLeftIv = null;
    viewAccountLoginTv.setOnClickListener(null);
    viewAccountLoginTv = null;
    viewMsmQuickLoginTv.setOnClickListener(null);
    viewMsmQuickLoginTv = null;
    viewGetCheckCodeTv1.setOnClickListener(null);
    viewGetCheckCodeTv1 = null;
    viewEyeIv.setOnClickListener(null);
    viewEyeIv = null;
    viewRegisterTv.setOnClickListener(null);
    viewRegisterTv = null;
    viewLoginTv.setOnClickListener(null);
    viewLoginTv = null;
    viewForgetPswTv.setOnClickListener(null);
    viewForgetPswTv = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}

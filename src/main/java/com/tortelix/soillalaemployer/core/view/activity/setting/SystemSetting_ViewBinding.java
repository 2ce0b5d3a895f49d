/*
 * Connects the settings screen's layout to a SystemSetting instance. The constructor looks up each
 * required view in the source hierarchy and stores it in the matching field of the target. For the
 * ten clickable rows it also installs a debouncing listener that forwards the click to the
 * target's single onViewClicked handler, which must tell the rows apart by the view it receives.
 * Two text views, cacheTv and feed_back_hint, are bound without a listener. The clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners; unbind
 * works once, and a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SystemSetting_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SystemSetting target;

  /**
   * Each of these holds the clickable view found for one row. It is kept only so that unbind can
   * remove that row's listener after the target's fields have been nulled.
   */
  private View payRlView;
  private View modifyPwdRlView;
  private View clearCacheRView;
  private View shareRlView;
  private View serviceRlView;
  private View privacyRlView;
  private View admineShareRlView;
  private View loginOutView;
  private View feedbackRlView;
  private View aboutRlView;

  @UiThread
  public SystemSetting_ViewBinding(SystemSetting target) {
    // Searches from the window's decor view, so it only works after the activity's content view
    // has been set; before that, the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSetting_ViewBinding(final SystemSetting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // absent, so a layout missing any of these ids fails at bind time instead of on a later click.
    view = Utils.findRequiredView(source, R.id.pay_rl, "field 'payRl' and method 'onViewClicked'");
    // castView also throws when the found view is not a RelativeLayout, so changing the row's tag
    // in the layout requires changing the field type as well.
    target.payRl = Utils.castView(view, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
    payRlView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
    // onViewClicked once; the clicked view is passed through unchanged so the handler can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_rl, "field 'modifyPwdRl' and method 'onViewClicked'");
    target.modifyPwdRl = Utils.castView(view, R.id.modify_pwd_rl, "field 'modifyPwdRl'", RelativeLayout.class);
    modifyPwdRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only view: it is found and type-checked in one step, with no listener and no entry
    // among the stored views.
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache_r, "field 'clearCacheR' and method 'onViewClicked'");
    target.clearCacheR = Utils.castView(view, R.id.clear_cache_r, "field 'clearCacheR'", RelativeLayout.class);
    clearCacheRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rl, "field 'shareRl' and method 'onViewClicked'");
    target.shareRl = Utils.castView(view, R.id.share_rl, "field 'shareRl'", RelativeLayout.class);
    shareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_rl, "field 'serviceRl' and method 'onViewClicked'");
    target.serviceRl = Utils.castView(view, R.id.service_rl, "field 'serviceRl'", RelativeLayout.class);
    serviceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_rl, "field 'privacyRl' and method 'onViewClicked'");
    target.privacyRl = Utils.castView(view, R.id.privacy_rl, "field 'privacyRl'", RelativeLayout.class);
    privacyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.admine_share_rl, "field 'admineShareRl' and method 'onViewClicked'");
    target.admineShareRl = Utils.castView(view, R.id.admine_share_rl, "field 'admineShareRl'", RelativeLayout.class);
    admineShareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, like cacheTv, so unbind only nulls the field for it.
    target.feed_back_hint = Utils.findRequiredViewAsType(source, R.id.feed_back_hint, "field 'feed_back_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_rl, "field 'feedbackRl' and method 'onViewClicked'");
    target.feedbackRl = Utils.castView(view, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
    feedbackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "field 'aboutRl' and method 'onViewClicked'");
    target.aboutRl = Utils.castView(view, R.id.about_rl, "field 'aboutRl'", RelativeLayout.class);
    aboutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSetting target = this.target;
    // Rejects a second unbind, because the stored views would already be null and the listener
    // removal below would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared first so that the activity no longer references views from a
    // layout being torn down.
    target.payRl = null;
    target.modifyPwdRl = null;
    target.cacheTv = null;
    target.clearCacheR = null;
    target.shareRl = null;
    target.serviceRl = null;
    target.privacyRl = null;
    target.admineShareRl = null;
    target.loginOut = null;
    target.feed_back_hint = null;
    target.feedbackRl = null;
    target.aboutRl = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through the view tree; each one is removed before its stored view is dropped.
    payRlView.setOnClickListener(null);
    payRlView = null;
    modifyPwdRlView.setOnClickListener(null);
    modifyPwdRlView = null;
    clearCacheRView.setOnClickListener(null);
    clearCacheRView = null;
    shareRlView.setOnClickListener(null);
    shareRlView = null;
    serviceRlView.setOnClickListener(null);
    serviceRlView = null;
    privacyRlView.setOnClickListener(null);
    privacyRlView = null;
    admineShareRlView.setOnClickListener(null);
    admineShareRlView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    feedbackRlView.setOnClickListener(null);
    feedbackRlView = null;
    aboutRlView.setOnClickListener(null);
    aboutRlView = null;
  }
}

/*
 * Connects AbsorptionMyFragment to its layout by filling each annotated field with its view. It
 * gives six rows, share, clear cache, feedback, about, logout and switch account, debounced
 * listeners that forward to the fragment's onViewClicked. Lookups throw IllegalStateException with
 * the field's name when a required id is absent or has another view type, so a layout that drops
 * or retypes one of these ids fails at bind time. The binding holds the fragment and the six
 * clickable views until unbind, which clears the fields and listeners and rejects a second call.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AbsorptionMyFragment_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until unbind, and its null state marks a binding that
   * has already been released.
   */
  private AbsorptionMyFragment target;

  /**
   * Kept only to detach the share row's listener in unbind. The five fields below play the same
   * role for their rows.
   */
  private View viewShareRl;

  private View viewClearCacheR;

  private View viewFeedbackRl;

  private View viewAboutRl;

  private View viewLoginOut;

  private View viewSwitchAccountRl;

  @UiThread
  public AbsorptionMyFragment_ViewBinding(final AbsorptionMyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, cast and listener setup.
    View view;
    target.ivBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'ivBaseTitleLeft'", ImageView.class);
    target.tvBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_base_title_left, "field 'tvBaseTitleLeft'", TextView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'tvBaseTitleRight'", TextView.class);
    target.ivBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right, "field 'ivBaseTitleRight'", ImageView.class);
    target.ivBaseTitleRightAnother = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right_another, "field 'ivBaseTitleRightAnother'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_rl, "field 'shareRl' and method 'onViewClicked'");
    target.shareRl = Utils.castView(view, R.id.share_rl, "field 'shareRl'", RelativeLayout.class);
    viewShareRl = view;
    // The anonymous listener captures the fragment, so the row keeps it reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cacheTv is the label the fragment updates from its cache worker callbacks. unbind nulls it,
    // and the fragment checks for that before setting text.
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache_r, "field 'clearCacheR' and method 'onViewClicked'");
    target.clearCacheR = Utils.castView(view, R.id.clear_cache_r, "field 'clearCacheR'", RelativeLayout.class);
    viewClearCacheR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.feedBackHint = Utils.findRequiredViewAsType(source, R.id.feed_back_hint, "field 'feedBackHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_rl, "field 'feedbackRl' and method 'onViewClicked'");
    target.feedbackRl = Utils.castView(view, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
    viewFeedbackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "field 'aboutRl' and method 'onViewClicked'");
    target.aboutRl = Utils.castView(view, R.id.about_rl, "field 'aboutRl'", RelativeLayout.class);
    viewAboutRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookup order only decides which missing id is reported first. It has no other effect.
    target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_account_rl, "field 'switchAccountRl' and method 'onViewClicked'");
    target.switchAccountRl = Utils.castView(view, R.id.switch_account_rl, "field 'switchAccountRl'", RelativeLayout.class);
    viewSwitchAccountRl = view;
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
    AbsorptionMyFragment target = this.target;
    // target is already null after a first unbind, so a second call throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field of the fragment is null, so code that runs later, such as
    // a worker-thread callback, must check before use.
    target.ivBaseTitleLeft = null;
    target.tvBaseTitleLeft = null;
    target.tvBaseTitle = null;
    target.tvBaseTitleRight = null;
    target.ivBaseTitleRight = null;
    target.ivBaseTitleRightAnother = null;
    target.shareRl = null;
    target.cacheTv = null;
    target.clearCacheR = null;
    target.feedBackHint = null;
    target.feedbackRl = null;
    target.aboutRl = null;
    target.loginOut = null;
    target.homeTitleLl = null;
    target.switchAccountRl = null;

    // The listeners are removed before the view fields are dropped, because these fields are the
    // binding's only handle on those rows.
    viewShareRl.setOnClickListener(null);
    viewShareRl = null;
    viewClearCacheR.setOnClickListener(null);
    viewClearCacheR = null;
    viewFeedbackRl.setOnClickListener(null);
    viewFeedbackRl = null;
    viewAboutRl.setOnClickListener(null);
    viewAboutRl = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewSwitchAccountRl.setOnClickListener(null);
    viewSwitchAccountRl = null;
  }
}

/*
 * Binds ProjectWaitPayActivity's view fields and click handler to views found under a source view,
 * and undoes that binding in unbind. The one-argument constructor uses the window's decor view as
 * source. The two-argument constructor looks up each id and casts it into the target field. For
 * all_select_img, pay_tv and all_select it also installs a DebouncingOnClickListener that forwards
 * to onViewClicked. Those three views are kept in fields so unbind can remove their listeners
 * after it nulls the target's fields.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProjectWaitPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private ProjectWaitPayActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View allSelectImgView;

  private View payTvView;

  private View allSelectView;

  @UiThread
  public ProjectWaitPayActivity_ViewBinding(ProjectWaitPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectWaitPayActivity_ViewBinding(final ProjectWaitPayActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, with the quoted description, when the id is missing or the view
    // has a different type.
    target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.all_select_img, "field 'allSelectImg' and method 'onViewClicked'");
    target.allSelectImg = Utils.castView(view, R.id.all_select_img, "field 'allSelectImg'", ImageView.class);
    allSelectImgView = view;
    // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'rightText'", TextView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'left'", ImageView.class);
    // all_select has no field; it is looked up only to send its clicks to onViewClicked, where it
    // shares the all_select_img branch.
    view = Utils.findRequiredView(source, R.id.all_select, "method 'onViewClicked'");
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectWaitPayActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableLv = null;
    target.allSelectImg = null;
    target.hint = null;
    target.money = null;
    target.moneyHint = null;
    target.payTv = null;
    target.payRl = null;
    target.rightText = null;
    target.tvBaseTitle = null;
    target.rootRl = null;
    target.emptyLl = null;
    target.left = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    allSelectImgView.setOnClickListener(null);
    allSelectImgView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    allSelectView.setOnClickListener(null);
    allSelectView = null;
  }
}

/*
 * Butter Knife binding for PayRouteActivity. The constructor looks up each bound view by id inside
 * the source view, which defaults to the window's decor view. A missing view or a view of the
 * wrong type throws an error that names the field. It connects the all_select_img, pay_tv and
 * all_select views to onViewClicked through debouncing listeners. unbind reverses this by nulling
 * the activity's view fields and removing the three listeners, and it can run only once.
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

public class PayRouteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PayRouteActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View viewAllSelectImg;

  private View viewPayTv;

  private View viewAllSelect;

  @UiThread
  public PayRouteActivity_ViewBinding(PayRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRouteActivity_ViewBinding(final PayRouteActivity target, View source) {
    this.target = target;

    View view;
    target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
    // The same view is found once and used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.all_select_img, "field 'allSelectImg' and method 'onViewClicked'");
    target.allSelectImg = Utils.castView(view, R.id.all_select_img, "field 'allSelectImg'", ImageView.class);
    viewAllSelectImg = view;
    // Rapid repeat clicks are filtered here before onViewClicked runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    viewPayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'rightText'", TextView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'left'", ImageView.class);
    // all_select has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.all_select, "method 'onViewClicked'");
    viewAllSelect = view;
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
    PayRouteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Removing the listeners drops the views' references to the activity.
    viewAllSelectImg.setOnClickListener(null);
    viewAllSelectImg = null;
    viewPayTv.setOnClickListener(null);
    viewPayTv = null;
    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
  }
}

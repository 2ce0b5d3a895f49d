/*
 * Connects AlreadyPayRouteActivity's annotated fields to views in its layout and routes clicks on
 * the month and day tabs to onViewClicked. The constructor looks up each required view by id and
 * casts it, keeping the two clickable views so unbind can detach their listeners. unbind clears
 * every field and listener and may run only once.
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

public class AlreadyPayRouteActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AlreadyPayRouteActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View monthRlView;
  private View dayRlView;

  @UiThread
  public AlreadyPayRouteActivity_ViewBinding(AlreadyPayRouteActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyPayRouteActivity_ViewBinding(final AlreadyPayRouteActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls fail when an id is missing from source, so every field listed
    // here must exist in the layout.
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.monthHint = Utils.findRequiredView(source, R.id.month_hint, "field 'monthHint'");
    view = Utils.findRequiredView(source, R.id.month_rl, "field 'monthRl' and method 'onViewClicked'");
    target.monthRl = Utils.castView(view, R.id.month_rl, "field 'monthRl'", RelativeLayout.class);
    monthRlView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before onViewClicked, which also
    // applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.dayHint = Utils.findRequiredView(source, R.id.day_hint, "field 'dayHint'");
    view = Utils.findRequiredView(source, R.id.day_rl, "field 'dayRl' and method 'onViewClicked'");
    target.dayRl = Utils.castView(view, R.id.day_rl, "field 'dayRl'", RelativeLayout.class);
    dayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'tvBaseTitleRight'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyPayRouteActivity target = this.target;
    // A second call throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.monthTv = null;
    target.monthHint = null;
    target.monthRl = null;
    target.dayTv = null;
    target.dayHint = null;
    target.dayRl = null;
    target.tvBaseTitleRight = null;
    target.titleRl = null;
    target.emptyIcon = null;
    target.emptyText = null;
    target.emptyLl = null;
    target.expandableLv = null;
    target.dateTv = null;
    target.hint = null;
    target.money = null;
    target.moneyHint = null;
    target.payRl = null;
    target.rootRl = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    monthRlView.setOnClickListener(null);
    monthRlView = null;
    dayRlView.setOnClickListener(null);
    dayRlView = null;
  }
}

/*
 * Binds the views of AbsorptionHomeNewFragment's layout into that fragment's fields and wires four
 * of them, the city text, the message icon and two cards, to the fragment's one
 * onViewClicked(View) handler. The constructor runs on the main thread with the inflated layout as
 * source. Each lookup throws IllegalStateException naming the field if the id is absent or the
 * view has another type. The binding keeps the fragment and the four clickable views until unbind,
 * which nulls every fragment field, detaches each listener and may run only once.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AbsorptionHomeNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind clears it, and its null state is the guard against a second
   * unbind.
   */
  private AbsorptionHomeNewFragment target;

  /**
   * Only views with a click handler are stored, so that unbind can remove their listeners.
   * Field-only views are not kept here.
   */
  private View viewTvCity;

  private View viewIvMsg;

  private View viewCvCp;

  private View viewCvEwm;

  @UiThread
  public AbsorptionHomeNewFragment_ViewBinding(final AbsorptionHomeNewFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used where a view needs both a field and a listener.
    // findRequiredViewAsType does lookup and cast in one step for field-only views.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread post. A second tap on any debounced view before then is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view to the same method, so the fragment tells them
        // apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here to appBarLayout are field-only. A missing id throws with the quoted
    // field name.
    target.ivDian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'ivDian'", ImageView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.absRevenueTv = Utils.findRequiredViewAsType(source, R.id.abs_revenue_tv, "field 'absRevenueTv'", TextView.class);
    target.monthlyTurnoverTv = Utils.findRequiredViewAsType(source, R.id.monthly_turnover_tv, "field 'monthlyTurnoverTv'", TextView.class);
    target.absNumVehiclesTv = Utils.findRequiredViewAsType(source, R.id.abs_num_vehicles_tv, "field 'absNumVehiclesTv'", TextView.class);
    target.dailyNumTv = Utils.findRequiredViewAsType(source, R.id.daily_num_tv, "field 'dailyNumTv'", TextView.class);
    target.absNumOuponsTv = Utils.findRequiredViewAsType(source, R.id.abs_num_oupons_tv, "field 'absNumOuponsTv'", TextView.class);
    target.unwrittenNumTv = Utils.findRequiredViewAsType(source, R.id.unwritten_num_tv, "field 'unwrittenNumTv'", TextView.class);
    target.capacityUtilityRatioTv = Utils.findRequiredViewAsType(source, R.id.capacity_utility_ratio_tv, "field 'capacityUtilityRatioTv'", TextView.class);
    target.beenUsedTv = Utils.findRequiredViewAsType(source, R.id.been_used_tv, "field 'beenUsedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_cp, "field 'cvCp' and method 'onViewClicked'");
    target.cvCp = Utils.castView(view, R.id.cv_cp, "field 'cvCp'", CardView.class);
    viewCvCp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_ewm, "field 'cvEwm' and method 'onViewClicked'");
    target.cvEwm = Utils.castView(view, R.id.cv_ewm, "field 'cvEwm'", CardView.class);
    viewCvEwm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before anything else, so a repeated unbind throws "Bindings already
    // cleared." instead of touching views that were already released.
    AbsorptionHomeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be collected once the fragment's view is
    // gone.
    target.tvCity = null;
    target.ivMsg = null;
    target.ivDian = null;
    target.rlAdd = null;
    target.absRevenueTv = null;
    target.monthlyTurnoverTv = null;
    target.absNumVehiclesTv = null;
    target.dailyNumTv = null;
    target.absNumOuponsTv = null;
    target.unwrittenNumTv = null;
    target.capacityUtilityRatioTv = null;
    target.beenUsedTv = null;
    target.cvCp = null;
    target.cvEwm = null;
    target.container = null;
    target.swipeRefreshLayout = null;
    target.root = null;
    target.appBarLayout = null;

    // Each listener captures the fragment, so it is removed before the view field is nulled.
    // Calling setOnClickListener on a nulled field would throw.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewCvCp.setOnClickListener(null);
    viewCvCp = null;
    viewCvEwm.setOnClickListener(null);
    viewCvEwm = null;
  }
}

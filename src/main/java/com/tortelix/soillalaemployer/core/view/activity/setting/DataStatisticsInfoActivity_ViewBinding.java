/*
 * Wires the views of a DataStatisticsInfoActivity layout into its fields, sends clicks on four
 * views to its onViewClicked(View) method, and undoes all of it on unbind. The constructor looks
 * up each id under a root view, casts the view to the field's type and assigns it. The four
 * clickable views are also kept in private fields so that unbind can detach their listeners.
 * Construction and unbind are marked for the UI thread, and unbind works only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class DataStatisticsInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how it detects a second call.
   */
  private DataStatisticsInfoActivity target;

  /**
   * Kept only so unbind can remove the listener from this view. The other three View fields serve
   * the same purpose for their views.
   */
  private View llTabView;

  private View llTab1View;

  private View rlSearchView;

  private View tvInfoView;

  @UiThread
  public DataStatisticsInfoActivity_ViewBinding(DataStatisticsInfoActivity target) {
    // The one-argument form searches from the window's decor view, so every id is looked up across
    // the whole window. It must run after the content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataStatisticsInfoActivity_ViewBinding(final DataStatisticsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, using the description string, when the
    // id is missing from source or the view is of another type. A layout that drops an id
    // therefore fails here at bind time rather than later with a null field.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectOrderType = Utils.findRequiredViewAsType(source, R.id.project_order_type, "field 'projectOrderType'", TextView.class);
    target.mechanicalAlreadyPicked = Utils.findRequiredViewAsType(source, R.id.mechanical_already_picked, "field 'mechanicalAlreadyPicked'", TextView.class);
    target.mechanicalNumberTrips = Utils.findRequiredViewAsType(source, R.id.mechanical_number_trips, "field 'mechanicalNumberTrips'", TextView.class);
    target.mechanicalPaid = Utils.findRequiredViewAsType(source, R.id.mechanical_paid, "field 'mechanicalPaid'", TextView.class);
    target.mechanicalTbpaid = Utils.findRequiredViewAsType(source, R.id.mechanical_tbpaid, "field 'mechanicalTbpaid'", TextView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // iv and iv1 are bound as plain View with no cast, so any view type in the layout is accepted
    // for them.
    target.iv = Utils.findRequiredView(source, R.id.iv, "field 'iv'");
    // The view is found once and used for both the llTab field and the click listener. The
    // description names both, so an error for a missing id shows what depended on it.
    view = Utils.findRequiredView(source, R.id.ll_tab, "field 'llTab' and method 'onViewClicked'");
    target.llTab = Utils.castView(view, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    llTabView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. All four listeners pass the clicked view to the same onViewClicked, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.iv1 = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = Utils.castView(view, R.id.ll_tab_1, "field 'llTab1'", LinearLayout.class);
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailFromFrameRl = Utils.findRequiredViewAsType(source, R.id.detail_from_frame_rl, "field 'detailFromFrameRl'", LinearLayout.class);
    target.countNum = Utils.findRequiredViewAsType(source, R.id.count_num, "field 'countNum'", TextView.class);
    target.countNumTv = Utils.findRequiredViewAsType(source, R.id.count_num_tv, "field 'countNumTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.moneyNumTv = Utils.findRequiredViewAsType(source, R.id.money_num_tv, "field 'moneyNumTv'", TextView.class);
    target.detailFrom1FrameLl = Utils.findRequiredViewAsType(source, R.id.detail_from1_frame_ll, "field 'detailFrom1FrameLl'", LinearLayout.class);
    target.detailFromFrameLayout = Utils.findRequiredViewAsType(source, R.id.detail_from_frame_layout, "field 'detailFromFrameLayout'", FrameLayout.class);
    target.detailFrom1FrameLayout = Utils.findRequiredViewAsType(source, R.id.detail_from1_frame_layout, "field 'detailFrom1FrameLayout'", FrameLayout.class);
    target.selectMonth = Utils.findRequiredViewAsType(source, R.id.select_month, "field 'selectMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRowCount = Utils.findRequiredViewAsType(source, R.id.tv_row_count, "field 'tvRowCount'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // tv_info is only a click source. No activity field receives it, so this binding holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    tvInfoView = view;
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
    DataStatisticsInfoActivity target = this.target;
    // A repeat call throws instead of passing quietly, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its bound views. Any later
    // access to them through the fields gives null.
    target.projectName = null;
    target.projectOrderType = null;
    target.mechanicalAlreadyPicked = null;
    target.mechanicalNumberTrips = null;
    target.mechanicalPaid = null;
    target.mechanicalTbpaid = null;
    target.tvTab = null;
    target.iv = null;
    target.llTab = null;
    target.tvTab1 = null;
    target.iv1 = null;
    target.llTab1 = null;
    target.detailFromFrameRl = null;
    target.countNum = null;
    target.countNumTv = null;
    target.moneyTv = null;
    target.moneyNumTv = null;
    target.detailFrom1FrameLl = null;
    target.detailFromFrameLayout = null;
    target.detailFrom1FrameLayout = null;
    target.selectMonth = null;
    target.rlSearch = null;
    target.tvRowCount = null;
    target.ll = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    llTabView.setOnClickListener(null);
    llTabView = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
  }
}

/*
 * Wires an EmployerHomeStatisticsFragment to its inflated view. The constructor looks up the
 * refresh layout and six clickable views in the source view, assigns the refresh layout to the
 * fragment's field, and gives each of the six a debouncing listener that forwards the tapped view
 * to the fragment's onClick. The six views are kept in fields so unbind can detach their listeners
 * later. Each binding is unbound at most once; a second unbind throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * Binds EmployerHomeStatisticsFragment's refresh layout to its field, and sends clicks on the six
 * entry views to onClick.
 */
public class EmployerHomeStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EmployerHomeStatisticsFragment target;

  /**
   * This and the five view fields below are kept only so unbind can remove their listeners.
   */
  private View viewWaitToDo;

  private View viewTodayFreigh;

  private View viewTodayRoute;

  private View viewTakecar;

  private View viewDealMsg;

  private View viewUpdateData;

  @UiThread
  public EmployerHomeStatisticsFragment_ViewBinding(final EmployerHomeStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing from the layout, naming the quoted
    // field or method in the message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // All six views share onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_wait_to_do_employ_home_work, "method 'onClick'");
    viewWaitToDo = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_statis_project_today_freigh, "method 'onClick'");
    viewTodayFreigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_statis_project_today_route, "method 'onClick'");
    viewTodayRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_statis_project_takecar, "method 'onClick'");
    viewTakecar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_deal_msg, "method 'onClick'");
    viewDealMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_statis_today_update_data, "method 'onClick'");
    viewUpdateData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployerHomeStatisticsFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding counts as unbound from this point on.
    this.target = null;

    target.swipeLayout = null;

    // Removing each listener drops its reference to the fragment, so the views no longer reach it
    // after unbinding.
    viewWaitToDo.setOnClickListener(null);
    viewWaitToDo = null;
    viewTodayFreigh.setOnClickListener(null);
    viewTodayFreigh = null;
    viewTodayRoute.setOnClickListener(null);
    viewTodayRoute = null;
    viewTakecar.setOnClickListener(null);
    viewTakecar = null;
    viewDealMsg.setOnClickListener(null);
    viewDealMsg = null;
    viewUpdateData.setOnClickListener(null);
    viewUpdateData = null;
  }
}

/*
 * Does the same lookup-and-clear job for TradePayRouteAdapter.ParentHolder, filling its fields
 * from one inflated group row. The constructor resolves each required id under source and assigns
 * the view to the holder. unbind() empties those fields once and rejects a repeat call.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TradePayRouteAdapter$ParentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs; a null value afterwards means the binding is
   * cleared.
   */
  private TradePayRouteAdapter.ParentHolder target;

  /**
   * Called on the UI thread with the root view of a group row. Any id missing from that row makes
   * the lookup throw.
   */
  @UiThread
  public TradePayRouteAdapter$ParentHolder_ViewBinding(TradePayRouteAdapter.ParentHolder target,
      View source) {
    this.target = target;

    // The message string names the holder field, so a failed lookup reports which binding broke.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.llProjectAddress = Utils.findRequiredViewAsType(source, R.id.ll_project_address, "field 'llProjectAddress'", LinearLayout.class);
    // Fetched as an untyped View because the holder field is declared as View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalText'", TextView.class);
    target.tvTotalRoute = Utils.findRequiredViewAsType(source, R.id.tv_total_route, "field 'tvTotalRoute'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradePayRouteAdapter.ParentHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the holder no longer pins the group row's views.
    target.tvProjectName = null;
    target.tvProjectType = null;
    target.tvProjectAddress = null;
    target.llProjectAddress = null;
    target.line = null;
    target.tvCarNo = null;
    target.tvTotalText = null;
    target.tvTotalRoute = null;
    target.ivDown = null;
    target.llProject = null;
    target.tvPay = null;
    target.tvPayAmount = null;
  }
}

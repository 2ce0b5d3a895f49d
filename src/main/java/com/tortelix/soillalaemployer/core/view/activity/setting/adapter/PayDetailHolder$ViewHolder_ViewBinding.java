/*
 * Binds the views of one PayDetailHolder.ViewHolder row to that holder's fields by resource id,
 * and releases them again on unbind. The constructor looks up each view under source and writes it
 * into the holder. unbind first clears its own reference to the holder and then nulls every field,
 * so calling unbind a second time fails instead of reaching a detached holder.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PayDetailHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. The constructor sets it and unbind nulls it, and that
   * null is also the sign that the bindings were already cleared.
   */
  private PayDetailHolder.ViewHolder viewHolder;

  @UiThread
  public PayDetailHolder$ViewHolder_ViewBinding(PayDetailHolder.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    // Each lookup throws if the id is absent under source or the view found is not of the given
    // class. The quoted field text goes into that error, so a layout that does not match names the
    // field at fault.
    viewHolder.llRouteDetail = Utils.findRequiredViewAsType(source, R.id.ll_route_detail, "field 'llRouteDetail'", LinearLayout.class);
    viewHolder.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    viewHolder.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    viewHolder.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    viewHolder.llProjectAddress = Utils.findRequiredViewAsType(source, R.id.ll_project_address, "field 'llProjectAddress'", LinearLayout.class);
    // line is bound as a plain View, so no class check applies to it.
    viewHolder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    viewHolder.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    viewHolder.tvTotalRoute = Utils.findRequiredViewAsType(source, R.id.tv_total_route, "field 'tvTotalRoute'", TextView.class);
    viewHolder.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewHolder.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    viewHolder.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    viewHolder.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    // This field uses the support-library LinearLayoutCompat rather than the framework
    // LinearLayout, so the view under this id must be a LinearLayoutCompat or a subclass of it.
    viewHolder.ll_statistics_by_project = Utils.findRequiredViewAsType(source, R.id.ll_statistics_by_project, "field 'll_statistics_by_project'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailHolder.ViewHolder viewHolder = this.viewHolder;
    // A null holder means unbind already ran, and throwing here makes a double unbind fail loudly
    // instead of passing quietly.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields so that any later call sees the cleared state and
    // throws.
    this.viewHolder = null;

    // Nulling each field drops the holder's references to the row views, so the holder no longer
    // keeps them alive after unbind.
    viewHolder.llRouteDetail = null;
    viewHolder.tvProjectName = null;
    viewHolder.tvProjectType = null;
    viewHolder.tvProjectAddress = null;
    viewHolder.llProjectAddress = null;
    viewHolder.line = null;
    viewHolder.tvCarNo = null;
    viewHolder.tvTotalRoute = null;
    viewHolder.tvPay = null;
    viewHolder.tvPayAmount = null;
    viewHolder.ivDown = null;
    viewHolder.llProject = null;
    viewHolder.ll_statistics_by_project = null;
  }
}

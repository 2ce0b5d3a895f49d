/*
 * Fills the fields of a `PayDetailAdapter.ParentHolder` with views found by id in a group header
 * row, and clears them again in `unbind()`. `ParentHolder`'s constructor creates the instance
 * through `ButterKnife.bind`, so the fields are ready before `getGroupView` uses them. Calling
 * `unbind()` a second time throws, because the target is already cleared.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PayDetailAdapter$ParentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once `unbind()` has run.
   */
  private PayDetailAdapter.ParentHolder target;

  @UiThread
  public PayDetailAdapter$ParentHolder_ViewBinding(PayDetailAdapter.ParentHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail, with the quoted field name
    // in the error. The group layout must therefore contain all twelve ids with these types.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.llProjectAddress = Utils.findRequiredViewAsType(source, R.id.ll_project_address, "field 'llProjectAddress'", LinearLayout.class);
    // Bound as a plain `View`, so no cast is applied.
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
    // The field is cleared before the views are, so a repeated `unbind()` is rejected by the null
    // check.
    PayDetailAdapter.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the header's views from the holder.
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

/*
 * Fills the five header-row view fields of a TodayRouteDetailAdapter.ParentHolder from a root view
 * by resource id, and nulls them again on unbind. A missing or wrongly typed view makes
 * construction throw, and a second unbind throws because target was already cleared.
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

public class TodayRouteDetailAdapter$ParentHolder_ViewBinding implements Unbinder {
  private TodayRouteDetailAdapter.ParentHolder target;

  @UiThread
  public TodayRouteDetailAdapter$ParentHolder_ViewBinding(TodayRouteDetailAdapter.ParentHolder target,
      View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // ivDown must be an ImageView: getGroupView calls setImageResource on it to swap the expand
    // arrow.
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayRouteDetailAdapter.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the null check above.
    this.target = null;

    target.llParent = null;
    target.tvCarNo = null;
    target.tvRoute = null;
    target.tvAmount = null;
    target.ivDown = null;
  }
}

/*
 * Wires each field of a HomeListHolder.ViewHolder to its child view in an inflated item layout,
 * and later releases those references. The constructor looks up every id inside the given source
 * view, casts it to the declared widget type, and stores it straight into the holder's fields.
 * unbind clears the same fields and the stored target, so the holder no longer keeps the views.
 * unbind may run only once per binding: a second call finds target already null and throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

import www.linwg.org.lib.LCardView;

/**
 * Implements ButterKnife's Unbinder, so the holder's view references can be dropped through the
 * common unbind call.
 */
public class HomeListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set in the constructor and cleared by unbind, which treats null
   * as the sign that the bindings are already gone.
   */
  private HomeListHolder.ViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing from source, or for
   * the AsType calls the view has another type, ButterKnife's Utils throws with the quoted field
   * description in its message. The layout and these ids must therefore stay in step.
   */
  @UiThread
  public HomeListHolder$ViewHolder_ViewBinding(HomeListHolder.ViewHolder target, View source) {
    this.target = target;

    // rlTag is the only field bound as a plain View, so no type check is made for it; the holder
    // only shows or hides it as a whole.
    target.rlTag = Utils.findRequiredView(source, R.id.rl_tag, "field 'rlTag'");
    target.projectOrderType = Utils.findRequiredViewAsType(source, R.id.project_order_type, "field 'projectOrderType'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.tvXqNum = Utils.findRequiredViewAsType(source, R.id.tv_xq_num, "field 'tvXqNum'", TextView.class);
    target.tvYjNum = Utils.findRequiredViewAsType(source, R.id.tv_yj_num, "field 'tvYjNum'", TextView.class);
    target.tvJdNum = Utils.findRequiredViewAsType(source, R.id.tv_jd_num, "field 'tvJdNum'", TextView.class);
    target.tvYpNum = Utils.findRequiredViewAsType(source, R.id.tv_yp_num, "field 'tvYpNum'", TextView.class);
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    target.tvDzf = Utils.findRequiredViewAsType(source, R.id.tv_dzf, "field 'tvDzf'", TextView.class);
    target.dateCarTv = Utils.findRequiredViewAsType(source, R.id.date_car_tv, "field 'dateCarTv'", TextView.class);
    target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.work_time_tv, "field 'workTimeTv'", TextView.class);
    // The field name and the id differ here: endTimeTv is bound to work_time_end.
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.work_time_end, "field 'endTimeTv'", TextView.class);
    // actionView uses a card view class from an outside library, so the layout element with id
    // action_view must be that LCardView type or a subclass.
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", LCardView.class);
    target.alreadyPayLl = Utils.findRequiredViewAsType(source, R.id.already_pay_ll, "field 'alreadyPayLl'", LinearLayout.class);
    target.waitPayLl = Utils.findRequiredViewAsType(source, R.id.wait_pay_ll, "field 'waitPayLl'", LinearLayout.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.tvProjectDeatil = Utils.findRequiredViewAsType(source, R.id.tv_today_statis_list_project_detail, "field 'tvProjectDeatil'", AppCompatTextView.class);
    target.tvOrderDeatil = Utils.findRequiredViewAsType(source, R.id.tv_today_statis_list_order_detail, "field 'tvOrderDeatil'", AppCompatTextView.class);
    target.tvTodayFreight = Utils.findRequiredViewAsType(source, R.id.tv_today_statis_list_today_freight, "field 'tvTodayFreight'", AppCompatTextView.class);
    target.tvTodayRoute = Utils.findRequiredViewAsType(source, R.id.tv_today_statis_list_today_route, "field 'tvTodayRoute'", AppCompatTextView.class);
    target.tvAlreadyDetail = Utils.findRequiredViewAsType(source, R.id.tv_already_pay_detail, "field 'tvAlreadyDetail'", AppCompatTextView.class);
    target.tvReadyDetail = Utils.findRequiredViewAsType(source, R.id.tv_ready_pay_detail, "field 'tvReadyDetail'", AppCompatTextView.class);
    // This container is bound as LinearLayoutCompat, while the neighbouring row containers are
    // LinearLayout; the declared type must match the element in the layout.
    target.llTodayStaticsListDetail = Utils.findRequiredViewAsType(source, R.id.ll_today_statis_list_project_detail, "field 'llTodayStaticsListDetail'", LinearLayoutCompat.class);
    target.llTodayRouteDetail = Utils.findRequiredViewAsType(source, R.id.ll_today_route_detail, "field 'llTodayRouteDetail'", LinearLayout.class);
    target.tvTodayRouteDetail = Utils.findRequiredViewAsType(source, R.id.tv_today_route_detail, "field 'tvTodayRouteDetail'", AppCompatTextView.class);
    target.rvOrderSiteList = Utils.findRequiredViewAsType(source, R.id.rv_order_list_site_list, "field 'rvOrderSiteList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListHolder.ViewHolder target = this.target;
    // Copying into a local before nulling the field lets the method detach the binding first and
    // still clear the holder's fields. A repeat call throws IllegalStateException instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the holder drops its
    // references to the item views. Adding a bound field means adding a line in both places.
    target.rlTag = null;
    target.projectOrderType = null;
    target.tvProject = null;
    target.tvProjectAddress = null;
    target.tvXqNum = null;
    target.tvYjNum = null;
    target.tvJdNum = null;
    target.tvYpNum = null;
    target.tvZf = null;
    target.tvDzf = null;
    target.dateCarTv = null;
    target.workTimeTv = null;
    target.endTimeTv = null;
    target.actionView = null;
    target.alreadyPayLl = null;
    target.waitPayLl = null;
    target.vf = null;
    target.tvProjectDeatil = null;
    target.tvOrderDeatil = null;
    target.tvTodayFreight = null;
    target.tvTodayRoute = null;
    target.tvAlreadyDetail = null;
    target.tvReadyDetail = null;
    target.llTodayStaticsListDetail = null;
    target.llTodayRouteDetail = null;
    target.tvTodayRouteDetail = null;
    target.rvOrderSiteList = null;
  }
}

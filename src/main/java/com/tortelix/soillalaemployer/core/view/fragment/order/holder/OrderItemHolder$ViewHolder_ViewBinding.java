/*
 * Binds each view field of an OrderItemHolder.ViewHolder to its child view in an inflated order
 * item, and clears those fields again later. The constructor looks up every id under the given
 * source view and stores the result directly in the holder's package-visible fields, so it must
 * run before anything reads them. unbind then sets the same fields to null and drops the target.
 * The two members must list the same fields, and unbind may be called only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * Created for one holder and one item view. It keeps only the holder, not the source view, so
 * after unbind nothing here still refers to the item's views.
 */
public class OrderItemHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is how a second unbind call is detected.
   */
  private OrderItemHolder.ViewHolder target;

  /**
   * Each lookup is required. If an id is absent under source, or its view is not the requested
   * class, ButterKnife throws IllegalStateException naming the field from the quoted description.
   * A layout change that drops or retypes one of these views therefore fails here, when the holder
   * is created, rather than later while a row is being filled.
   */
  @UiThread
  public OrderItemHolder$ViewHolder_ViewBinding(OrderItemHolder.ViewHolder target, View source) {
    this.target = target;

    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderStatue = Utils.findRequiredViewAsType(source, R.id.order_statue, "field 'orderStatue'", TextView.class);
    target.waitPayStatue = Utils.findRequiredViewAsType(source, R.id.wait_pay_statue, "field 'waitPayStatue'", TextView.class);
    target.finishStatue = Utils.findRequiredViewAsType(source, R.id.finish_statue, "field 'finishStatue'", TextView.class);
    target.stopStatue = Utils.findRequiredViewAsType(source, R.id.stop_statue, "field 'stopStatue'", TextView.class);
    target.cancelStatue = Utils.findRequiredViewAsType(source, R.id.cancel_statue, "field 'cancelStatue'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", RelativeLayout.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'waitPay'", TextView.class);
    target.carStatue = Utils.findRequiredViewAsType(source, R.id.car_statue, "field 'carStatue'", TextView.class);
    target.publishAgain = Utils.findRequiredViewAsType(source, R.id.publish_again, "field 'publishAgain'", TextView.class);
    target.applyStop = Utils.findRequiredViewAsType(source, R.id.apply_stop, "field 'applyStop'", TextView.class);
    target.toPay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'toPay'", TextView.class);
    target.carInfor = Utils.findRequiredViewAsType(source, R.id.car_infor, "field 'carInfor'", TextView.class);
    target.statueRl = Utils.findRequiredViewAsType(source, R.id.statue_rl, "field 'statueRl'", RelativeLayout.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    target.callCarHint = Utils.findRequiredViewAsType(source, R.id.call_car_hint, "field 'callCarHint'", TextView.class);
    // lineViewEnd is declared as a plain View, so it needs no type check and uses the untyped
    // lookup.
    target.lineViewEnd = Utils.findRequiredView(source, R.id.line_view_end, "field 'lineViewEnd'");
    // The field name and the id differ here. callCarStop is filled from call_car_hint_ll, the
    // LinearLayout around the call-car hint, not from stop_call_car, which goes to stopCallCar on
    // the next line.
    target.callCarStop = Utils.findRequiredViewAsType(source, R.id.call_car_hint_ll, "field 'callCarStop'", LinearLayout.class);
    target.stopCallCar = Utils.findRequiredViewAsType(source, R.id.stop_call_car, "field 'stopCallCar'", TextView.class);
    target.toConfirm = Utils.findRequiredViewAsType(source, R.id.to_confirm, "field 'toConfirm'", TextView.class);
    target.tvCheckTakeCarList = Utils.findRequiredViewAsType(source, R.id.tv_check_take_car_list, "field 'tvCheckTakeCarList'", AppCompatTextView.class);
    target.rlCheckTakeCarList = Utils.findRequiredViewAsType(source, R.id.rl_check_take_car_list, "field 'rlCheckTakeCarList'", RelativeLayout.class);
    target.rvOrderSiteList = Utils.findRequiredViewAsType(source, R.id.rv_order_list_site_list, "field 'rvOrderSiteList'", RecyclerView.class);
    target.tvRouteNum = Utils.findRequiredViewAsType(source, R.id.tv_order_list_wait_route, "field 'tvRouteNum'", TextView.class);
    target.tvFreightNum = Utils.findRequiredViewAsType(source, R.id.tv_order_list_wait_freight, "field 'tvFreightNum'", TextView.class);
    target.llWaitFreightDetail = Utils.findRequiredViewAsType(source, R.id.ll_wait_freight_detail, "field 'llWaitFreightDetail'", LinearLayout.class);
    target.llWaitRouteDetail = Utils.findRequiredViewAsType(source, R.id.ll_wait_route_detail, "field 'llWaitRouteDetail'", LinearLayout.class);
    target.llWaitFreightRouteDetail = Utils.findRequiredViewAsType(source, R.id.ll_wait_freight_route_detail, "field 'llWaitFreightRouteDetail'", LinearLayout.class);
    target.llStopProject = Utils.findRequiredViewAsType(source, R.id.ll_stop_project_item_order, "field 'llStopProject'", LinearLayout.class);
    target.tvStopProject = Utils.findRequiredViewAsType(source, R.id.tv_stop_project_item_order, "field 'tvStopProject'", TextView.class);
    target.tvOldOrderHint = Utils.findRequiredViewAsType(source, R.id.tv_old_order_hint, "field 'tvOldOrderHint'", AppCompatTextView.class);
  }

  /**
   * Releases the view references held by the holder. The target is copied to a local and the field
   * is cleared before the views are nulled, so a repeat call finds null and throws
   * IllegalStateException instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderItemHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here in the same order. A new binding needs
    // its own null line here too, or the holder keeps that view after unbind.
    target.orderId = null;
    target.orderStatue = null;
    target.waitPayStatue = null;
    target.finishStatue = null;
    target.stopStatue = null;
    target.cancelStatue = null;
    target.time = null;
    target.timeLl = null;
    target.startAddress = null;
    target.waitPay = null;
    target.carStatue = null;
    target.publishAgain = null;
    target.applyStop = null;
    target.toPay = null;
    target.carInfor = null;
    target.statueRl = null;
    target.rootLl = null;
    target.moneyHint = null;
    target.callCarHint = null;
    target.lineViewEnd = null;
    target.callCarStop = null;
    target.stopCallCar = null;
    target.toConfirm = null;
    target.tvCheckTakeCarList = null;
    target.rlCheckTakeCarList = null;
    target.rvOrderSiteList = null;
    target.tvRouteNum = null;
    target.tvFreightNum = null;
    target.llWaitFreightDetail = null;
    target.llWaitRouteDetail = null;
    target.llWaitFreightRouteDetail = null;
    target.llStopProject = null;
    target.tvStopProject = null;
    target.tvOldOrderHint = null;
  }
}

/*
 * Looks up each view of a PayOrderListHolder.ViewHolder in its row view by resource id and stores
 * it in the matching field, then clears those same fields on unbind. The constructor fills all 21
 * fields at once, and unbind nulls them and drops the held target, so a binding can be cleared
 * only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PayOrderListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is how a later
   * unbind detects the binding was already cleared.
   */
  private PayOrderListHolder.ViewHolder target;

  @UiThread
  public PayOrderListHolder$ViewHolder_ViewBinding(PayOrderListHolder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class, and puts the quoted field name in that message; every id
    // listed here must therefore exist in the row layout with a matching widget type.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderStatue = Utils.findRequiredViewAsType(source, R.id.order_statue, "field 'orderStatue'", TextView.class);
    target.waitPayStatue = Utils.findRequiredViewAsType(source, R.id.wait_pay_statue, "field 'waitPayStatue'", TextView.class);
    target.finishStatue = Utils.findRequiredViewAsType(source, R.id.finish_statue, "field 'finishStatue'", TextView.class);
    target.stopStatue = Utils.findRequiredViewAsType(source, R.id.stop_statue, "field 'stopStatue'", TextView.class);
    target.cancelStatue = Utils.findRequiredViewAsType(source, R.id.cancel_statue, "field 'cancelStatue'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", RelativeLayout.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing the views means a second
    // unbind call finds null and throws instead of clearing twice.
    PayOrderListHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder no longer references these views, so any later read of these
    // fields on the holder gets null.
    target.orderId = null;
    target.orderStatue = null;
    target.waitPayStatue = null;
    target.finishStatue = null;
    target.stopStatue = null;
    target.cancelStatue = null;
    target.orderType = null;
    target.time = null;
    target.timeLl = null;
    target.startAddress = null;
    target.endAddress = null;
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
  }
}

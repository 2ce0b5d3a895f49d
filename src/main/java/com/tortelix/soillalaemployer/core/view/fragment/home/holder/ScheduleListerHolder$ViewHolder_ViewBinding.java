/*
 * Connects each view field of ScheduleListerHolder.ViewHolder to its widget in a row view, and
 * later disconnects them. The constructor looks up thirteen ids under source with Butterknife's
 * findRequiredViewAsType. That call throws when an id is missing or the widget is of another type.
 * Each result is assigned straight into the holder's field, so the holder's field names and types
 * must match these lines. unbind sets the same thirteen fields back to null. It may run once per
 * binding; a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ScheduleListerHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is kept so that unbind clears the same object, and it is set to null
   * afterwards to mark this binding as released.
   */
  private ScheduleListerHolder.ViewHolder target;

  @UiThread
  public ScheduleListerHolder$ViewHolder_ViewBinding(ScheduleListerHolder.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description names the field in the exception message Butterknife raises when this
    // id is absent from source.
    target.viewOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_order_detail, "field 'viewOrderDetail'", TextView.class);
    target.scheduleProjectNameTv = Utils.findRequiredViewAsType(source, R.id.schedule_project_name_tv, "field 'scheduleProjectNameTv'", TextView.class);
    target.scheduleProjectTypeTv = Utils.findRequiredViewAsType(source, R.id.schedule_project_type_tv, "field 'scheduleProjectTypeTv'", TextView.class);
    target.schedulePayReminderTv = Utils.findRequiredViewAsType(source, R.id.schedule_pay_reminder_tv, "field 'schedulePayReminderTv'", TextView.class);
    target.scheduleProjectContentTv = Utils.findRequiredViewAsType(source, R.id.schedule_project_content_tv, "field 'scheduleProjectContentTv'", TextView.class);
    target.schedulePayAmountTv = Utils.findRequiredViewAsType(source, R.id.schedule_pay_amount_tv, "field 'schedulePayAmountTv'", TextView.class);
    target.scheduleAmountTv = Utils.findRequiredViewAsType(source, R.id.schedule_amount_tv, "field 'scheduleAmountTv'", TextView.class);
    target.scheduleProjectTimeTv = Utils.findRequiredViewAsType(source, R.id.schedule_project_time_tv, "field 'scheduleProjectTimeTv'", TextView.class);
    target.scheduleProjectButTv = Utils.findRequiredViewAsType(source, R.id.schedule_project_but_tv, "field 'scheduleProjectButTv'", TextView.class);
    target.itemRootLl = Utils.findRequiredViewAsType(source, R.id.item_root_ll, "field 'itemRootLl'", LinearLayout.class);
    // Looked up as AppCompatTextView rather than TextView, so the widget with this id in the
    // layout must be that class or a subclass.
    target.tvThanksTip = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money_tip, "field 'tvThanksTip'", AppCompatTextView.class);
    target.llTotalRoute = Utils.findRequiredViewAsType(source, R.id.ll_total_route, "field 'llTotalRoute'", LinearLayout.class);
    target.scheduleTotalRouteTv = Utils.findRequiredViewAsType(source, R.id.schedule_total_route_tv, "field 'scheduleTotalRouteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListerHolder.ViewHolder target = this.target;
    // A null target means unbind has already run, so the second call throws instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.viewOrderDetail = null;
    target.scheduleProjectNameTv = null;
    target.scheduleProjectTypeTv = null;
    target.schedulePayReminderTv = null;
    target.scheduleProjectContentTv = null;
    target.schedulePayAmountTv = null;
    target.scheduleAmountTv = null;
    target.scheduleProjectTimeTv = null;
    target.scheduleProjectButTv = null;
    target.itemRootLl = null;
    target.tvThanksTip = null;
    target.llTotalRoute = null;
    target.scheduleTotalRouteTv = null;
  }
}

/*
 * Binds the views of a WaitPayDetailAdapter.ChildHolder and later releases them, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id in the given root,
 * checks its class, and stores it in the holder's matching package-visible field. unbind then
 * nulls every one of those fields, so the holder no longer references the inflated layout. The two
 * are used as a pair: one construction followed by at most one unbind.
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

public class WaitPayDetailAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and a null value marks the binding as already
   * released.
   */
  private WaitPayDetailAdapter.ChildHolder holder;

  @UiThread
  public WaitPayDetailAdapter$ChildHolder_ViewBinding(WaitPayDetailAdapter.ChildHolder holder, View object) {
    this.holder = holder;

    // findRequiredViewAsType throws an exception when the id is missing from the root or the view
    // is not of the given class. The quoted text names the holder field in that error.
    holder.allSelectImg = Utils.findRequiredViewAsType(object, R.id.all_select_img, "field 'allSelectImg'", ImageView.class);
    holder.moneyHint = Utils.findRequiredViewAsType(object, R.id.money_hint, "field 'moneyHint'", TextView.class);
    holder.money = Utils.findRequiredViewAsType(object, R.id.money, "field 'money'", TextView.class);
    holder.moneyUnitHint = Utils.findRequiredViewAsType(object, R.id.money_unit_hint, "field 'moneyUnitHint'", TextView.class);
    holder.topRl = Utils.findRequiredViewAsType(object, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    holder.carNum = Utils.findRequiredViewAsType(object, R.id.car_num, "field 'carNum'", TextView.class);
    holder.confirmArrive = Utils.findRequiredViewAsType(object, R.id.confirm_arrive, "field 'confirmArrive'", TextView.class);
    holder.viewTrack = Utils.findRequiredViewAsType(object, R.id.view_track, "field 'viewTrack'", TextView.class);
    holder.trackHint = Utils.findRequiredViewAsType(object, R.id.track_hint, "field 'trackHint'", TextView.class);
    holder.exceptionHint = Utils.findRequiredViewAsType(object, R.id.exception_hint, "field 'exceptionHint'", TextView.class);
    holder.lineLl = Utils.findRequiredViewAsType(object, R.id.line_ll, "field 'lineLl'", LinearLayout.class);
    holder.projectName = Utils.findRequiredViewAsType(object, R.id.project_name, "field 'projectName'", TextView.class);
    holder.startTime = Utils.findRequiredViewAsType(object, R.id.start_time, "field 'startTime'", TextView.class);
    holder.siteName = Utils.findRequiredViewAsType(object, R.id.site_name, "field 'siteName'", TextView.class);
    holder.endTime = Utils.findRequiredViewAsType(object, R.id.end_time, "field 'endTime'", TextView.class);
    holder.addressLl = Utils.findRequiredViewAsType(object, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    // The divider is bound as a plain View with no type check, so any view class under that id is
    // accepted.
    holder.view = Utils.findRequiredView(object, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied into a local first, so the stored reference can be cleared before the
    // holder's own fields are.
    WaitPayDetailAdapter.ChildHolder holder = this.holder;
    // A second call to unbind fails here with an exception rather than silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.allSelectImg = null;
    holder.moneyHint = null;
    holder.money = null;
    holder.moneyUnitHint = null;
    holder.topRl = null;
    holder.carNum = null;
    holder.confirmArrive = null;
    holder.viewTrack = null;
    holder.trackHint = null;
    holder.exceptionHint = null;
    holder.lineLl = null;
    holder.projectName = null;
    holder.startTime = null;
    holder.siteName = null;
    holder.endTime = null;
    holder.addressLl = null;
    holder.view = null;
  }
}

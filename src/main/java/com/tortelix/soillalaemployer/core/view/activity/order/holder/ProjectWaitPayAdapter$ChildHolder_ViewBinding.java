/*
 * Binds the child-row views of ProjectWaitPayAdapter's ChildHolder. The constructor looks up each
 * view by id in the row layout and stores it in a holder field, and unbind clears those fields
 * again. This pairing is what ButterKnife.bind(this, view) in the holder's constructor relies on,
 * so the field list here has to match the @BindView fields declared there.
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

public class ProjectWaitPayAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is set once by the constructor and reset to null by unbind,
   * and that null marks the binding as released.
   */
  private ProjectWaitPayAdapter.ChildHolder target;

  @UiThread
  public ProjectWaitPayAdapter$ChildHolder_ViewBinding(ProjectWaitPayAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.allSelectImg = Utils.findRequiredViewAsType(source, R.id.all_select_img, "field 'allSelectImg'", ImageView.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyUnitHint = Utils.findRequiredViewAsType(source, R.id.money_unit_hint, "field 'moneyUnitHint'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.confirmArrive = Utils.findRequiredViewAsType(source, R.id.confirm_arrive, "field 'confirmArrive'", TextView.class);
    target.viewTrack = Utils.findRequiredViewAsType(source, R.id.view_track, "field 'viewTrack'", TextView.class);
    target.trackHint = Utils.findRequiredViewAsType(source, R.id.track_hint, "field 'trackHint'", TextView.class);
    target.exceptionHint = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHint'", TextView.class);
    target.lineLl = Utils.findRequiredViewAsType(source, R.id.line_ll, "field 'lineLl'", LinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    // This view is bound as a plain View, so no cast is checked; the adapter only toggles its
    // visibility.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  /**
   * This can run only once for each binding. All 17 holder fields are set to null so the holder
   * stops referencing the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectWaitPayAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields, so a second unbind call reaches the null
    // check above and throws instead of clearing again.
    this.target = null;

    target.allSelectImg = null;
    target.moneyHint = null;
    target.money = null;
    target.moneyUnitHint = null;
    target.topRl = null;
    target.carNum = null;
    target.confirmArrive = null;
    target.viewTrack = null;
    target.trackHint = null;
    target.exceptionHint = null;
    target.lineLl = null;
    target.projectName = null;
    target.startTime = null;
    target.siteName = null;
    target.endTime = null;
    target.addressLl = null;
    target.view = null;
  }
}

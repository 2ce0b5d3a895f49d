/*
 * Connects ClearingFieldOrderDetailActivity's annotated view fields and its no-argument
 * onViewClicked to a layout, and undoes that in unbind. The one-argument constructor uses the
 * activity's decor view as source. The other constructor looks up each id, casts it to the
 * declared field type and stores it on the target. Only iv_phone gets a click listener, and that
 * view is kept so unbind can detach it.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ClearingFieldOrderDetailActivity_ViewBinding implements Unbinder {
  private ClearingFieldOrderDetailActivity target;

  private View ivPhoneView;

  @UiThread
  public ClearingFieldOrderDetailActivity_ViewBinding(ClearingFieldOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearingFieldOrderDetailActivity_ViewBinding(final ClearingFieldOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A missing id or a wrong type therefore
    // fails during binding, not later in dataObserver.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", LinearLayout.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on because the target's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearingFieldOrderDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNameType = null;
    target.lay = null;
    target.typeTv = null;
    target.tvSum = null;
    target.tvId = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.ivPhone = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}

/*
 * Applies the same bind-then-release pattern to WaitPayDetailAdapter.ParentHolder. The constructor
 * fills the holder's eight view fields from the given root, matching each by id and checking its
 * class. unbind clears the stored holder reference and then all eight fields.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.CircleImageView;

public class WaitPayDetailAdapter$ParentHolder_ViewBinding implements Unbinder {
  private WaitPayDetailAdapter.ParentHolder holder;

  @UiThread
  public WaitPayDetailAdapter$ParentHolder_ViewBinding(WaitPayDetailAdapter.ParentHolder holder, View object) {
    this.holder = holder;

    holder.allSelectImg = Utils.findRequiredViewAsType(object, R.id.all_select_img, "field 'allSelectImg'", ImageView.class);
    // The car image is requested as the app's CircleImageView, so the view under car_img must be
    // that class or a subclass of it.
    holder.carImg = Utils.findRequiredViewAsType(object, R.id.car_img, "field 'carImg'", CircleImageView.class);
    holder.carNum = Utils.findRequiredViewAsType(object, R.id.car_num, "field 'carNum'", TextView.class);
    holder.money = Utils.findRequiredViewAsType(object, R.id.money, "field 'money'", TextView.class);
    holder.moneyHint = Utils.findRequiredViewAsType(object, R.id.money_hint, "field 'moneyHint'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(object, R.id.date, "field 'date'", TextView.class);
    holder.route = Utils.findRequiredViewAsType(object, R.id.route, "field 'route'", TextView.class);
    holder.downImg = Utils.findRequiredViewAsType(object, R.id.down_img, "field 'downImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPayDetailAdapter.ParentHolder holder = this.holder;
    // Calling unbind twice throws, because the first call already set the holder reference to
    // null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling these fields lets the inflated views be garbage-collected even if the holder itself
    // lives on.
    holder.allSelectImg = null;
    holder.carImg = null;
    holder.carNum = null;
    holder.money = null;
    holder.moneyHint = null;
    holder.date = null;
    holder.route = null;
    holder.downImg = null;
  }
}

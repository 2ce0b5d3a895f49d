/*
 * Connects the eight views of a SiteCouponListHolder.ViewHolder to its item layout by id: seven
 * TextViews and a LinearLayout. unbind clears them again. The constructor runs when the holder
 * calls ButterKnife.bind on its item view.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SiteCouponListHolder$ViewHolder_ViewBinding implements Unbinder {
  private SiteCouponListHolder.ViewHolder target;

  @UiThread
  public SiteCouponListHolder$ViewHolder_ViewBinding(SiteCouponListHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCouponId = Utils.findRequiredViewAsType(source, R.id.tv_coupon_id, "field 'tvCouponId'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvVolumeType = Utils.findRequiredViewAsType(source, R.id.tv_volume_type, "field 'tvVolumeType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The root LinearLayout is bound like the texts, though bindItem does not touch it.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteCouponListHolder.ViewHolder target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the item views be released together with the holder.
    target.tvName = null;
    target.tvCouponId = null;
    target.tvId = null;
    target.tvCardNo = null;
    target.tvVolume = null;
    target.tvVolumeType = null;
    target.tvTime = null;
    target.rootLl = null;
  }
}

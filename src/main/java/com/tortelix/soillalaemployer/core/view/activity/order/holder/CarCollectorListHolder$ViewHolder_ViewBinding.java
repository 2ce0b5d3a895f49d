/*
 * Binds one machine-state row of the car-collector list to its views. The constructor looks up
 * each view by resource id in the given root and stores it in the matching field of a
 * CarCollectorListHolder.ViewHolder. unbind() later clears every one of those fields.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.CircleImageView;

public class CarCollectorListHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind() runs; after that it is null, which marks the binding
     * as cleared.
     */
    private CarCollectorListHolder.ViewHolder target;

    /**
     * Must run on the UI thread. Every lookup is required, so a missing id or a view of another
     * class throws an exception whose message names the field, and the row is never bound.
     */
    @UiThread
    public CarCollectorListHolder$ViewHolder_ViewBinding(CarCollectorListHolder.ViewHolder target, View source) {
        this.target = target;

        target.ownerHeadIv = Utils.findRequiredViewAsType(source, R.id.owner_head_iv, "field 'ownerHeadIv'", CircleImageView.class);
        target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
        target.ownerPhoneIv = Utils.findRequiredViewAsType(source, R.id.owner_phone_iv, "field 'ownerPhoneIv'", ImageView.class);
        target.ownerRl = Utils.findRequiredViewAsType(source, R.id.owner_rl, "field 'ownerRl'", RelativeLayout.class);
        target.machineCardNoTv = Utils.findRequiredViewAsType(source, R.id.machine_card_no_tv, "field 'machineCardNoTv'", TextView.class);
        target.capacityTv = Utils.findRequiredViewAsType(source, R.id.capacity_tv, "field 'capacityTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.typeTv1 = Utils.findRequiredViewAsType(source, R.id.type_tv_1, "field 'typeTv1'", TextView.class);
        target.machineRl = Utils.findRequiredViewAsType(source, R.id.machine_rl, "field 'machineRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarCollectorListHolder.ViewHolder target = this.target;
        // A second unbind() call throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.ownerHeadIv = null;
        target.ownerNameTv = null;
        target.ownerPhoneIv = null;
        target.ownerRl = null;
        target.machineCardNoTv = null;
        target.capacityTv = null;
        target.typeTv = null;
        target.typeTv1 = null;
        target.machineRl = null;
    }
}
